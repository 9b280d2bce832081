/*
 * Copies each animation frame's float into the progress view's secondaryValue, without requesting
 * a redraw.
 */
package app.ui

import android.animation.ValueAnimator
import com.zentetro.fast.proxy.ConnectProgress

class ConnectProgressValueListener(val progress: ConnectProgress) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progress.secondaryValue = animation.animatedValue as Float
    }
}
