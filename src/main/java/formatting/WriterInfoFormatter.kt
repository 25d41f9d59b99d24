package formatting

/** The line under a writer's name on the writer screen. */
object WriterInfoFormatter {
    /**
     * The writer's years and country: "1900 - 1980، مصر". A missing or blank part is left out with
     * its separator, so a living writer gets "1950، مصر" and a writer with no data an empty line.
     */
    @JvmStatic
    fun lifeSummary(birthYear: String?, country: String?, deathYear: String?): String {
        val years = listOfNotNull(birthYear?.takeIf { it.isNotBlank() }, deathYear?.takeIf { it.isNotBlank() })
            .joinToString(" - ")
        return listOfNotNull(years.ifEmpty { null }, country?.takeIf { it.isNotBlank() }).joinToString("، ")
    }
}
