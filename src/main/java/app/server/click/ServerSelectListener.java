/*
 * Click handler that keeps at most one Co selected in ServerAdapter. With none selected, a click
 * selects the clicked Co, setting its own Sl flag and every Ci's Sh flag. Clicking the selected
 * one clears those flags and deselects it. Clicking another clears the previous one's flags before
 * selecting the new one, and notifyDataSetChanged then redraws the list from the changed flags.
 */
package app.server.click;

import android.view.View;

import com.github.shadowsocks.turbo.db.Ci;
import com.github.shadowsocks.turbo.db.Co;
import com.github.shadowsocks.turbo.db.Server;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ServerSelectListener implements View.OnClickListener {
    public final ServerAdapter controller;
    public final Server server;

    public ServerSelectListener(ServerAdapter controller, Server server) {
        this.controller = controller;
        this.server = server;
    }

    @Override
    public final void onClick(View v) {
        // In each path that selects it, server must be a Co or the cast throws; getCis() must also
        // be non-null there, because that loop does not check it.
        if (controller.selectedCo == null) {
            controller.selectedCo = (Co) server;
            //noinspection ConstantConditions
            for (Ci city : controller.selectedCo.getCis()) {
                city.setSh(true);
            }
            controller.selectedCo.setSl(true);
        } else if (Intrinsics.areEqual(controller.selectedCo, server)) {
            Co selected = controller.selectedCo;
            if (selected != null) {
                Iterable cities = selected.getCis();
                if (cities != null) {
                    Ci city;
                    // Each Ci gets Sh false in the loop body and Sl false in the update clause, so
                    // both flags are cleared.
                    for (Iterator iterator = cities.iterator(); iterator.hasNext(); city.setSl(false)) {
                        city = (Ci) iterator.next();
                        city.setSh(false);
                    }
                }
            }
            Co folded = controller.selectedCo;
            if (folded != null) {
                folded.setSl(false);
            }
            // Nulling the selection last leaves nothing selected, so the next click takes the
            // first branch.
            controller.selectedCo = null;
        } else {
            Co previous = controller.selectedCo;
            if (previous != null) {
                Iterable cities = previous.getCis();
                if (cities != null) {
                    Ci city;
                    for (Iterator iterator = cities.iterator(); iterator.hasNext(); city.setSl(false)) {
                        city = (Ci) iterator.next();
                        city.setSh(false);
                    }
                }
            }
            // Clearing the previous Co first means only the newly clicked Co carries true flags
            // after this branch.
            Co folded = controller.selectedCo;
            if (folded != null) {
                folded.setSl(false);
            }
            controller.selectedCo = (Co) server;
            //noinspection ConstantConditions
            for (Ci city : controller.selectedCo.getCis()) {
                city.setSh(true);
            }
            controller.selectedCo.setSl(true);
        }

        // Redraws the whole list, since up to two Co entries and their Ci rows may have changed.
        controller.notifyDataSetChanged();
    }
}
