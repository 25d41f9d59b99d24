package hosting

/** A drawing layer that a [LayerHost] keeps; [registeredLayers] are the layers still in use. */
open class HostedLayer(@JvmField val registeredLayers: MutableSet<HostedLayer>) {
    /** Counts how often the layer was drawn anew. */
    @JvmField
    var updates = 0

    open fun update() {
        updates++
    }
}

/** Runs [block] and records that [scope] depends on what it read; [onChanged] hears of changes. */
interface ReadObserver {
    fun observeReads(scope: Any?, onChanged: (Any?) -> Unit, block: () -> Unit)
}

/** The view that hosts layers, and the observer it records their reads with. */
class HostView(@JvmField val snapshotObserver: ReadObserver)

/** The owner of hosted layers: [onLayerChanged] is called with a layer whose reads changed. */
class LayerHost(@JvmField val ownerView: HostView, @JvmField val onLayerChanged: (Any?) -> Unit)

/** Something that releases a view it holds. */
interface ViewReleaser {
    fun release()
}
