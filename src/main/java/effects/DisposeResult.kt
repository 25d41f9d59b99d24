package effects

import hosting.ViewReleaser

/** What an effect returns: disposing it releases [releaser] ([kind] tells the effects apart). */
class DisposeResult(@JvmField val releaser: Any?, @JvmField val kind: Int) {
    fun dispose() {
        (releaser as? ViewReleaser)?.release()
    }
}
