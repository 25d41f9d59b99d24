package platforms

/** The development platform a crash report names (Unity or Flutter with its version; both null for a native app). */
class PlatformInfo {
    @JvmField var owner: Any? = null
    @JvmField var platform: String? = null
    @JvmField var version: String? = null
}
