package app.kotlin;

/** kotlin.collections.CollectionsKt under the name these files use (members in tw.CollectionsKt2). */
public final class CollectionsKt2 extends tw.CollectionsKt2 {
    private CollectionsKt2() {
    }
}
