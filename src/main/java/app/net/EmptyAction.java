package app.net;

import f.Unit;
import f.t.b.Function0;
import f.t.c.Lambda;

/**
 * A no-argument function that does nothing and returns Unit. The single INSTANCE is shared.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
