package app.persistence

/** Asks TaggedHolder for its kind-7 form: both slots empty. */
class HolderConfig
