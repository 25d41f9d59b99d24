package runtime

/** A value holder that observers can read; [setValue] replaces the value. */
open class StateValue(private var current: Any?) {
    fun getValue(): Any? = current

    fun setValue(value: Any?) {
        current = value
    }
}

/**
 * The block that a layer's reads are observed through: kind 3 draws the layer in [first] anew
 * ([second] is its host).
 */
class ObserverLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        (first as? hosting.HostedLayer)?.update()
    }
}
