/*
 * Holds the profile form's views in final fields set once by the constructor, which takes 28 views
 * and fills 50 fields. Twenty-two of the fields are second names for a view already stored, so a
 * text, error or visibility change made through one name shows through its pair. Nothing here
 * binds data or reacts to input, and mFragment is a plain field that stays null until assigned,
 * with no rebind scheduled.
 */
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

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. The unnamed views are named by their order among the views of their kind; mFragment is the bound profile form.
 */
public abstract class FormBinding extends ViewDataBinding {

	public final TextInputEditText bioEditText;
	public final TextInputEditText firstInput;
	public final ConstraintLayout bookFav;
	public final ConstraintLayout firstLayout;
	/**
	 * bookFavTitle is also firstLabel; secondLabel has no descriptive name.
	 */
	public final TextView bookFavTitle;
	public final TextView firstLabel;
	public final TextView secondLabel;
	/**
	 * contactField is a plain EditText, not a TextInputEditText like the other inputs, and
	 * noteInput is the same view.
	 */
	public final EditText contactField;
	public final EditText noteInput;
	/**
	 * secondLayout, thirdLayout and fourthLayout arrive under these ordinal names and get no
	 * second field.
	 */
	public final ConstraintLayout secondLayout;
	public final TextView dateOfBirthTitle;
	public final TextView thirdLabel;
	public final TextInputEditText emailEditText;
	public final TextInputEditText secondInput;
	/**
	 * The six error labels, under birth, contact, country, email, gender and name, are also
	 * fourthLabel to ninthLabel in that order.
	 */
	public final TextView errorLabelUnderBirth;
	public final TextView fourthLabel;
	public final TextView errorLabelUnderContact;
	public final TextView fifthLabel;
	public final TextView errorLabelUnderCountry;
	public final TextView sixthLabel;
	public final TextView errorLabelUnderEmail;
	public final TextView seventhLabel;
	public final TextView errorLabelUnderGender;
	public final TextView eighthLabel;
	public final TextView errorLabelUnderName;
	public final TextView ninthLabel;
	/**
	 * facebookText, officialSiteEditText, twitterText and userNameEditText are also thirdInput
	 * through sixthInput, after bioEditText and emailEditText as first and second.
	 */
	public final TextInputEditText facebookText;
	public final TextInputEditText thirdInput;
	public final ConstraintLayout thirdLayout;
	public final TextView genderTitle;
	public final TextView tenthLabel;
	public final HeaderView header;
	public final HeaderView headerView;
	public final TextInputEditText officialSiteEditText;
	public final TextInputEditText fourthInput;
	/**
	 * eleventhLabel arrives under that name and has no second field.
	 */
	public final TextView eleventhLabel;
	/**
	 * profilePic is also avatarImage.
	 */
	public final ImageView profilePic;
	public final ImageView avatarImage;
	public final ConstraintLayout fourthLayout;
	public final TextView residentCountryTitle;
	public final TextView twelfthLabel;
	public final LinearLayout rootLayout;
	public final TextView thirteenthLabel;
	/**
	 * A TextView, not a Button; it is the same object as thirteenthLabel.
	 */
	public final TextView sendButton;
	public final ScrollView scroll;
	public final ScrollView scrollView;
	public final TextInputEditText twitterText;
	public final TextInputEditText fifthInput;
	public final TextInputEditText userNameEditText;
	public final TextInputEditText sixthInput;
	public EditProfileFragment mFragment;

	/**
	 * Of the 28 parameters, the six TextView error labels run in a row, so a swapped argument
	 * compiles and puts a view under the wrong name.
	 */
	public FormBinding(Object _bindingComponent, View _root, TextInputEditText bioEditText, ConstraintLayout bookFav, TextView bookFavTitle, TextView secondLabel, EditText contactField, ConstraintLayout secondLayout, TextView dateOfBirthTitle, TextInputEditText emailEditText, TextView errorLabelUnderBirth, TextView errorLabelUnderContact, TextView errorLabelUnderCountry, TextView errorLabelUnderEmail, TextView errorLabelUnderGender, TextView errorLabelUnderName, TextInputEditText facebookText, ConstraintLayout thirdLayout, TextView genderTitle, HeaderView header, TextInputEditText officialSiteEditText, TextView eleventhLabel, ImageView profilePic, ConstraintLayout fourthLayout, TextView residentCountryTitle, LinearLayout rootLayout, TextView thirteenthLabel, ScrollView scroll, TextInputEditText twitterText, TextInputEditText userNameEditText) {
		// 0 means no observable fields for this binding.
		super(_bindingComponent, _root, 0);
		this.bioEditText = bioEditText;
		// Every alias reads the field assigned just before it; moving an alias above its source
		// stops the final field from compiling.
		this.firstInput = this.bioEditText;
		this.bookFav = bookFav;
		this.firstLayout = this.bookFav;
		this.bookFavTitle = bookFavTitle;
		this.firstLabel = this.bookFavTitle;
		this.secondLabel = secondLabel;
		this.contactField = contactField;
		this.noteInput = this.contactField;
		this.secondLayout = secondLayout;
		this.dateOfBirthTitle = dateOfBirthTitle;
		this.thirdLabel = this.dateOfBirthTitle;
		this.emailEditText = emailEditText;
		this.secondInput = this.emailEditText;
		this.errorLabelUnderBirth = errorLabelUnderBirth;
		this.fourthLabel = this.errorLabelUnderBirth;
		this.errorLabelUnderContact = errorLabelUnderContact;
		this.fifthLabel = this.errorLabelUnderContact;
		this.errorLabelUnderCountry = errorLabelUnderCountry;
		this.sixthLabel = this.errorLabelUnderCountry;
		this.errorLabelUnderEmail = errorLabelUnderEmail;
		this.seventhLabel = this.errorLabelUnderEmail;
		this.errorLabelUnderGender = errorLabelUnderGender;
		this.eighthLabel = this.errorLabelUnderGender;
		this.errorLabelUnderName = errorLabelUnderName;
		this.ninthLabel = this.errorLabelUnderName;
		this.facebookText = facebookText;
		this.thirdInput = this.facebookText;
		this.thirdLayout = thirdLayout;
		this.genderTitle = genderTitle;
		this.tenthLabel = this.genderTitle;
		this.header = header;
		// header and headerView are one HeaderView.
		this.headerView = this.header;
		this.officialSiteEditText = officialSiteEditText;
		this.fourthInput = this.officialSiteEditText;
		this.eleventhLabel = eleventhLabel;
		this.profilePic = profilePic;
		this.avatarImage = this.profilePic;
		this.fourthLayout = fourthLayout;
		this.residentCountryTitle = residentCountryTitle;
		this.twelfthLabel = this.residentCountryTitle;
		this.rootLayout = rootLayout;
		this.thirteenthLabel = thirteenthLabel;
		this.sendButton = this.thirteenthLabel;
		this.scroll = scroll;
		this.scrollView = this.scroll;
		this.twitterText = twitterText;
		this.fifthInput = this.twitterText;
		this.userNameEditText = userNameEditText;
		// The last pair; after this line every final field is assigned, as Java requires before
		// the constructor returns.
		this.sixthInput = this.userNameEditText;
	}
}
