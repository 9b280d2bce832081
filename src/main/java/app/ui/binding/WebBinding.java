package app.ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebBinding {
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public final TextView errorText;

    public final WebView webView;

    /**
     * The ImageView argument is not kept. The remaining arguments map in order onto the fields,
     * and the TextView becomes errorText.
     */
    public WebBinding(ConstraintLayout constraintLayout, ImageView imageView, ProgressBar progressBar, TextView textView, WebView webView) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
        this.errorText = textView;
        this.webView = webView;
    }

}
