/*
 * Binds the activity_web layout. inflate() inflates it with no parent, and bind() finds the
 * progress bar, error text and WebView by id in that order, stopping at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

public final class WebBinding {
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public final TextView errorText;

    public final WebView webView;

    public WebBinding(ConstraintLayout rootLayout, ImageView imageView, ProgressBar progressBar, TextView errorText, WebView webView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.webView = webView;
    }


    /**
     * id always holds the view being sought, so the thrown message names it; for example, a
     * missing errorText reports errorText and the WebView is not searched.
     */
    public static WebBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar != null) {
            id = R.id.errorText;
            TextView errorText = rootView.findViewById(id);
            if (errorText != null) {
                id = R.id.webView;
                WebView webView = rootView.findViewById(id);
                if (webView != null) {
                    // The unused image view slot receives null, and the root must be a
                    // ConstraintLayout for the cast to succeed.
                    return new WebBinding((ConstraintLayout) rootView, null, progressBar, errorText, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static WebBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_web, null, false));
    }
}
