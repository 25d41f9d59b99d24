package app.reader

import app.logging.AppLogger

/** Success handler of the reader's barcode module install: it logs that the module is ready. */
object InstallSuccessHandler : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        AppLogger.log("ReaderX Barcode module installed")
    }
}
