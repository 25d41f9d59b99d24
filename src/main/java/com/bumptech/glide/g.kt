package com.bumptech.glide

/** The Kotlin files' name for [g_2]. */
typealias g = g_2
