package share

/** The click action the header hands its share button: kotlin's Function0 under this name. */
typealias ContextGetter = () -> Unit
