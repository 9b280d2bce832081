package app.ui;

import app.ui.binding.MainBinding;
import kotlinx.coroutines.CoroutineScope;
import com.zentetro.fast.proxy.MainActivity;

/**
 * Has no suspension points: it hides the spinner in one step and returns.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zentetro.fast.proxy.MainActivity$update$1$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class HideProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public HideProgressCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation<? super HideProgressCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        MainActivity mainActivity = this.activity;
        if (continuation != null) {
            continuation.getContext();
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(unit);
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            // h and l set the same spinner visibility, so a change to one must also go in the
            // other.
            mainBinding.spinner.setVisibility(4);
            return unit;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Throws NullPointerException when binding was never set.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            mainBinding.spinner.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Returns a new instance for each call, so every run gets its own continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HideProgressCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }
}
