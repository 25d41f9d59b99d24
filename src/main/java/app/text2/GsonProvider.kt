package app.text2

import xr.AliasNaming

object GsonProvider : () -> Any? {
    /**
     * Returns a new Gson instance on every call; nothing is cached.
     */
    operator override fun invoke() = AliasNaming.gson()
}
