package app.formatting

import app.billing4.AppUtils

/** The short period name of a package id (see AppUtils.getPeriodShortName). */
fun String.getPeriodShortName(): String = AppUtils.getPeriodShortName(this)
