/*
 * Holds the share fragment so that the grid adapter and the drag touch listener it is passed to
 * can reach it.
 */
package app.share;

public final class ShareCreationCallbacks {

    public final ShareCreationFragment fragment;

    public ShareCreationCallbacks(ShareCreationFragment shareCreationFragment) {
        this.fragment = shareCreationFragment;
    }
}
