package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zentetro.fast.proxy.ConnectProgress;
import com.zentetro.fast.proxy.R;

public final class MainBinding {
    public final DrawerLayout drawerLayout;

    public final LinearLayout bottomBar;

    public final ConnectProgress connectProgress;

    public final DrawerLayout settingsDrawer;

    public final ImageView menuIcon;

    public final ImageView flagIcon;

    public final View divider;

    public final TextView statusText;

    public final ImageView logoImage;

    public final ProgressBar spinner;

    public final TextView timeText;

    /**
     * Only some arguments are kept: imageView, textView, imageView3, imageView4, textView2 and
     * textView4 are dropped. Many parameters share a type, so a reordered call still compiles but
     * binds the wrong views.
     */
    public MainBinding(DrawerLayout drawerLayout, LinearLayout linearLayout, ImageView imageView, ConnectProgress connectProgress, DrawerLayout drawerLayout2, TextView textView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2, ImageView imageView5, View view, TextView textView3, ImageView imageView6, TextView textView4, ProgressBar progressBar, TextView textView5) {
        this.drawerLayout = drawerLayout;
        this.bottomBar = linearLayout;
        this.connectProgress = connectProgress;
        // Two DrawerLayout arguments are taken. The first becomes drawerLayout and the fifth
        // becomes settingsDrawer.
        this.settingsDrawer = drawerLayout2;
        this.menuIcon = imageView2;
        this.flagIcon = imageView5;
        this.divider = view;
        this.statusText = textView3;
        this.logoImage = imageView6;
        this.spinner = progressBar;
        this.timeText = textView5;
    }


    public static MainBinding bind(View rootView) {
        int id = R.id.bottomBar;
        LinearLayout bottomBar = (LinearLayout) rootView.findViewById(id);
        if (bottomBar != null) {
            id = R.id.connectProgress;
            ConnectProgress connectProgress = (ConnectProgress) rootView.findViewById(id);
            if (connectProgress != null) {
                id = R.id.menuIcon;
                ImageView menuIcon = (ImageView) rootView.findViewById(id);
                if (menuIcon != null) {
                    id = R.id.flagIcon;
                    ImageView flagIcon = (ImageView) rootView.findViewById(id);
                    if (flagIcon != null) {
                        id = R.id.divider;
                        View divider = rootView.findViewById(id);
                        if (divider != null) {
                            id = R.id.statusText;
                            TextView statusText = (TextView) rootView.findViewById(id);
                            if (statusText != null) {
                                id = R.id.logoImage;
                                ImageView logoImage = (ImageView) rootView.findViewById(id);
                                if (logoImage != null) {
                                    id = R.id.spinner;
                                    ProgressBar spinner = (ProgressBar) rootView.findViewById(id);
                                    if (spinner != null) {
                                        id = R.id.timeText;
                                        TextView timeText = (TextView) rootView.findViewById(id);
                                        if (timeText != null) {
                                            return new MainBinding((DrawerLayout) rootView, bottomBar, null, connectProgress, (DrawerLayout) rootView, null, menuIcon, null, null, null, flagIcon, divider, statusText, logoImage, null, spinner, timeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
