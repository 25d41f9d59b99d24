// Stand-in for Jetpack Compose's ViewFactoryHolder (androidx.compose.ui:ui), which is not on the
// build's class path: a holder of an Android view shown inside composed content, with the block
// that updates the view. Only the members the app's code calls.
package androidx.compose.ui.viewinterop;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ViewFactoryHolder<T extends View> {
    private T typedView;
    private Function1<? super T, Unit> updateBlock = view -> Unit.INSTANCE;

    /** The held view; null until the factory has made it. */
    public T getTypedView() {
        return typedView;
    }

    public void setTypedView(T view) {
        typedView = view;
    }

    public Function1<? super T, Unit> getUpdateBlock() {
        return updateBlock;
    }

    /** Sets the update block and runs it on the view at once, when there is one. */
    public void setUpdateBlock(Function1<? super T, Unit> block) {
        updateBlock = block;
        if (typedView != null) {
            block.invoke(typedView);
        }
    }
}
