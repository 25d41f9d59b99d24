/*
 * Binds the edit-profile form layout: a static map assigns view ids to slots in the array that
 * mapBindings fills, and the private constructor hands those slots to FormBinding. It then creates
 * six SwitchingClickListener objects, each carrying an id from 1 to 6. executeBindings attaches
 * them to six views whenever dirty bit 2 is set, and invalidateAll sets that bit.
 * handleListenerAction takes one of those ids and, only when mFragment is not null, opens an image
 * chooser, a country-code screen, a gender list, a birth-date picker or a country list, or hands a
 * LoadReceiptFileJob to the view model's scope. Dirty flags are read and cleared under the
 * object's lock.
 */
package app.databinding2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelKt;

import com.bellador.app.R;
import com.bellador.app.model.api.response.setting.CountryResponse;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.bumptech.glide.g_2;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.help.CountryCodesFragment;
import app.payment.viewmodel.BirthDateListener;
import app.payment.viewmodel.DialogActionListener;
import app.payment.viewmodel.EditProfileFragment;
import app.payment.viewmodel.EditProfileForm;
import app.payment.viewmodel.LoadReceiptFileJob;
import app.report.ActionDialogClickListener;
import app.registration.CountryCodeSelectedCallback;
import app.persistence.ReaderUtils;
import binding.BindingUtils;

public final class EditProfileBinding extends FormBinding implements ClickHandler {
    /**
     * Maps view ids to indexes 7 through 42 of the array built by mapBindings. Slots 0 to 6 have
     * no entry here, yet the constructor still reads views from them.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final SwitchingClickListener birthDateListener;
    public final SwitchingClickListener countryListener;
    public final SwitchingClickListener avatarListener;
    public final SwitchingClickListener fragmentListener;
    public final SwitchingClickListener submitListener;
    public final SwitchingClickListener genderListener;
    /**
     * Pending-change bits, guarded by synchronized(this). executeBindings only tests bit 2 (value
     * 2).
     */
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.scroll, 7);
        viewIdMap.put(R.id.root, 8);
        viewIdMap.put(R.id.header, 9);
        viewIdMap.put(R.id.profile_pic, 10);
        viewIdMap.put(R.id.explain_issue, 11);
        viewIdMap.put(R.id.user_name_text_layout, 12);
        viewIdMap.put(R.id.user_name_edit_text, 13);
        viewIdMap.put(R.id.error_label_under_name, 14);
        viewIdMap.put(R.id.email_hint, 15);
        viewIdMap.put(R.id.email_layout, 16);
        viewIdMap.put(R.id.email_edit_text, 17);
        viewIdMap.put(R.id.error_label_under_email, 18);
        viewIdMap.put(R.id.communcation_label, 19);
        viewIdMap.put(R.id.enter_contact_method, 20);
        viewIdMap.put(R.id.contact_field, 21);
        viewIdMap.put(R.id.error_label_under_contact, 22);
        viewIdMap.put(R.id.gender_title, 23);
        viewIdMap.put(R.id.gender_unfold_arrow, 24);
        viewIdMap.put(R.id.error_label_under_gender, 25);
        viewIdMap.put(R.id.date_of_birth_title, 26);
        viewIdMap.put(R.id.date_of_birth_unfold_arrow, 27);
        viewIdMap.put(R.id.error_label_under_birth, 28);
        viewIdMap.put(R.id.resident_country_title, 29);
        viewIdMap.put(R.id.resident_country_unfold_arrow, 30);
        viewIdMap.put(R.id.error_label_under_country, 31);
        viewIdMap.put(R.id.bio_layout, 32);
        viewIdMap.put(R.id.bio_edit_text, 33);
        viewIdMap.put(R.id.official_site_layout, 34);
        viewIdMap.put(R.id.official_site_edit_text, 35);
        viewIdMap.put(R.id.facebook_layout, 36);
        viewIdMap.put(R.id.facebook_text, 37);
        viewIdMap.put(R.id.twitter_layout, 38);
        viewIdMap.put(R.id.twitter_text, 39);
        viewIdMap.put(R.id.book_fav, 40);
        viewIdMap.put(R.id.book_fav_title, 41);
        viewIdMap.put(R.id.book_fav_unfold_arrow, 42);
    }

    @SuppressWarnings("WeakerAccess")
    public EditProfileBinding(View root) {
        // 43 is the array size: the highest index in viewIdMap is 42, so every mapped slot fits.
        this(root, mapBindings(root, 43, null, viewIdMap));
    }

    private EditProfileBinding(View root, Object[] views) {
        // Each cast must match the view type stored at that index. For example, index 33
        // (bio_edit_text) is passed as the first TextInputEditText. A layout whose view at an
        // index has another type fails here with ClassCastException.
        super(null, root, (TextInputEditText) views[33], (ConstraintLayout) views[40], (TextView) views[41],
                (TextView) views[1], (EditText) views[21], (ConstraintLayout) views[4], (TextView) views[26],
                (TextInputEditText) views[17], (TextView) views[28], (TextView) views[22], (TextView) views[31],
                (TextView) views[18], (TextView) views[25], (TextView) views[14], (TextInputEditText) views[37],
                (ConstraintLayout) views[3], (TextView) views[23], (HeaderView) views[9],
                (TextInputEditText) views[35], (TextView) views[2], (ImageView) views[10],
                (ConstraintLayout) views[5], (TextView) views[29], (LinearLayout) views[8], (TextView) views[6],
                (ScrollView) views[7], (TextInputEditText) views[39], (TextInputEditText) views[13]);
        // Every bit is marked dirty at first, but the invalidateAll() call at the end of the constructor
        // replaces this with 2.
        mDirtyFlags = -1L;

        // Tags are cleared on five of the six views that executeBindings later gives listeners,
        // and on the root at index 0. The sixth, eleventhLabel, gets a font instead.
        super.secondLabel.setTag(null);
        super.secondLayout.setTag(null);
        super.thirdLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        TextView textView21 = super.eleventhLabel;
        // Sets the font_roman string resource on eleventhLabel through BindingUtils. This is the
        // same view that receives fragmentListener.
        BindingUtils.setFont(textView21, R.string.font_roman);
        super.fourthLayout.setTag(null);
        super.thirteenthLabel.setTag(null);
        // The listeners are created after setRootTag(root) and before invalidateAll(), so the binding pass that invalidateAll()
        // requests attaches listeners that are never null.
        setRootTag(root);
        // Each id matches a case in handleListenerAction: 1 avatar, 2 country-code screen, 3
        // gender, 4 birth date, 5 country, 6 submit.
        this.birthDateListener = new SwitchingClickListener(this, 4, 0);
        countryListener = new SwitchingClickListener(this, 5, 0);
        avatarListener = new SwitchingClickListener(this, 1, 0);
        fragmentListener = new SwitchingClickListener(this, 2, 0);
        submitListener = new SwitchingClickListener(this, 6, 0);
        genderListener = new SwitchingClickListener(this, 3, 0);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and reset in one locked step. A concurrent invalidateAll therefore
        // sets bit 2 again for a later pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After invalidateAll, mDirtyFlags is 2, and 2 & 2 = 2, so the listeners are attached.
        // Once a pass has cleared the flags, 0 & 2 = 0, and nothing is attached again until the
        // next invalidateAll.
        long j1 = j & 2;
        if (j1 != 0) {
            // Wiring: secondLabel picks an avatar, secondLayout the birth date, thirdLayout the
            // gender, eleventhLabel opens the country-code screen, fourthLayout the country, and
            // thirteenthLabel submits.
            super.secondLabel.setOnClickListener(this.avatarListener);
            super.secondLayout.setOnClickListener(this.birthDateListener);
            super.thirdLayout.setOnClickListener(this.genderListener);
            super.eleventhLabel.setOnClickListener(this.fragmentListener);
            super.fourthLayout.setOnClickListener(this.countryListener);
            super.thirteenthLabel.setOnClickListener(this.submitListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 from the constructor before
            // invalidateAll replaces it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other bits are dropped. 2 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void handleListenerAction(int id) {
        Calendar maxDate, minDate;
        DateFormat df;
        Date date;
        Calendar dob;
        int value;
        // Read once into a local. Every case does nothing when it is null, so clicks before a
        // fragment is bound have no effect.
        EditProfileFragment editProfileFragment = mFragment;
        try {
            switch (id) {
                case 1: { // avatarListener
                    if (editProfileFragment != null) {
                        Intent intent = new Intent();
                        // Any image MIME type is accepted through ACTION_GET_CONTENT, and the
                        // request is wrapped in a chooser with a fixed title string.
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // The picked image comes back to the fragment under the view model's
                        // request code (mode).
                        editProfileFragment.startActivityForResult(Intent.createChooser(intent, "اختر صوره"),
                                editProfileFragment.getViewModel().mode);
                    }
                    break;
                }
                case 2: { // fragmentListener
                    if (editProfileFragment != null) {
                        // The selection callback goes into a static field of CountryCodesFragment,
                        // shared by all its instances, before the new instance is added.
                        CountryCodesFragment.countryCodeCallback = new CountryCodeSelectedCallback(editProfileFragment, 1);
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = ReaderUtils.beginTransaction(editProfileFragment.requireActivity());
                        // beginTransaction may return null. In that case no screen is added, but
                        // the g_2.Z call below still runs.
                        if (fragmentTransaction != null) {
                            fragmentTransaction.add(android.R.id.content, new CountryCodesFragment(), null);
                            // commitAllowingStateLoss commits even after the activity's state has
                            // been saved. If the state is later restored, the transaction may be
                            // lost.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        g_2.Z(editProfileFragment.getBinding().root);
                    }
                    break;
                }
                case 3: { // genderListener
                    if (editProfileFragment != null) {
                        // Two fixed option strings, in this order. DialogActionListener receives
                        // this same list instance, with 0 as its first argument.
                        ArrayList<String> stringList = new ArrayList<String>();
                        stringList.add("ذكر");
                        stringList.add("أنثى");
                        String g1 = editProfileFragment.getString(R.string.gender);
                        editProfileFragment.showListDialog(g1, stringList, new DialogActionListener(0, editProfileFragment, stringList));
                    }
                    break;
                }
                case 4: { // birthDateListener
                    if (editProfileFragment != null) {
                        // maxDate only sets the day the dialog opens on, which is 25 years before
                        // now. The range the user can select runs from minDate, 120 years back, up
                        // to the current time set by setMaxDate.
                        maxDate = Calendar.getInstance();
                        maxDate.add(Calendar.YEAR, -25);
                        minDate = Calendar.getInstance();
                        minDate.add(Calendar.YEAR, -120);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(editProfileFragment.requireActivity(), R.style.SpinnerDatePickerDialog, new BirthDateListener(editProfileFragment), maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
                        DatePicker datePicker = datePickerDialog.getDatePicker();
                        Date currentDate = new Date();
                        // setMaxDate and setMinDate take milliseconds since the epoch, hence the
                        // getTime() calls.
                        datePicker.setMaxDate(currentDate.getTime());
                        datePickerDialog.getDatePicker().setMinDate(minDate.getTime().getTime());
                        EditProfileForm editProfileForm = editProfileFragment.getViewModel().draft;
                        // When the draft already holds a birth date, the picker moves to it,
                        // replacing the 25-years-back starting date.
                        if (editProfileForm.birthDate != null) {
                            // The stored date must be in yyyy-MM-dd form. Otherwise parse throws
                            // ParseException, which reaches the catch below and is rethrown
                            // unchecked. Calendar.MONTH is zero-based, as updateDate expects, so a
                            // March date is passed as month 2.
                            df = new SimpleDateFormat("yyyy-MM-dd");
                            EditProfileForm editProfileForm2 = editProfileFragment.getViewModel().draft;
                            date = df.parse(editProfileForm2.birthDate);
                            dob = Calendar.getInstance();
                            dob.setTime(date);
                            value = dob.get(Calendar.YEAR);
                            int value2 = dob.get(Calendar.MONTH);
                            int value3 = dob.get(Calendar.DAY_OF_MONTH);
                            datePickerDialog.getDatePicker().updateDate(value, value2, value3);
                        }
                        datePickerDialog.show();
                    }
                    break;
                }
                case 5: { // countryListener
                    if (editProfileFragment != null) {
                        ArrayList<String> namesList = new ArrayList<>();
                        // The cast requires countries to be an ArrayList at run time; any other
                        // List type throws ClassCastException. namesList keeps the iteration order
                        // of countries, so position n in the dialog is position n in countries.
                        ArrayList<CountryResponse> arrayList = (ArrayList<CountryResponse>) editProfileFragment.getViewModel().countries;
                        Iterator<CountryResponse> arrayListIterator = arrayList.iterator();
                        while (arrayListIterator.hasNext()) {
                            CountryResponse nextCountry = arrayListIterator.next();
                            namesList.add(nextCountry.getArabicName());
                        }
                        // The dialog title is a fixed string, and the click listener is built with
                        // the fragment and 5.
                        editProfileFragment.showListDialog("اختر البلد / المنطقة", namesList, new ActionDialogClickListener(editProfileFragment, 5));
                    }
                    break;
                }
                case 6: { // submitListener
                    if (editProfileFragment != null) {
                        // The view model's scope, the IO dispatcher, 0, a lambda and 2 are passed
                        // to xw.f_2.h. The lambda runs a new LoadReceiptFileJob for the fragment
                        // with the continuation it receives.
                        xw.f_2.h(ViewModelKt.getViewModelScope(editProfileFragment.getViewModel()), kotlinx.coroutines.Dispatchers.getIO(), 0,
                                (scope, continuation) -> new LoadReceiptFileJob(editProfileFragment).invoke((kotlin.coroutines.Continuation) continuation), 2);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the ParseException from case 4, leaves this method as the
            // original object. rethrow never returns, so this throw only lets the block end in a
            // throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a failed date parse) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the exact object caught is
        // what propagates.
        throw (T) thrown;
    }
}
