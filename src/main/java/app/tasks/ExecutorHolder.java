package app.tasks;

import java.util.List;

/** Holds the owner whose list target gets the loaded items. */
public class ExecutorHolder {
    /** A list that takes loaded items. */
    public interface ItemTarget {
        void replaceItems(List items);

        void insertItems(int position, List items);
    }

    /** The owner of the list. */
    public static class Owner {
        public final ItemTarget target;

        public Owner(ItemTarget target) {
            this.target = target;
        }
    }

    /** The playback service whose player the holder drives. */
    public static class Service {
        public androidx.media3.common.Player player;
    }

    public final Owner owner;
    public Service service;

    public ExecutorHolder(Owner owner) {
        this.owner = owner;
    }
}
