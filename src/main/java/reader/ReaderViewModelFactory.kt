/*
 * Supplies a new, unconfigured ReaderViewModel on every call.
 */
package reader

object ReaderViewModelFactory : () -> ReaderViewModel {
    override fun invoke(): ReaderViewModel {
        return ReaderViewModel()
    }
}
