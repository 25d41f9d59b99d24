package tw;

/** kotlin.collections' collectionSizeOrDefault under the name R8 gave it (x0). */
public final class p_2 {
    private p_2() {
    }

    public static int x0(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
