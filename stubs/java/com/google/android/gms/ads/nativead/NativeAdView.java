// Stand-in for the ads SDK (not the real library): the root view of a native ad; binding an ad reports its impression, a click on the call-to-action reports a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.NativeAdImpl;

/**
 * Binding reports the impression once, and only the call-to-action view reports clicks. The real
 * SDK records impressions when the ad is shown on screen, and it counts clicks on the other asset
 * views too.
 */
public class NativeAdView extends FrameLayout {
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (!(nativeAd instanceof NativeAdImpl)) {
            return;
        }
        NativeAdImpl ad = (NativeAdImpl) nativeAd;
        if (!ad.impressionReported) {
            ad.impressionReported = true;
            if (ad.listener != null) {
                ad.listener.onAdImpression();
            }
        }
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                if (ad.listener != null) {
                    ad.listener.onAdClicked();
                }
            });
        }
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }
}
