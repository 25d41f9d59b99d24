package addquote

/**
 * Creates a new [AddQuoteViewModel].
 */
internal object QuoteViewModelInitializer : Function0<AddQuoteViewModel> {
    /**
     * Each call builds a fresh instance with no arguments; nothing is cached here.
     */
    override fun invoke(): AddQuoteViewModel =
        AddQuoteViewModel()
}
