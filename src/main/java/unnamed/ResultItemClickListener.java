/*
 * Handles taps on the search result list: it takes the tapped row's item from the list's adapter
 * and opens that book's details screen, with search recorded as the screen the action came from.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import app.book.navigation.AppNavigator;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.ui.activities.search.SearchActivity;

/** A tap on a search result opens that book's details. */
public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public ResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // A null item, or a row holding anything other than a BookResponse, is ignored.
        if (item instanceof BookResponse) {
            AppNavigator.showBookDetails(activity, ((BookResponse) item).getBookId(), new ActionSource(ActionSourceScreen.search));
        }
    }
}
