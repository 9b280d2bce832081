/*
 * A coroutine continuation for NetUtils.measurePing: when resumed, it stores the result, sets the
 * top bit of label, and calls measurePing again with itself so the suspended call continues.
 */
package app.net;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zentetro.fast.proxy.http.NetUtils", f = "NetUtils.kt", l = 205, m = "ping")
public final class PingContinuation extends ContinuationImpl {
    /**
     * Holds the value the last suspension resumed with.
     */
    public Object result;
    public int label;
    public final NetUtils netUtils;

    public PingContinuation(NetUtils netUtils, Continuation<? super PingContinuation> completion) {
        super((Continuation) completion);
        this.netUtils = netUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of this continuation
        label |= 0x80000000;
        // null is passed as the first argument.
        return netUtils.measurePing(null, this);
    }
}
