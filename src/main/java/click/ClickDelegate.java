package click;

import android.view.View;
import android.view.ViewParent;

import app.account.devices.RegisteredDevicesFragment;
import app.adapter.ChooseOptionViewHolder;
import app.reader.items.SingleTextItem;
import app.reader.ui.BaseReaderFragment;
import book.BookItem;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;
import items.ReaderSettingsItem;

/**
 * The click listener of the binding classes and the tab strip; kind picks what a click does on
 * target: 4 chooses the row's option, 5 closes the device-limit card, 6 selects the clicked tab,
 * 8, 9 and 10 hand the click to the bound row item, 11, 12 and 13 leave the reader screen.
 * 14 hands a selection action row's action to its page view; 7 (bottom-sheet row) has no handler in this program.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public Object target;

    public ClickDelegate(int kind) {
        this.kind = kind;
    }

    public ClickDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                ChooseOptionViewHolder holder = (ChooseOptionViewHolder) target;
                holder.onOptionChoose.onStringDrawn(holder.stringDrawRes);
                return;
            }
            case 5:
                ((RegisteredDevicesFragment) target).hideWithAnimation();
                return;
            case 6: {
                // Each tab sits in its own frame inside the indicator's tab container.
                IconTabPageIndicator indicator = (IconTabPageIndicator) target;
                ViewParent frame = view.getParent();
                int index = frame instanceof View ? indicator.tabContainer.indexOfChild((View) frame) : -1;
                if (index < 0) {
                    index = indicator.tabContainer.indexOfChild(view);
                }
                if (index >= 0) {
                    indicator.setCurrentItem(index);
                }
                return;
            }
            case 8:
                ((ReaderSettingsItem) target).onClick(view);
                return;
            case 9:
                ((SingleTextItem) target).onClick(view);
                return;
            case 10:
                ((BookItem) target).onClick(view);
                return;
            case 11:
            case 12:
            case 13:
                ((BaseReaderFragment) target).popBackStackSafely();
                return;
            case 14: {
                app.ui.reader.SelectionActionViewHolder row = (app.ui.reader.SelectionActionViewHolder) target;
                row.actionListener.onSelectionAction(row.actionBinding, row.page, row.note, row.colorIndex);
                return;
            }
            default:
        }
    }
}
