/*
 * Continuation state for the suspending registerPurchases in BillingManager: the saved fields hold
 * values kept across suspension points, and label records where execution resumes.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "BillingManager.kt",
        l = {162, 163},
        m = "registerPurchases",
        c = "com.zentetro.fast.proxy.billing.BillingManager")
public final class RegisterPurchasesState extends ContinuationImpl {
    public Object savedSecond;

    public Object savedThird;

    public Object savedFourth;

    public Object savedFifth;

    public Object result;

    public Object savedFirst;

    public int label;

    public final BillingManager manager;

    public RegisterPurchasesState(final BillingManager manager, Continuation<? super RegisterPurchasesState> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this continuation as resuming, so registerPurchases reuses
        // this object instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return manager.registerPurchases(null, this);
    }
}
