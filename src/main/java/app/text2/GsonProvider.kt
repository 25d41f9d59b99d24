package app.text2

import com.google.gson.j_2

object GsonProvider : () -> Any? {
    /**
     * Returns a new j_2 instance on every call; nothing is cached.
     */
    operator override fun invoke() = j_2()
}
