/*
 * Binds a layout holding a progress bar, a list and an empty-state view. inflate() inflates
 * activity_server and passes the root to bind(), which looks up each child by id and fails if one
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.fast.proxy.R;

public final class ListBinding {

    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final View emptyView;

    public ListBinding(ConstraintLayout rootLayout, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, View emptyView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * id is updated before each lookup, so the exception names the first missing view; for
     * example, with the list absent the message names recyclerView and emptyView is never
     * searched.
     */
    public static ListBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.emptyView;
                View emptyView = rootView.findViewById(id);
                if (emptyView != null) {
                    // The root must be a ConstraintLayout or the cast throws; the unused image
                    // view slot gets null.
                    return new ListBinding((ConstraintLayout) rootView, null, progressBar, recyclerView, emptyView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_server, null, false));
    }
}
