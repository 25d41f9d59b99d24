/*
 * Lets the user switch eight notification options by tapping icons. Each option is a
 * channel-and-topic pair stored as a boolean preference. For the tapped icon, the binding class
 * calls togglePreference and then updateIcon. togglePreference leaves the new value in the shared
 * checked field, and that value is passed to updateIcon, so the two calls must come in that order.
 */
package com.bellador.app.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;

import unnamed.PreferenceUtils;

public class SettingsNotificationsFragment extends Fragment {

    /**
     * Reads the stored value with a default of false, flips it, writes it back and keeps it in
     * checked. For a key that was never written, false becomes true, so the first tap turns the
     * option on.
     */
    public final void togglePreference(String PREFERENCE_KEY) {
        checked = PreferenceUtils.getBoolean(getContext(), PREFERENCE_KEY, false);
        checked = !checked;
        PreferenceUtils.putBoolean(getContext(), PREFERENCE_KEY, checked);
    }

    @BindView(R.id.abjjademail)
    public ImageView abjjademail;

    @BindView(R.id.abjjadmobile)
    public ImageView abjjadmobile;

    @BindView(R.id.shareemail)
    public ImageView shareemail;

    @BindView(R.id.sharemobile)
    public ImageView sharemobile;

    @BindView(R.id.commentemail)
    public ImageView commentemail;

    @BindView(R.id.commentmobile)
    public ImageView commentmobile;

    @BindView(R.id.agreeemail)
    public ImageView agreeemail;

    @BindView(R.id.agreemobile)
    public ImageView agreemobile;

    /**
     * Picks the drawable by the key's channel: the four email keys map to the email icons and the
     * four mobile keys to the mobile icons, each in its selected form when checked is true. For
     * example, an email key with checked true sets ic_action_email_selected. A key that matches no
     * case leaves drawableId at 0, so the image stays unchanged.
     */
    public final void updateIcon(ImageView imageView, String PREFERENCE_KEY, boolean checked) {
        int drawableId = 0;
        switch (PREFERENCE_KEY) {
            case "PREFS_NOTIFICATIONS_BELLADOR_EMAIL":
            case "PREFS_NOTIFICATIONS_SHARE_EMAIL":
            case "PREFS_NOTIFICATIONS_COMMENT_EMAIL":
            case "PREFS_NOTIFICATIONS_AGREE_EMAIL":
                drawableId = checked ? R.drawable.ic_action_email_selected : R.drawable.ic_action_email;
                break;

            case "PREFS_NOTIFICATIONS_BELLADOR_MOBILE":
            case "PREFS_NOTIFICATIONS_SHARE_MOBILE":
            case "PREFS_NOTIFICATIONS_COMMENT_MOBILE":
            case "PREFS_NOTIFICATIONS_AGREE_MOBILE":
                drawableId = checked ? R.drawable.ic_action_mobile_selected : R.drawable.ic_action_mobile;
                break;

        }
        if (drawableId != 0)
            imageView.setImageResource(drawableId);
    }

    /**
     * Released in onDestroyView; it must not be unbound twice.
     */
    public Unbinder unbinder;

    public SettingsNotificationsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the result of the latest togglePreference call. It is shared by all eight icons and is
     * meaningful only right after a toggle.
     */
    public boolean checked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_notifications, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
