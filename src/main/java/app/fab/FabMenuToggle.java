package app.fab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 builds the shared floating button of a FabHost (the value of its fabLazy): a button with
 * no configuration yet, added to the container, whose tap runs kind 0. Kind 0 toggles the menu of
 * queued buttons through ActionPopup.
 */
public final class FabMenuToggle implements Function0 {
    public final FabHost host;
    public final int kind;

    public FabMenuToggle(FabHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return FabHost.createFab(
                    host, false, false, null, null, null, false, null, true, new FabMenuToggle(host, 0), 0);
        }
        new ActionPopup(host).action();
        return Unit.INSTANCE;
    }
}
