package app.text2

import com.google.gson.Gson

object GsonProvider : () -> Any? {
    /**
     * Returns a new Gson instance on every call; nothing is cached.
     */
    operator override fun invoke() = Gson()
}
