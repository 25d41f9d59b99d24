/*
 * A debounced click handler for the add-quote fragment that picks which fragment method to call
 * from an action code fixed at construction.
 */
package addquote;

import ui.click.DebouncedClickListener;

import com.bellador.app.ui.fragments.add.quote.AddQuotePostFragment;

public final class PublishFollowAction extends DebouncedClickListener {
    public final int action;
    public final AddQuotePostFragment fragment;

    public PublishFollowAction(AddQuotePostFragment addQuotePostFragment, int i) {
        this.action = i;
        this.fragment = addQuotePostFragment;
    }

    @Override
    public final void onDebouncedClick() {
        int i = this.action;
        AddQuotePostFragment addQuotePostFragment = this.fragment;
        // Code 0 calls publish(); every other code, including negative ones, calls follow().
        switch (i) {
            case 0:
                addQuotePostFragment.publish();
                return;
            default:
                addQuotePostFragment.follow();
                return;
        }
    }
}
