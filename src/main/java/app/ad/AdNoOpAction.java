/*
 * Shared zero-argument callback that just returns Unit, usable as the showed action of
 * AdController.show when no follow-up is needed.
 */
package app.ad;

import kotlin.Unit;

/**
 * Action that does nothing when invoked.
 */
public final class AdNoOpAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public static final AdNoOpAction NO_OP = new AdNoOpAction();

    public AdNoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
