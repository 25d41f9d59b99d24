package app.player.ui

import androidx.media3.ui.PlayerControlView

/**
 * A track list of the player's settings menu (ClickDispatcher cases 0 and 2: its "auto" and
 * "none" rows) and the control view whose player and pop-up it works on.
 */
class TrackSelectorHolder(@JvmField val playerView: PlayerControlView)
