package app.ui;

import android.app.Activity;
import android.view.View;

import com.zentetro.fast.proxy.app.AppLifecycleObserver;

import java.util.ArrayList;

/**
 * The area dialog's OK button: closes every screen of the app.
 */
public final class AreaOkClickListener implements View.OnClickListener {
    public static final AreaOkClickListener INSTANCE = new AreaOkClickListener();

    @Override
    public void onClick(View view) {
        for (Activity activity : new ArrayList<>(AppLifecycleObserver.INSTANCE.getActivities())) {
            activity.finish();
        }
    }
}
