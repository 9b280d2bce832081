package app.ad;

@f.q.k.a.e_2(c = "com.zentetro.fast.proxy.ad.AdDownloader", f = "AdDownloader.kt", l = 55, m = "startLoad")
public final class AdLoadContinuation extends f.q.k.a.c_2 {
    public Object savedState1;
    public Object savedState2;
    public Object savedState3;
    public Object savedState4;
    public int label;
    public Object result;

    public final AdDownloader owner;

    public AdLoadContinuation(AdDownloader controller, f.q.d_2<? super AdLoadContinuation> cont) {
        super((f.q.d_2) cont);
        this.owner = controller;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdDownloader.startLoad(this.owner, this);
    }
}
