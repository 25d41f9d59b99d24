package com.instabug.library.featuresflags.model

/**
 * Stand-in for the Instabug SDK's feature-flag model (com.instabug.library:instabug-core, not served here): a flag's
 * key and its optional value (variant).
 */
data class IBGFeatureFlag(val key: String, val value: String? = null)
