/*
 * Reports the window extensions vendor API level, or 0 when the extensions classes are missing or
 * the device reports the operation as unsupported.
 */
package app.window

import androidx.window.extensions.WindowExtensionsProvider

object WindowVendorApi {

    private val TAG = WindowVendorApi::class.simpleName

    @JvmStatic
    fun getVendorApiLevel(): Int {
        val vendorApiLevel = try {
            WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
        } catch (e: NoClassDefFoundError) {
            0
        } catch (e: UnsupportedOperationException) {
            0
        }
        return vendorApiLevel
    }
}
