package app.ui.util;

/**
 * A screen that owns a global bar in search mode (the search screen); the bar's editor action
 * and history rows reach that screen through it.
 */
public interface SearchBarListener {
}
