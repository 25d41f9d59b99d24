package keyderivation

/** Asks for the concatenation key derivation with its defaults (SHA-256 from the default providers). */
class DerivationOptions
