/*
 * Sets the menu icon's rotation from each frame's float value, which View.rotation reads as
 * degrees.
 */
package app.ui

import android.animation.ValueAnimator
import com.zentetro.fast.proxy.MainActivity

class MainRotationListener(val activity : MainActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation : ValueAnimator) {
        activity.binding.menuIcon.rotation = animation.animatedValue as Float
    }
}
