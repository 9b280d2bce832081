/*
 * Bridges an ad's load callback into a suspended coroutine: a success records the ad as the
 * downloader's lastLoader, then the boolean resumes the waiting continuation.
 */
package app.ad;

public final class AdLoadResultCallback implements AdResultCallback {
    public final AdDownloader controller;
    public final AdController ad;
    public final kotlin.coroutines.Continuation<? super Boolean> continuation;

    @Override
    public void onResult(boolean success) {
        if (success) {
            controller.lastLoader = this.ad;
        }

        // Resumes on failure as well, so the waiting load continues either way.
        this.continuation.resumeWith(success);
    }

    public AdLoadResultCallback(AdDownloader controller, AdController ad, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        this.controller = controller;
        this.ad = ad;
        this.continuation = continuation;
    }
}
