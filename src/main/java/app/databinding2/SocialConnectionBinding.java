package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.ui.settings.SocialConnectionHolder;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. holder is the bound row.
 */
public abstract class SocialConnectionBinding extends e_2 {

	public final View bottomSeparator;
	public final ConstraintLayout connectedLayout;
	public final TextView statusText;
	public final ConstraintLayout disconnectedLayout;
	public final ImageView originalProfileUrl;
	public final CheckBox shareOnBehalfCheckBox;
	public final Group sharingGroup;
	public final ImageView socialItemImage;
	public final ImageView socialItemImageDisconnected;
	public final TextView nameText;
	public final TextView titleText;
	public final ImageView socialMediaProfile;
	public SocialConnectionHolder holder;

	public SocialConnectionBinding(Object _bindingComponent, View _root, View bottomSeparator, ConstraintLayout connectedLayout, TextView statusText, ConstraintLayout disconnectedLayout, ImageView originalProfileUrl, CheckBox shareOnBehalfCheckBox, Group sharingGroup, ImageView socialItemImage, ImageView socialItemImageDisconnected, TextView nameText, TextView titleText, ImageView socialMediaProfile) {
		super(_root, 0, _bindingComponent);
		this.bottomSeparator = bottomSeparator;
		this.connectedLayout = connectedLayout;
		this.statusText = statusText;
		this.disconnectedLayout = disconnectedLayout;
		this.originalProfileUrl = originalProfileUrl;
		this.shareOnBehalfCheckBox = shareOnBehalfCheckBox;
		this.sharingGroup = sharingGroup;
		this.socialItemImage = socialItemImage;
		this.socialItemImageDisconnected = socialItemImageDisconnected;
		this.nameText = nameText;
		this.titleText = titleText;
		this.socialMediaProfile = socialMediaProfile;
	}
}
