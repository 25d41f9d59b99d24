/*
 * Abstract binding base for a debugger layout with a button and a RecyclerView, which is also
 * exposed as listView. Subclasses pass in the views from their mapped binding arrays.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import reader.debug.DebugInfoFragment;
import androidx.databinding.ViewDataBinding;

public abstract class DebuggerBaseBinding extends ViewDataBinding {

    public final Button debuggerButton;

    public final RecyclerView debuggerList;
    public final RecyclerView listView;
    public DebugInfoFragment item;

    public DebuggerBaseBinding(Object obj, View view, Button button, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.debuggerButton = button;
        this.debuggerList = recyclerView;
        this.listView = this.debuggerList;
    }
}
