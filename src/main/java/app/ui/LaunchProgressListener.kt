/*
 * Drives the launch screen's progress bar from the animator's value, which must be an Int or the
 * cast throws.
 */
package app.ui

import android.animation.ValueAnimator
import com.zentetro.fast.proxy.LaunchActivity

class LaunchProgressListener(val activity : LaunchActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation : ValueAnimator) {
        activity.binding.progressBar.setProgress(
            animation.animatedValue as Int)
    }
}
