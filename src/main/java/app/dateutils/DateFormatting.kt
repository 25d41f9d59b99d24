package app.dateutils

import com.bumptech.glide.g_2

/** A server date as the review rows show it (day-month-year); an empty string when there is none. */
fun String?.formatDate(): String = g_2.C(this, "dd-MM-yyyy")
