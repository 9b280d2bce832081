package app.ad;

import f.m;

/**
 * Action that does nothing when invoked.
 */
public final class AdNoOpAction extends f.t.c.k_2 implements f.t.b.a {
    public static final AdNoOpAction NO_OP = new AdNoOpAction();

    public AdNoOpAction() {
        super(0);
    }

    @Override
    public Object b() {
        return m.a;
    }
}
