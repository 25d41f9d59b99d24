/*
 * Drives a floating button menu whose shared state lives in the FabHost: its visible flag, its
 * index, its buttons list, its handler and its hideTask. When there is exactly one button,
 * action() just runs that button's click listener. Otherwise action() toggles between expanded and
 * collapsed, stacking or removing the extra buttons in the container. While the menu is collapsed,
 * invoke() cycles the main button through each button's configuration. Expanding cancels any
 * pending hideTask, and collapsing posts it again with no delay.
 */
package app.fab

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.gallery.AnimationCallbacks
import com.bellador.app.R
import com.bellador.app.ui.custom_view.fab.DraggableFloatingActionButton
import com.bumptech.glide.g_2

class ActionPopup(
    private val fabContract: FabHost,
) {

    fun action() {
        when {
            // With a single button there is no menu to open, so its listener runs directly, and
            // nothing happens if that listener is null.
            fabContract.buttons.size == 1 -> fabContract.buttons.first().clickListener?.invoke()

            else -> when {
                // Visible means expanded, so this branch collapses the menu.
                fabContract.visible -> fabContract.handler.postDelayed(
                    fabContract.hideTask,
                    0L,
                ).also {
                    fabContract.getFab().run {
                        showCloseIcon()

                        floatingButton?.apply {
                            // A dragged main button is animated back to its target position over
                            // 200.
                            if (dragged) {
                                DraggableFloatingActionButton.animateTo(
                                    this@apply.targetX,
                                    this@apply.targetY,
                                    200,
                                    this@apply,
                                )
                            }
                        }
                        floatingButtonText?.let { g_2.N0(it) }
                        setFabDraggable(true)
                        scaleButton(1F, 1F)
                        // The flag is cleared before the buttons are removed, so the rotation in
                        // invoke() applies again from the next hideTask run.
                        fabContract.visible = false
                        fabContract.buttons.forEach { customFloatingActionButton ->
                            try {
                                // Each removal is wrapped on its own, so one failing button does
                                // not stop the rest from being removed.
                                fabContract.container.removeView(customFloatingActionButton)
                                g_2.Y(customFloatingActionButton)
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                }

                else -> fabContract.handler.removeCallbacks(fabContract.hideTask).also {
                    // Removing the pending hideTask keeps the main button from rotating while the
                    // menu is open.
                    fabContract.getFab().run {
                        greenNotification?.let { g_2.Y(it) }
                        floatingButtonText?.let { g_2.Y(it) }
                        setFabDraggable(false)
                        floatingButton?.apply {
                            if (dragged) {
                                DraggableFloatingActionButton.animateTo(
                                    this@apply.defaultX,
                                    this@apply.defaultY,
                                    200,
                                    this@apply,
                                )
                            }
                        }
                        showCloseIcon()
                        // The main button shrinks to 0.6 while the menu is open, and collapsing
                        // restores it to 1.
                        scaleButton(0.6F, 0.6F)
                        fabContract.visible = true
                        fabContract.buttons.forEachIndexed { index, customFloatingActionButton ->
                            try {
                                // Buttons without an id are skipped and are not laid out.
                                when (customFloatingActionButton.id) {
                                    View.NO_ID -> Unit

                                    else -> {
                                        // The button is removed first because addView throws for a
                                        // child that already has a parent.
                                        fabContract.container.removeView(customFloatingActionButton)
                                        val layoutParams = ConstraintLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ).apply {
                                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                            endToEnd = fabContract.getFab().id
                                            // Buttons stack upward by index: index 0 passes 100 to
                                            // g_2.t, index 1 passes 170, and index 2 passes 240.
                                            bottomMargin = g_2.t(index * 70 + 100F, fabContract.context)
                                        }
                                        // The stored configuration, if any, is bound again before
                                        // the button is shown.
                                        customFloatingActionButton.fabConfiguration?.also {
                                            customFloatingActionButton.bindConfiguration(it)
                                        }
                                        fabContract.container.addView(customFloatingActionButton, layoutParams)
                                        g_2.N0(customFloatingActionButton)
                                        customFloatingActionButton.setFabDraggable(false)
                                        customFloatingActionButton.startAnimation(AnimationUtils.loadAnimation(fabContract.context, R.anim.fab_expand))
                                    }
                                }
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the main button with action() as its click callback.
     */
    fun createMainButton() = FabHost.createFab(fabContract, false, false, null, null, null, false, null, true, { action() }, 0)

    // FabHost.hideTask (every 4 s): while collapsed, moves to the next button and shows its configuration on the main
    // button.
    operator fun invoke() {
        if (!fabContract.visible) {
            // The index wraps around, so with 3 buttons an index of 2 becomes 0.
            fabContract.index = (fabContract.index + 1) % fabContract.buttons.size
            fabContract
                .buttons
                .getOrNull(index = fabContract.index)?.also {
                    // The current button's configuration is copied onto the main button, and
                    // getOrNull skips this when there is no button at that index.
                    it.fabConfiguration?.also(fabContract.getFab()::bindConfiguration)
                    g_2.N0(it)
                }
            fabContract
                .getFab()
                .apply {
                    // Fades from 0.5 to 1 over 300 ms, and fillAfter keeps the final alpha.
                    startAnimation(
                        AlphaAnimation(/* fromAlpha = */ 0.5F, /* toAlpha = */ 1F).apply {
                            duration = 300L
                            fillAfter = true
                            setAnimationListener(AnimationCallbacks({}, {}, {}, 0))
                        },
                    )
                }
        }
    }
}
