/*
 * Holds one settings row's view together with the control view it belongs to, looking up the row's
 * text and icon views once, when the holder is made.
 */
package app.player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

/** A row of the player's settings list (ReaderAdapter mode 0): a title, a subtitle and an icon. */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView controlView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;

    public SettingViewHolder(PlayerControlView host, View itemView) {
        super(itemView);
        this.controlView = host;
        // findViewById returns null when the row layout lacks one of these ids.
        this.titleText = itemView.findViewById(R.id.exo_main_text);
        this.subtitleText = itemView.findViewById(R.id.exo_sub_text);
        this.iconView = itemView.findViewById(R.id.exo_icon);
    }
}
