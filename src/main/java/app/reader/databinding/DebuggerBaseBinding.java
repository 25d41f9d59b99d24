package app.reader.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import reader.debug.DebugInfoFragment;
import n2.e_2;

/**
 * Base for the debugger panel: a button and a list, plus the DebugInfoFragment that the subclass
 * wires to the button.
 */
public abstract class DebuggerBaseBinding extends e_2 {

    public final Button debuggerButton;

    public final RecyclerView debuggerList;
    public final RecyclerView listView;
    public DebugInfoFragment item;

    public DebuggerBaseBinding(Object obj, View view, Button button, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.debuggerButton = button;
        this.debuggerList = recyclerView;
        this.listView = this.debuggerList;
    }
}
