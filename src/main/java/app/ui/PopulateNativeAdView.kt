/*
 * Fills a native ad layout from the activity's current native ad and puts it in the bottom bar. It
 * returns quietly unless the controller is a NativeAdController holding an ad. It then inflates
 * the layout and fills the call-to-action, icon, media, headline and body views. Last, it
 * registers those views with the NativeAdView and swaps it in as the bar's only child.
 */
package app.ui

import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ad.NativeAdController
import com.zentetro.fast.proxy.MainActivity
import com.zentetro.fast.proxy.R
import com.google.android.gms.ads.internal.AdUtil
import com.google.android.gms.ads.internal.NativeAdImpl
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class PopulateNativeAdView(private val activity: MainActivity) : () -> Unit {

    override operator fun invoke() {
        val adController = activity.adController
        if (adController !is NativeAdController) {
            return
        }
        val nativeAd = adController.nativeAd ?: return
        // The bottom bar is passed as parent for layout params but not attached, so the view is
        // added only after the old content is cleared.
        val contentView = activity.layoutInflater.inflate(R.layout.native_home, activity.binding.bottomBar, false)
        val action = contentView.requireId<TextView>(R.id.action)
        val bigMediaView = contentView.requireId<MediaView>(R.id.big)
        val bodyTextView = contentView.requireId<TextView>(R.id.content)
        val smallImageView = contentView.requireId<ImageView>(R.id.small)
        val mainTitleTextView = contentView.requireId<TextView>(R.id.title)
        // The layout's root must be a NativeAdView; otherwise this cast throws.
        val nativeAdView = contentView as NativeAdView
        if (nativeAd.callToAction.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when there is no call-to-action.
            action.visibility = View.INVISIBLE
        } else {
            action.visibility = View.VISIBLE
            action.text = nativeAd.callToAction
        }
        val nativeAdImpl = nativeAd as NativeAdImpl
        if (nativeAdImpl.icon != null) {
            com.bumptech.glide.Glide.with(activity)
                .load(nativeAdImpl.icon.uri)
                .centerCrop()
                .into(smallImageView)
        }
        if (nativeAd.mediaContent != null) {
            bigMediaView.setMediaContent(nativeAd.mediaContent)
        }
        // A RemoteException while reading the headline is logged and leaves the title empty
        // instead of aborting the whole view; the body below follows the same rule.
        val mainTitle: String? = try {
            nativeAdImpl.assets.headline
        } catch (e: RemoteException) {
            AdUtil.error("", e)
            null
        }
        mainTitleTextView.text = mainTitle
        var bodyContent: String? = null
        try {
            bodyContent = nativeAdImpl.assets.body
        } catch (e: RemoteException) {
            AdUtil.error("", e)
        }
        bodyTextView.text = bodyContent
        nativeAdView.callToActionView = action
        nativeAdView.iconView = smallImageView
        nativeAdView.mediaView = bigMediaView
        nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        nativeAdView.headlineView = mainTitleTextView
        nativeAdView.bodyView = bodyTextView
        nativeAdView.setNativeAd(nativeAd)
        // Clearing first means the bar holds only this ad view after each call.
        activity.binding.bottomBar.removeAllViews()
        activity.binding.bottomBar.addView(nativeAdView)
    }

    /**
     * Throws with the resource name of the missing ID; for example, a layout without R.id.small
     * fails here before any view is filled.
     */
    private fun <T : View> View.requireId(id: Int): T = findViewById<T>(id) ?: throw NullPointerException(
        StringBuilder().apply {
            append("Missing required view with ID: ")
            append(resources.getResourceName(id))
        }.toString()
    )
}
