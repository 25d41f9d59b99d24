/*
 * Shows a list of country codes in a recycler view. setupViews applies the app font to the layout
 * and reads the codes from resources with CharClass.getCountryCodes. It hands them to a
 * MultiViewTypeAdapter together with a CountryCodeSelectedCallback bound to this fragment.
 */
package app.help;

import app.registration.CountryCodeSelectedCallback;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.bellador.app.R;

import java.util.ArrayList;

import app.databinding2.RecyclerBindingBase;
import app.adapter2.MultiViewTypeAdapter;
import app.book.navigation.FontHelper;
import app.tasks.CharClass;
import app.basefragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodesFragment extends BaseFragment {
    public static CountryCodeCallback countryCodeCallback;
    public RecyclerBindingBase binding;

    public final int getPagerIndex() {
        return 0;
    }

    public final boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.country_codes_fragment;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        this.binding = (RecyclerBindingBase) this.requireBinding();
        FontHelper.applyToViewGroup((ViewGroup) binding.getRoot());
        RecyclerBindingBase recyclerBindingBase = this.binding;
        if (recyclerBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // The list is rebuilt from resources on every setupViews call rather than kept between
        // views.
        ArrayList countryCodes = CharClass.getCountryCodes(resources);
        CountryCodeSelectedCallback callback = new CountryCodeSelectedCallback(this, 0x2);
        MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(countryCodes, callback);
        recyclerBindingBase.recyclerView.setAdapter(multiViewTypeAdapter);
    }
}
