/*
 * Copies each animation frame's float into the progress view's progressValue, then requests a
 * redraw through postInvalidate, which can be called from any thread.
 */
package app.ui

import android.animation.ValueAnimator
import com.zentetro.fast.proxy.ConnectProgress

class ConnectProgressInvalidateListener(
    val progress: ConnectProgress
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation : ValueAnimator) {
        progress.progressValue = animation.animatedValue as Float
        progress.postInvalidate()
    }
}
