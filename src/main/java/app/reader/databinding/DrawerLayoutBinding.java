/*
 * Holds the views of the drawer layout that wraps the reader: the drawer, its navigation view, a
 * status-bar placeholder, the table-of-contents list and the binding of the included reader
 * content. Each field is set once in the constructor. content and readerViewTableOfContentsRv hold
 * the same objects as contentBinding and tableOfContentsRecycler.
 */
package app.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerLayoutBinding extends ViewDataBinding {

    public final ReaderActivityBindingBase contentBinding;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final View statusBarPlaceholder;
    public final RecyclerView tableOfContentsRecycler;
    /** The same include and list under the names the reader's runnables read. */
    public final ReaderActivityBindingBase content;
    public final RecyclerView readerViewTableOfContentsRv;

    public DrawerLayoutBinding(Object obj, View view, ReaderActivityBindingBase readerActivityBindingBase, DrawerLayout drawerLayout, NavigationView navigationView, View view2, RecyclerView recyclerView) {
        // Passes a local field count of 1, where the other bases in this package pass 0.
        super(obj, view, 1);
        this.contentBinding = readerActivityBindingBase;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.statusBarPlaceholder = view2;
        this.tableOfContentsRecycler = recyclerView;
        this.content = readerActivityBindingBase;
        this.readerViewTableOfContentsRv = recyclerView;
    }
}
