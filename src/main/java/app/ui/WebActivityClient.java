package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebBinding;

import com.zentetro.fast.proxy.WebActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps every navigation inside the same WebView, and hides the progress bar once a page finishes.
 */
public final class WebActivityClient extends WebViewClient {
    public final WebActivity activity;

    public WebActivityClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning true after an explicit loadUrl keeps the link in this WebView. A null URL is
        // loaded as an empty string.
        if (webView != null) {
            if (str == null) {
                str = "";
            }
            webView.loadUrl(str);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        WebBinding webBinding = this.activity.binding;
        if (webBinding != null) {
            webBinding.progressBar.setVisibility(8);
            super.onPageFinished(webView, str);
            return;
        }
        // Reaching here means binding was never set, so the Kotlin uninitialized-property
        // exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Same rule as the String overload above.
        if (webView == null) {
            return true;
        }
        webView.loadUrl(String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
        return true;
    }
}
