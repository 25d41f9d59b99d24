package unnamed;

import java.util.Comparator;

/**
 * Order in which BackFragmentFragmentActivity asks BackHandleable fragments to handle a back
 * press. No fragment states a priority, so all compare equal and the stable sort keeps the walk
 * order: the last added fragment first, each followed by its children.
 */
public final class FragmentOrdering {

    public static final Comparator<BackHandleable> COMPARATOR = (first, second) -> 0;

    private FragmentOrdering() {
    }
}
