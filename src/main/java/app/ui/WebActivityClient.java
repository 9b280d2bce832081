/*
 * Keeps navigation inside the activity's WebView by loading each requested URL itself, and hides
 * the activity's progress bar when a page finishes. Both shouldOverrideUrlLoading overloads return
 * true, so the WebView does not handle a navigation on its own.
 */
package app.ui;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebBinding;

import com.zentetro.fast.proxy.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebActivityClient extends WebViewClient {
    public final WebActivity activity;

    public WebActivityClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (webView != null) {
            if (url == null) {
                // A null URL becomes an empty string before loading.
                url = "";
            }
            webView.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // binding must already be set by the activity; otherwise the Kotlin uninitialized-property
        // exception is thrown.
        WebBinding webBinding = this.activity.binding;
        if (webBinding != null) {
            webBinding.progressBar.setVisibility(View.GONE);
            super.onPageFinished(webView, url);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (webView == null) {
            return true;
        }
        // Loads the string form of the request's URL in the same WebView.
        webView.loadUrl(String.valueOf(request == null ? null : request.getUrl()));
        return true;
    }
}
