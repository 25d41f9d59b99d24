/*
 * Lets the user edit their profile. onCreate inflates the layout and requests the current profile,
 * handing the response to ProfileForEditCallback along with this activity. showCategoryDialog
 * builds a multi-choice list from categories, pre-checked from selectedCategoryIds, and
 * onActivityResult stores a picked image file in photoFile. submitProfile gathers the form fields,
 * the category ids and an optional base64 photo into one EditProfileRequest, and on success shows
 * a toast and opens the home screen.
 */
package com.bellador.app.ui.activities.setting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bellador.app.R
import com.bellador.app.model.api.base.ApiException
import com.bellador.app.model.api.request.setting.EditProfileRequest
import com.bellador.app.model.api.response.setting.CategoryResponse
import listeners.CategoryChoiceListener
import listeners.DialogListeners
import listeners.ProfileForEditCallback
import databinding.EditProfileBinding
import retrofit2.Callback
import network.ResponseHelper
import unnamed.ErrorLogger
import com.bumptech.glide.Glide as ImageLoader
import retrofit2.Call
import retrofit2.Response
import unnamed.ApiClient as ApiProvider
import files.FileUtils
import com.bellador.app.ui.activities.base.BaseActivity
import navigation.NavigationHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class EditProfileActivity : BaseActivity() , CompoundButton.OnCheckedChangeListener {
    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    val requestCode = 1
    var photoFile: File? = null
    lateinit var binding: EditProfileBinding

    var selectedCategoryIds = ArrayList<Int>()
    var categories = ArrayList<CategoryResponse>()



    fun shouldShowUpButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activty_edit_profile)
        binding.lifecycleOwner = this
        actionBar?.setDisplayHomeAsUpEnabled(shouldShowUpButton())
        binding.loadingView.visibility = View.GONE

        ApiProvider.get(this).getProfileForEdit().enqueue(
            ProfileForEditCallback(
                this
            )
        )


    }

    var profileId: Int = 0


    /**
     * Does nothing once the activity is finishing or destroyed, because a dialog cannot be shown
     * then.
     */
    fun showCategoryDialog() {
        if (isFinishing || isDestroyed) return

        val categoryNames = mutableListOf<String>()
        val categoryIds = mutableListOf<Int>()
        for (category in categories) {
            categoryNames.add(category.name ?: "")
            // A category with no id maps to 0, and a null name maps to an empty label.
            categoryIds.add(category.id?.toInt() ?: 0)
        }

        // checkedItems lines up index by index with categoryNames and categoryIds, so item i is
        // checked when categoryIds[i] is already in selectedCategoryIds.
        val checkedItems = BooleanArray(categoryNames.size)
        for (i in categoryNames.indices) {
            if (selectedCategoryIds.contains(categoryIds[i])) {
                checkedItems[i] = true
            }
        }

        // The listener receives the same checkedItems array and id list that the dialog uses, so
        // an index from a tap refers to the same category in both.
        val listener =
            CategoryChoiceListener(
                this,
                checkedItems,
                categoryIds
            )

        val builder = AlertDialog.Builder(this)
        builder.setTitle("إختر التصنيفات المفضله")
            .setMultiChoiceItems(categoryNames.toTypedArray(), checkedItems, listener)
            .setCancelable(true)
            .setPositiveButton("تم", DialogListeners.POSITIVE)

        val dialog = builder.create()
        dialog.show()
    }


    fun submitProfile(file: File?) {
        // Female takes precedence: female checked gives 1, only male checked gives 0, and neither
        // gives null.
        val isMaleSelected: Int? = if (binding.maleOption.isChecked) 0 else null
        val selectedGender = if (binding.femaleOption.isChecked) 1 else isMaleSelected

        val editProfileRequest = EditProfileRequest(
            binding.firstNameInput.text.toString().trim(),
            binding.lastNameInput.text.toString().trim(),
            selectedGender,
            profileId,
            binding.phoneInput.text.toString().trim(),
            binding.emailInput.text.toString().trim(),
            binding.bioInput.text.toString().trim(),
            selectedCategoryIds
        )

        // Attach the chosen photo as a base64 data URI
        file?.let { file ->
            val bis = FileInputStream(file)
            // Reads the file in 8 KB chunks into memory before encoding it.
            val buffer = ByteArray(1024 * 8)
            val output = ByteArrayOutputStream()
            var n: Int

            try {
                // read returns -1 at end of file; n holds the byte count of each chunk.
                while (bis.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                }

                val imgbyte: ByteArray = output.toByteArray()
                editProfileRequest.b64_Photo = "data:image/png;base64," + Base64.encodeToString(imgbyte, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(e)
                showToast(getString(R.string.error_occurred))
                // This return leaves submitProfile itself, so no request is sent when reading
                // fails, and the finally block still closes the stream.
                return
            } finally {
                bis.close()
            }
        }


        showLoading()

        ApiProvider.get(this).editProfile(editProfileRequest).enqueue(object : Callback<String>{
            override fun onFailure(call: Call<String>, t: Throwable) {
                hideLoading()
                // Only an ApiException produces a toast; any other failure just hides the loading
                // view.
                if (t is ApiException) {
                    val apiException = t
                    if (apiException.localizedMessage != null) {
                        showToast(apiException.localizedMessage!!)
                    } else {
                        showToast(getString(R.string.error_occurred))
                    }
                }
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                hideLoading()
                // The success toast and navigation run only when ResponseHelper.checkResponse
                // accepts the response.
                if (ResponseHelper.checkResponse(response, this, call)) {
                    Toast.makeText(this@EditProfileActivity, R.string.changeProfileSuccess, Toast.LENGTH_SHORT).show()
                    NavigationHelper.openHome(
                        this@EditProfileActivity,
                        true,
                        null
                    )
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            if (data == null) return

            try {
                val uri = data.data
                // The !! throws if the result carries no URI, and only an IOException is caught
                // here.
                val file = FileUtils.getFile(this, uri!!)

                ImageLoader.with(this)
                    .asDrawable()
                    .load(file)
                    .into(binding.profileImage)
                // The file is stored only after Glide has been given it to display.
                photoFile = file
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Changes made in code leave the button unpressed and return here, so setting the other
        // option below does not cascade into further handling.
        if (!buttonView!!.isPressed) {
            return
        }
        // Keeps the two gender options mutually exclusive while still allowing both to be
        // unchecked.
        if (buttonView == binding.maleOption) {
            binding.femaleOption.isChecked = false
        }
        if (buttonView == binding.femaleOption) {
            binding.maleOption.isChecked = false
        }
    }
}
