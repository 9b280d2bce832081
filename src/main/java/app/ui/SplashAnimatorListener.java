/*
 * When the launch screen animation ends, sets the loading progress bar to 1000; start, repeat and
 * cancel do nothing. Android also calls onAnimationEnd after a cancel, so the bar is set either
 * way.
 */
package app.ui;

import android.animation.Animator;

import app.ui.binding.LoadingBinding;
import com.zentetro.fast.proxy.LaunchActivity;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final LaunchActivity activity;

    public SplashAnimatorListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        LoadingBinding loadingBinding = this.activity.binding;
        if (loadingBinding != null) {
            loadingBinding.progressBar.setProgress(1000);
        } else {
            // Thrown when LaunchActivity's binding has not been assigned yet.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
