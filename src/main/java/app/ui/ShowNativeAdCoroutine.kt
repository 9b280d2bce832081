/*
 * Waits for the shared result-ad downloader to finish loading, then replaces the activity's
 * current ad with the latest loader and shows it. For a native ad, the show callback inflates the
 * connect layout and fills its title, body, icon, media and call-to-action views. It then
 * registers those views with the NativeAdView and puts it in place of whatever the ad container
 * held.
 */
package app.ui

import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ad.NativeAdController
import com.bumptech.glide.Glide
import com.zentetro.fast.proxy.ConnectActivity
import com.zentetro.fast.proxy.R
import com.google.android.gms.ads.internal.AdUtil
import com.google.android.gms.ads.internal.NativeAdImpl
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

suspend fun showNativeAd(activity : ConnectActivity) {
    kotlinx.coroutines.coroutineScope {
        // If loadAd returns null, nothing is awaited; otherwise the scope returns only after the
        // load job completes.
        ConnectActivity.resultAdDownloader.loadAd()?.join()
    }

    // The previous ad is reset before the reference to it is overwritten.
    activity.currentAd?.reset()
    val lastLoader = ConnectActivity.resultAdDownloader.lastLoader
    activity.currentAd = lastLoader
    lastLoader?.show(null) {
        // Other controller types and a missing nativeAd leave the container unchanged.
        if (activity.currentAd is NativeAdController) {
            val nativeAd = (activity.currentAd as NativeAdController).nativeAd
            if (nativeAd == null)
                return@show Unit

            // attachToRoot is false, so the container only supplies layout params, and the view is
            // added at the end once it is filled.
            val contentView = activity.layoutInflater.inflate(
                R.layout.native_connect,
                activity.binding.adContainer,
                false)

            // a missing view of the layout fails with its resource name
            fun <T : View> requireView(id : Int) : T =
                contentView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " +
                            contentView.resources.getResourceName(id))

            val action = requireView<TextView>(R.id.action)
            val big = requireView<MediaView>(R.id.big)
            val content = requireView<TextView>(R.id.content)
            val small = requireView<ImageView>(R.id.small)
            val title = requireView<TextView>(R.id.title)

            // The layout's root must be a NativeAdView, or this cast throws ClassCastException.
            val ad = contentView as NativeAdView

            val textOfAction = nativeAd.callToAction
            // A null or empty call to action hides the button with INVISIBLE, so it still keeps
            // its space in the layout.
            if (textOfAction.isNullOrEmpty())
                action.visibility = View.INVISIBLE
            else {
                action.visibility = View.VISIBLE
                action.text = nativeAd.callToAction
            }

            val adImpl = nativeAd as NativeAdImpl
            val icon = adImpl.icon
            // Glide loads the icon into the small image, tied to the activity's lifecycle.
            if (icon != null)
                Glide.with(activity)
                    .load(
                    icon.uri).centerCrop()
                    .into(small)
            if (nativeAd.mediaContent != null) {
                big.setMediaContent(nativeAd.mediaContent)
            }
            // A RemoteException from the assets leaves the title text null instead of failing the
            // whole display.
            val headline = try {
                adImpl.assets.headline
            } catch (e : RemoteException) {
                AdUtil.error("", e)
                null
            }
            title.text = headline
            val body = try {
                adImpl.assets.body
            } catch (e : RemoteException) {
                AdUtil.error("", e)
                null
            }
            content.text = body

            // setNativeAd comes only after every asset view is assigned.
            ad.callToActionView = action
            ad.iconView = small
            ad.mediaView = big
            ad.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            ad.headlineView = title
            ad.bodyView = content

            ad.setNativeAd(nativeAd)
            // Clearing the container first keeps only the new ad in it.
            activity.binding.adContainer.removeAllViews()
            activity.binding.adContainer.addView(ad)
        }
    }
}
