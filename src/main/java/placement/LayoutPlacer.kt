package placement

/** Something that can be put at a place by a [LayoutPlacer]. */
interface PlaceableItem {
    fun placeAt(x: Int, y: Int)
}

/** Places items at its current position. */
open class LayoutPlacer(@JvmField var x: Int = 0, @JvmField var y: Int = 0) {
    companion object {
        @JvmStatic
        fun place(placer: LayoutPlacer, item: PlaceableItem) = item.placeAt(placer.x, placer.y)
    }
}
