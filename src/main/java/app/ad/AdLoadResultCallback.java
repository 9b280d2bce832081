package app.ad;

public final class AdLoadResultCallback implements AdResultCallback {
    public final AdDownloader controller;
    public final AdController ad;
    public final f.q.d_2<Boolean> continuation;

    @Override
    public void onResult(boolean success) {
        if (success) {
            controller.lastLoader = this.ad;
        }

        f.q.d_2<Boolean> cont = this.continuation;
        Boolean value = success;
        cont.j(value);
    }

    public AdLoadResultCallback(AdDownloader controller, AdController ad, f.q.d_2<? super Boolean> continuation) {
        this.controller = controller;
        this.ad = ad;
        this.continuation = (f.q.d_2<Boolean>) continuation;
    }
}
