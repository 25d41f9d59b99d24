package app.reader.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the drawer, its navigation view, the table-of-contents list and the binding of the reader
 * content layout. ReaderMainBinding forwards its rebinds to that binding.
 */
public abstract class DrawerLayoutBinding extends n2.e_2 {

    public final ReaderActivityBindingBase contentBinding;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final View statusBarPlaceholder;
    public final RecyclerView tableOfContentsRecycler;
    /** The same include and list under the names the reader's runnables read. */
    public final ReaderActivityBindingBase content;
    public final RecyclerView readerViewTableOfContentsRv;

    public DrawerLayoutBinding(Object obj, View view, ReaderActivityBindingBase readerActivityBindingBase, DrawerLayout drawerLayout, NavigationView navigationView, View view2, RecyclerView recyclerView) {
        super(view, 1, obj);
        this.contentBinding = readerActivityBindingBase;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.statusBarPlaceholder = view2;
        this.tableOfContentsRecycler = recyclerView;
        this.content = readerActivityBindingBase;
        this.readerViewTableOfContentsRv = recyclerView;
    }
}
