package pricing

/** The price type stored with a local audio book: "FREE" for a free book, "PAID" for any other. */
object PriceTypes {
    const val FREE = "FREE"
    const val PAID = "PAID"

    @JvmStatic
    fun fromFreeFlag(isFree: Boolean?): String = if (isFree == true) FREE else PAID
}
