package toast;

import kotlin.jvm.functions.Function0;

/** What a contest toast runs once it is dismissed (ContestToast.onDismissed). */
public interface ActionPopup extends Function0<Object> {
}
