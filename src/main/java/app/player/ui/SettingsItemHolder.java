/*
 * Holds one settings-list row by caching its text view and check mark, which are looked up once by
 * id when the holder is built.
 */
package app.player.ui;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import androidx.media3.common.util.Util;

public final class SettingsItemHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View checkView;

    public SettingsItemHolder(View itemView) {
        super(itemView);
        // On SDK levels below O, the row is made focusable explicitly.
        if (Util.SDK_INT < Build.VERSION_CODES.O) {
            itemView.setFocusable(true);
        }
        this.titleView = (TextView) itemView.findViewById(R.id.exo_text);
        this.checkView = itemView.findViewById(R.id.exo_check);
    }
}
