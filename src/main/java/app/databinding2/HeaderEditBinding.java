/*
 * Abstract binding for a header with a title, a subtitle and an input field, plus a
 * ReplacementFoundFragment variable that is not set here.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cancel.feedback.ReplacementFoundFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderEditBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView confrimAndNotCancel;
    public final TextView titleText;
    public final TextView confrimAndCancel;
    public ReplacementFoundFragment mViewModel;
    public final HeaderView headerView;
    public final HeaderView header;
    public final EditText inputField;

    public HeaderEditBinding(Object obj, View view,
                                TextView textView,
                                TextView textView2,
                                EditText editText,
                                HeaderView HeaderView) {
        super(obj, view, 0);
        this.titleText = textView;
        // confrimAndCancel is the same TextView as titleText, and confrimAndNotCancel below is the
        // same as subtitleText, so a change made through either name reaches one view.
        this.confrimAndCancel = this.titleText;
        this.subtitleText = textView2;
        this.confrimAndNotCancel = this.subtitleText;
        this.inputField = editText;
        this.headerView = HeaderView;
        // header and headerView likewise point at one HeaderView.
        this.header = this.headerView;
    }

}
