package remote

/**
 * Remote flags of the subscribe page. The remote config defaults (res/xml/bellador_remote_config.xml)
 * set none of them, so each keeps its default here.
 */
object RemoteFlags {
    /** Which subscribe page shows: 0 the packages list, 1 the trial offer. */
    @JvmField
    var trialVariant: Long = 0L
}
