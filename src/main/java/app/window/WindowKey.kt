package app.window

/** A key made of three 32-bit unsigned parts, highest first. */
class WindowKey(@JvmField val high: Long, @JvmField val middle: Long, @JvmField val low: Long)
