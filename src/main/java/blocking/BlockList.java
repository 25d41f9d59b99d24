package blocking;

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

/** The Facebook SDK's filter of restricted app-event data; enabled once its feature is on. */
public final class BlockList {
    public static final BlockList INSTANCE = new BlockList();
    public static boolean enabled;

    private BlockList() {
    }

    public void initialize() {
        RestrictiveDataManager.enable();
    }
}
