/*
 * Turns the draft's chosen profile file into base64 text and then saves the profile. The file is
 * compressed on the IO dispatcher with JpegCompressConfig. On any exception, the error is logged
 * and the uncompressed file is encoded instead. In both cases, SaveProfileCoroutine is then
 * launched on the main dispatcher in the view model's scope.
 */
package app.payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.billing4.AppUtils
import id.zelory.compressor.Compressor
import com.bellador.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadReceiptFileJob(private val owner: EditProfileFragment) {
    suspend fun invoke() {
        try {
            val context = MainApplication.appContext
            val chosenFile = owner.viewModel.draft!!.chosenProfileFile!!
            val compressedFile = withContext(Dispatchers.IO) {
                Compressor.compress(context!!, chosenFile, compressionPatch = JpegCompressConfig)
            }
            owner.viewModel.draft!!.base64Image = app.billing4.AppUtils.fileToBase64(compressedFile)
        } catch (t: Exception) {
            app.util5.AppUtils.logException(t)
            owner.viewModel.draft!!.base64Image = app.billing4.AppUtils.fileToBase64(owner.viewModel.draft!!.chosenProfileFile)
        }
        owner.viewModel.viewModelScope.launch(Dispatchers.Main) {
            SaveProfileCoroutine(owner, null).invoke(this, null)
        }
    }
}
