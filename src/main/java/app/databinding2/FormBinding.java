package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.payment.viewmodel.EditProfileFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.google.android.material.textfield.TextInputEditText;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. The unnamed views are named by their order among the views of their kind; mFragment is the bound profile form.
 */
public abstract class FormBinding extends e_2 {

	public final TextInputEditText bioEditText;
	public final ConstraintLayout bookFav;
	public final TextView bookFavTitle;
	public final TextView secondLabel;
	public final EditText contactField;
	public final ConstraintLayout secondLayout;
	public final TextView dateOfBirthTitle;
	public final TextInputEditText emailEditText;
	public final TextView errorLabelUnderBirth;
	public final TextView errorLabelUnderContact;
	public final TextView errorLabelUnderCountry;
	public final TextView errorLabelUnderEmail;
	public final TextView errorLabelUnderGender;
	public final TextView errorLabelUnderName;
	public final TextInputEditText facebookText;
	public final ConstraintLayout thirdLayout;
	public final TextView genderTitle;
	public final HeaderView header;
	public final TextInputEditText officialSiteEditText;
	public final TextView eleventhLabel;
	public final ImageView profilePic;
	public final ConstraintLayout fourthLayout;
	public final TextView residentCountryTitle;
	public final LinearLayout rootLayout;
	public final TextView thirteenthLabel;
	public final ScrollView scroll;
	public final TextInputEditText twitterText;
	public final TextInputEditText userNameEditText;
	public EditProfileFragment mFragment;

	public FormBinding(Object _bindingComponent, View _root, TextInputEditText bioEditText, ConstraintLayout bookFav, TextView bookFavTitle, TextView secondLabel, EditText contactField, ConstraintLayout secondLayout, TextView dateOfBirthTitle, TextInputEditText emailEditText, TextView errorLabelUnderBirth, TextView errorLabelUnderContact, TextView errorLabelUnderCountry, TextView errorLabelUnderEmail, TextView errorLabelUnderGender, TextView errorLabelUnderName, TextInputEditText facebookText, ConstraintLayout thirdLayout, TextView genderTitle, HeaderView header, TextInputEditText officialSiteEditText, TextView eleventhLabel, ImageView profilePic, ConstraintLayout fourthLayout, TextView residentCountryTitle, LinearLayout rootLayout, TextView thirteenthLabel, ScrollView scroll, TextInputEditText twitterText, TextInputEditText userNameEditText) {
		super(_root, 0, _bindingComponent);
		this.bioEditText = bioEditText;
		this.bookFav = bookFav;
		this.bookFavTitle = bookFavTitle;
		this.secondLabel = secondLabel;
		this.contactField = contactField;
		this.secondLayout = secondLayout;
		this.dateOfBirthTitle = dateOfBirthTitle;
		this.emailEditText = emailEditText;
		this.errorLabelUnderBirth = errorLabelUnderBirth;
		this.errorLabelUnderContact = errorLabelUnderContact;
		this.errorLabelUnderCountry = errorLabelUnderCountry;
		this.errorLabelUnderEmail = errorLabelUnderEmail;
		this.errorLabelUnderGender = errorLabelUnderGender;
		this.errorLabelUnderName = errorLabelUnderName;
		this.facebookText = facebookText;
		this.thirdLayout = thirdLayout;
		this.genderTitle = genderTitle;
		this.header = header;
		this.officialSiteEditText = officialSiteEditText;
		this.eleventhLabel = eleventhLabel;
		this.profilePic = profilePic;
		this.fourthLayout = fourthLayout;
		this.residentCountryTitle = residentCountryTitle;
		this.rootLayout = rootLayout;
		this.thirteenthLabel = thirteenthLabel;
		this.scroll = scroll;
		this.twitterText = twitterText;
		this.userNameEditText = userNameEditText;
	}
}
