/*
 * Suspend body that resolves a host name to all of its addresses through one specific Android
 * Network. The network and host are fixed at construction, and create copies them into each new
 * instance, so every run looks up the same name on the same network. invokeSuspend first rethrows
 * any failure carried in the incoming result, then performs the blocking lookup.
 */
package app.dns;

import android.net.Network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.net.UnknownHostException;

/* compiled from: DnsResolverCompat.kt */
@DebugMetadata(c = "com.github.shadowsocks.net.DnsResolverCompat$DnsResolverCompat23$resolve$2", f = "DnsResolverCompat.kt", l = {}, m = "invokeSuspend")
public final class ResolveAllSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final Network network;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        try {
            // Binds a fresh instance to the given continuation and runs its body. Any throwable
            // from invokeSuspend, including the checked UnknownHostException, leaves undeclared through
            // sneakyThrow.
            return ((ResolveAllSuspend) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Arity 2 matches the scope and continuation arguments taken by invoke.
    public ResolveAllSuspend(Network network, String host, Continuation<? super ResolveAllSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.network = network;
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResolveAllSuspend(this.network, this.host, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in on resumption is thrown here, so the lookup never runs with a
        // failure pending.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // Returns an InetAddress array. An unknown host escapes as the checked
            // UnknownHostException, not wrapped in another exception.
            return this.network.getAllByName(this.host);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
