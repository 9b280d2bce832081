package app.ui;

import app.ui.binding.MainBinding;
import c.a.g0;
import com.zentetro.fast.proxy.MainActivity;

/**
 * Has no suspension points: it hides the spinner in one step and returns.
 */
@f.q.k.a.e_2(c = "com.zentetro.fast.proxy.MainActivity$update$1$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class HideProgressCoroutine extends f.q.k.a.h_2 implements f.t.b.p {
    public final MainActivity activity;

    public HideProgressCoroutine(MainActivity mainActivity, f.q.d_2<? super HideProgressCoroutine> continuation) {
        super(2, (f.q.d_2) continuation);
        this.activity = mainActivity;
    }

    @Override
    public Object h(Object obj, Object obj2) {
        g0 coroutineScope = (g0) obj;
        f.q.d_2 continuation = (f.q.d_2) obj2;
        MainActivity mainActivity = this.activity;
        if (continuation != null) {
            continuation.getContext();
        }
        f.m unit = f.m.a;
        b.f.b.c.a.R0(unit);
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            // h and l set the same spinner visibility, so a change to one must also go in the
            // other.
            mainBinding.spinner.setVisibility(4);
            return unit;
        }
        f.t.c.j_2.l("binding");
        // Throws NullPointerException when binding was never set.
        throw null;
    }

    @Override
    public final Object l(Object obj) {
        b.f.b.c.a.R0(obj);
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            mainBinding.spinner.setVisibility(4);
            return f.m.a;
        }
        f.t.c.j_2.l("binding");
        throw null;
    }

    @Override
    public final f.q.d_2<f.m> a(Object obj, f.q.d_2<?> continuation) {
        // Returns a new instance for each call, so every run gets its own continuation.
        return (f.q.d_2<f.m>) (f.q.d_2) new HideProgressCoroutine(this.activity, (f.q.d_2) continuation);
    }
}
