/*
 * Takes the response to the edit-profile request and fills the activity's form from it. On success
 * it sets the text fields, gender choice, selected categories and photo, attaches the buttons'
 * click actions and then starts a second request for the category list. Either request failing
 * shows an error through the activity; the form is left unfilled when the first one fails.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.model.api.response.setting.CategoryResponse;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;
import com.bellador.app.ui.activities.setting.EditProfileActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import databinding.EditProfileBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.AppUtils;

/**
 * Fills the legacy edit-profile form with the profile to edit, wires its buttons (photo, categories, save)
 * and loads the category choices; a failed request shows its error.
 */
public final class ProfileForEditCallback implements Callback<GetProfileForEditResponse> {
    private final EditProfileActivity activity;

    public ProfileForEditCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetProfileForEditResponse> call, Response<GetProfileForEditResponse> response) {
        GetProfileForEditResponse profile = response.body();
        // An unsuccessful response or one without a body shows the generic error and leaves the
        // form and buttons unwired.
        if (!response.isSuccessful() || profile == null) {
            activity.hideLoadingAndShowMessage(activity.getString(R.string.error_occurred));
            return;
        }
        EditProfileBinding binding = activity.getBinding();
        binding.firstNameInput.setText(profile.getUserName());
        binding.phoneInput.setText(profile.getPhoneNumber());
        binding.emailInput.setText(profile.getEmail());
        binding.bioInput.setText(profile.getBiography());
        Integer gender = profile.getGender();
        // A null gender leaves both options unchecked.
        binding.maleOption.setChecked(gender != null && gender == 0);
        binding.femaleOption.setChecked(gender != null && gender == 1);
        // The activity's listeners are attached only after setChecked, so filling in the stored
        // gender does not trigger them.
        binding.maleOption.setOnCheckedChangeListener(activity);
        binding.femaleOption.setOnCheckedChangeListener(activity);
        // With no categories in the response the activity's current selection is kept; otherwise
        // it is replaced by the stored ids.
        if (profile.getCategories() != null) {
            activity.getSelectedCategoryIds().clear();
            activity.getSelectedCategoryIds().addAll(profile.getCategories());
        }
        if (profile.getPhotoUrl() != null) {
            Glide.with(activity).load(profile.getPhotoUrl()).into(binding.profileImage);
        }
        // The picked image comes back through the activity's onActivityResult, under
        // getRequestCode().
        binding.profileImage.setOnClickListener(v -> activity.startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), activity.getRequestCode()));
        binding.categoriesButton.setOnClickListener(v -> activity.showCategoryDialog());
        // The photo file is read at click time, so a photo picked after this callback is included.
        binding.saveButton.setOnClickListener(v -> activity.submitProfile(activity.getPhotoFile()));
        // The category choices are loaded only once the profile has loaded.
        ApiClient.get(activity).getBookCategories().enqueue(new Callback<ArrayList<CategoryResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<CategoryResponse>> call, Response<ArrayList<CategoryResponse>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    activity.getCategories().clear();
                    activity.getCategories().addAll(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CategoryResponse>> call, Throwable t) {
                // A failed category request only shows a toast; the form stays filled.
                activity.showToast(AppUtils.errorMessage(activity, t));
            }
        });
    }

    @Override
    public void onFailure(Call<GetProfileForEditResponse> call, Throwable t) {
        activity.hideLoadingAndShowMessage(AppUtils.errorMessage(activity, t));
    }
}
