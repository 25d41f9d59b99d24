package com.bellador.reader.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.bellador.app.R;
import com.bellador.reader.ui.base.BaseActivity;

import java.util.Locale;

import app.reader.databinding.DrawerLayoutBinding;
import app.reader.events.EventHolder;
import app.reader.events.ReaderCreated;
import app.reader.events.ReaderDestroyed;
import app.reader.events.ReaderResumed;

import reader.ReaderViewModel;

/**
 * The e-book reader screen. ReaderUtils starts it (SINGLE_TOP | CLEAR_TOP) with the book in extra
 * "book_arg" and the start page in "START_INDEX". It inflates reader_activity (the drawer with the
 * table of contents around the page list) and tells the application through the event bus when it
 * is created, resumed and destroyed, which starts the reader's sync (MainApplication.onMessageEvent).
 */
public class ReaderActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    private ReaderViewModel viewModel;
    /** The drawer around the page list; ReaderActivitySetup inflates reader_activity into it. */
    public DrawerLayoutBinding binding;

    /** The reader's state for this screen; it survives configuration changes. */
    public ReaderViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ReaderViewModel.class);
        }
        return viewModel;
    }

    /** The reader's view model under the name most of the reader's files use. */
    public ReaderViewModel getVm() {
        return getViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screenshots of the book are blocked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        n2.b_2.d(this, R.layout.reader_activity);
        my.d_2.b().e(new EventHolder(new ReaderCreated(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        my.d_2.b().e(new EventHolder(new ReaderResumed(this)));
    }

    @Override
    public void onDestroy() {
        my.d_2.b().e(new EventHolder(ReaderDestroyed.INSTANCE));
        super.onDestroy();
    }

    /** True when the book opened is a sample (the user is not subscribed). */
    public boolean isPreviewAvailable() {
        return !getIntent().getBooleanExtra("IS_USER_SUBSCRIBED", false);
    }

    /** brightness 0..1; a negative value follows the system. */
    public void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
    }

    public static Locale resolveLocale(ReaderActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    /** The string resId in the given locale, formatted with args. */
    public static String getLocalizedString(Context context, Context base, int resId, Locale locale, Object[] args) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resId, args);
    }
}
