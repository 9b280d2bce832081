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
        if (controller.selectedCo == null) {
            controller.selectedCo = (Co) server;
            //noinspection ConstantConditions
            for (Ci it : controller.selectedCo.getCis()) {
                it.setSh(true);
            }
            controller.selectedCo.setSl(true);
        } else if (Intrinsics.areEqual(controller.selectedCo, server)) {
            Co sif = controller.selectedCo;
            if (sif != null) {
                Iterable iterClass = ((Co) sif).getCis();
                if (iterClass != null) {
                    Ci item;
                    for (Iterator iterator = ((Iterable) iterClass).iterator(); iterator.hasNext(); item.setSl(false)) {
                        item = (Ci) iterator.next();
                        item.setSh(false);
                    }
                }
            }
            Co bif = controller.selectedCo;
            if (bif != null) {
                bif.setSl(false);
            }
            controller.selectedCo = null;
        } else {
            Co cif = controller.selectedCo;
            if (cif != null) {
                Iterable iterClass = ((Co) cif).getCis();
                if (iterClass != null) {
                    Ci item1;
                    for (Iterator iterator = ((Iterable) iterClass).iterator(); iterator.hasNext(); item1.setSl(false)) {
                        item1 = (Ci) iterator.next();
                        item1.setSh(false);
                    }
                }
            }
            Co dif = controller.selectedCo;
            if (dif != null) {
                dif.setSl(false);
            }
            controller.selectedCo = (Co) server;
            //noinspection ConstantConditions
            for (Ci it : controller.selectedCo.getCis()) {
                it.setSh(true);
            }
            controller.selectedCo.setSl(true);
        }

        controller.notifyDataSetChanged();
    }
}
