/*
 * Binds the activity_main layout, whose root is a DrawerLayout. inflate() inflates it with no
 * parent, and bind() looks up nine required children by id in a fixed order, building the binding
 * only if all of them are found. The first missing one aborts the lookup with a
 * NullPointerException that names its resource id.
 */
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

    /**
     * This is the same object as drawerLayout, because bind() passes the root for both.
     */
    public final DrawerLayout settingsDrawer;

    public final ImageView menuIcon;

    public final ImageView flagIcon;

    public final View divider;

    public final TextView statusText;

    public final ImageView logoImage;

    public final ProgressBar spinner;

    public final TextView timeText;

    /**
     * Seventeen views are accepted and eleven stored; imageView, textView, imageView3, imageView4,
     * textView2 and textView4 are dropped, which is why bind() passes null for them.
     */
    public MainBinding(DrawerLayout drawerLayout, LinearLayout bottomBar, ImageView imageView, ConnectProgress connectProgress, DrawerLayout settingsDrawer, TextView textView, ImageView menuIcon, ImageView imageView3, ImageView imageView4, TextView textView2, ImageView flagIcon, View divider, TextView statusText, ImageView logoImage, TextView textView4, ProgressBar spinner, TextView timeText) {
        this.drawerLayout = drawerLayout;
        this.bottomBar = bottomBar;
        this.connectProgress = connectProgress;
        this.settingsDrawer = settingsDrawer;
        this.menuIcon = menuIcon;
        this.flagIcon = flagIcon;
        this.divider = divider;
        this.statusText = statusText;
        this.logoImage = logoImage;
        this.spinner = spinner;
        this.timeText = timeText;
    }


    /**
     * Lookup order is bottomBar, connectProgress, menuIcon, flagIcon, divider, statusText,
     * logoImage, spinner, timeText. id always holds the view being searched, so on failure the
     * message names it; for example, a missing spinner reports spinner and timeText is never
     * checked.
     */
    public static MainBinding bind(View rootView) {
        int id = R.id.bottomBar;
        LinearLayout bottomBar = rootView.findViewById(id);
        if (bottomBar != null) {
            id = R.id.connectProgress;
            ConnectProgress connectProgress = rootView.findViewById(id);
            if (connectProgress != null) {
                id = R.id.menuIcon;
                ImageView menuIcon = rootView.findViewById(id);
                if (menuIcon != null) {
                    id = R.id.flagIcon;
                    ImageView flagIcon = rootView.findViewById(id);
                    if (flagIcon != null) {
                        id = R.id.divider;
                        View divider = rootView.findViewById(id);
                        if (divider != null) {
                            id = R.id.statusText;
                            TextView statusText = rootView.findViewById(id);
                            if (statusText != null) {
                                id = R.id.logoImage;
                                ImageView logoImage = rootView.findViewById(id);
                                if (logoImage != null) {
                                    id = R.id.spinner;
                                    ProgressBar spinner = rootView.findViewById(id);
                                    if (spinner != null) {
                                        id = R.id.timeText;
                                        TextView timeText = rootView.findViewById(id);
                                        if (timeText != null) {
                                            // The root is cast to DrawerLayout, so a layout with
                                            // any other root type throws ClassCastException here,
                                            // after all nine children were found.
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

    /**
     * The root is inflated without a parent and is not attached; the caller must place it.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
