package com.bellador.app.model.api.request.abjjadayah

/** What a report of abuse is about; its name is sent with the report. */
enum class ReportAbuseTypes {
    user,
    review,
    quote,
    newsFeed,
}
