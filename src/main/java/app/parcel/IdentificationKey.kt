package app.parcel

/** Keys of identification entries that more than one collector sends. */
enum class IdentificationKey(val key: String) {
    DEVICE_ID("device_id"),
}
