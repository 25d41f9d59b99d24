package app.payment.viewmodel;

import android.view.View;

import com.bellador.app.R;

import app.basefragment.BaseFragment;
import app.databinding2.DisclosureBinding;
import app.databinding2.DisclosureBindingImpl;

/**
 * Fragment for the "App Disclosure" screen.
 * Displays a message regarding how the app collects installed apps data.
 */
public final class AppDisclosureFragment extends BaseFragment {
    public DisclosureBinding bi;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_discosure;
    }

    @Override
    public void setupViews() {
        // requireBinding must return a DisclosureBindingImpl for this layout. Any other binding
        // class fails this cast with ClassCastException.
        DisclosureBindingImpl bindingImpl = (DisclosureBindingImpl) (bi = (DisclosureBinding) requireBinding());
        // Attach this fragment to the binding and schedule a rebind
        bindingImpl.fragment = this;
        // The dirty flag is set under the binding's own lock, and before requestRebind, so the
        // scheduled rebind sees the fragment as changed.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();

        // Set the disclosure message text
        bi.messageText.setText("Bookly collectcs installed applications to enable security measures against malicious activities and to protect against content theft while using the reader.\n" +
                "\n" +
                "يقوم بوكلي بجمع وتخزين التطبيقات المحمّلة على الجهاز لاتخاذ التدابير الأمنية ضد أي نشاطات ضارة ولحماية المحتوى أثناء استخدام القارئ الإلكتروني.\n");

        // The back button pops the disclosure's back-stack entry, as Back does.
        View back = bi.getRoot().findViewById(R.id.back_button);
        back.setVisibility(shouldShowBackButton() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> onBackRequested());
    }

    public boolean shouldShowBackButton() {
        return true;
    }

    public int getHeaderRes() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
