/*
 * Receives a Boolean activity result for MainActivity. When it is false, it starts StartVpnJob in
 * a coroutine and keeps the Job in startJob. When it is true, it clears connecting, so the
 * activity no longer counts as connecting.
 */
package app.ui;

import com.zentetro.fast.proxy.MainActivity;

public final class ConnectStateListener implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public ConnectStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean refused) {
        MainActivity mainActivity = this.activity;
        if (!refused.booleanValue()) {
            // The lifecycle scope ties this coroutine to the activity, which cancels it when the
            // activity is destroyed.
            mainActivity.startJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new StartVpnJob(mainActivity).run(continuation));
        } else {
            mainActivity.connecting = false;
        }
    }
}
