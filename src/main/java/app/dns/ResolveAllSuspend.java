package app.dns;

import android.net.Network;

import f.m;
import f.q.d_2;
import f.q.k.a.e_2;
import f.q.k.a.h_2;
import f.t.b.p;

import java.net.UnknownHostException;

/* compiled from: DnsResolverCompat.kt */
@e_2(c = "com.github.shadowsocks.net.DnsResolverCompat$DnsResolverCompat23$resolve$2", f = "DnsResolverCompat.kt", l = {}, m = "invokeSuspend")
public final class ResolveAllSuspend extends h_2 implements p {
    public final String $host;
    public final Network $network;

    @Override
    public Object h(Object coroutineScope, Object continuation) {
        try {
            // Binds a fresh instance to the given continuation and runs its body. Any throwable
            // from l, including the checked UnknownHostException, leaves undeclared through
            // sneakyThrow.
            return ((ResolveAllSuspend) (d_2) a(coroutineScope, (d_2) continuation)).l(m.a);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ResolveAllSuspend(Network network, String host, d_2<? super ResolveAllSuspend> continuation) {
        super(2, continuation);
        this.$network = network;
        this.$host = host;
    }

    @Override
    public final d_2<m> a(Object obj, d_2<?> continuation) {
        // Each call builds a new instance carrying the same network and host with the new
        // continuation.
        return (d_2<m>) (d_2) new ResolveAllSuspend(this.$network, this.$host, (d_2) continuation);
    }

    @Override
    public final Object l(Object result) throws UnknownHostException {
        b.f.b.c.a.R0(result);
        // Resolution goes through the given Network's resolver. An unresolvable host throws
        // UnknownHostException.
        return this.$network.getAllByName(this.$host);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
