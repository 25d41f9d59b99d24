/*
 * Routes a click on an AddBookToListView to one of four actions, chosen by the action code given
 * at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;

public final class AddToListClickListener implements View.OnClickListener {
    public final int action;
    public final AddBookToListView listView;

    public AddToListClickListener(AddBookToListView listView, int action) {
        this.action = action;
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;

        switch (action) {
            case 0:
                this.listView.toggleOptions();
                break;
            case 1:
                // The mapping runs backward: action 1 selects list 2, action 2 selects list 1, and
                // any code outside 0 to 2 selects list 0.
                this.listView.selectList(2);
                break;
            case 2:
                this.listView.selectList(1);
                break;
            default:
                this.listView.selectList(0);
        }
    }
}
