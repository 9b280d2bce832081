/*
 * Holds the suspended state of AdDownloader.loadAds between resumptions. The saved fields and
 * label carry progress, and invokeSuspend feeds each resumed result back into loadAds.
 */
package app.ad;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zentetro.fast.proxy.ad.AdDownloader", f = "AdDownloader.kt", l = 55, m = "startLoad")
public final class AdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedState1;
    public Object savedState2;
    public Object savedState3;
    public Object savedState4;
    public int label;
    public Object result;

    public final AdDownloader owner;

    public AdLoadContinuation(AdDownloader controller, kotlin.coroutines.Continuation<? super AdLoadContinuation> cont) {
        super((kotlin.coroutines.Continuation) cont);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as an already running continuation rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAds(this);
    }
}
