/*
 * Coroutine body that fills ServerActivity's adapter with a fetched server list. invoke builds a
 * fresh copy through create and runs it at once. invokeSuspend replaces the adapter's contents,
 * redraws the list, hides the progress bar, and shows a "No data!" toast when the list is empty.
 * It touches views, so it must run on the main thread.
 */
package app.server.click;

import android.view.View;
import android.widget.Toast;

import com.zentetro.fast.proxy.servers.ServerActivity;
import com.github.shadowsocks.turbo.db.Server;

import app.ui.binding.ListBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.zentetro.fast.proxy.servers.ServerActivity$initData$1$1$1", f = "ServerActivity.kt", l = {}, m = "invokeSuspend")
public final class ServerListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerActivity activity;
    public final List<Server> servers;

    public ServerListLoader(ServerActivity activity, List<? extends Server> servers, Continuation<? super ServerListLoader> cont) {
        super(2, (Continuation) cont);
        this.activity = activity;
        this.servers = (List<Server>) servers;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // create copies the captured activity and list, so each invocation runs on its own
        // instance.
        return ((ServerListLoader) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new ServerListLoader(activity, servers, (Continuation) cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed into the resumption before any UI change.
        kotlin.ResultKt.throwOnFailure(result);
        // The list is cleared and refilled in place, so the adapter keeps its own list object.
        this.activity.adapter.servers.clear();
        this.activity.adapter.servers.addAll(this.servers);
        this.activity.adapter.notifyDataSetChanged();
        ListBinding binding = this.activity.binding;
        // binding must be set before this runs; otherwise an UninitializedPropertyAccessException
        // is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.progressBar.setVisibility(View.GONE);

        if (servers == null || servers.isEmpty()) {
            Toast.makeText(this.activity.getBaseContext(), "No data!", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
