/*
 * Coroutine body that hides MainActivity's spinner while keeping its layout space, then finishes
 * with Unit. create makes a fresh instance bound to the same activity for each start.
 * invokeSuspend runs the body when the coroutine resumes, and invoke runs the same body directly.
 * If the activity's binding is still unset, both throw the uninitialized-property exception naming
 * binding.
 */
package app.ui;

import android.view.View;

import app.ui.binding.MainBinding;
import com.zentetro.fast.proxy.MainActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zentetro.fast.proxy.MainActivity$update$1$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class HideProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public HideProgressCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation<? super HideProgressCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Unit is never a failure result, so this check cannot throw here.
        kotlin.ResultKt.throwOnFailure(unit);
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            // invoke and invokeSuspend set the same spinner visibility, so a change to one must
            // also go in the other.
            mainBinding.spinner.setVisibility(View.INVISIBLE);
            return unit;
        }
        // This call always throws, so the throw null after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result handed to the resumed coroutine is rethrown here, before the spinner is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            mainBinding.spinner.setVisibility(View.INVISIBLE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets its own instance; only the activity reference is shared between them.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HideProgressCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }
}
