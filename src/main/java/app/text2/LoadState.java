/*
 * Two data-free UiResult singletons, Loading and Idle, told apart only by identity.
 */
package app.text2;

public final class LoadState extends UiResult {
    public static final LoadState Loading = new LoadState();
    public static final LoadState Idle = new LoadState();
}
