/*
 * Holds the views of a welcome screen: the root ConstraintLayout, a ViewPager2, a
 * RegistrationWelcomeHeader and three plain View fields. A subclass passes each one to the
 * constructor, which stores it in a final field that cannot be reassigned later.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final View firstDivider;
	public final ViewPager2 pager;
	public final RegistrationWelcomeHeader header;
	public final View firstSeparator;
	public final View secondSeparator;

	public WelcomeBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, View firstDivider, ViewPager2 pager, RegistrationWelcomeHeader header, View firstSeparator, View secondSeparator) {
		super(_bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
		this.firstDivider = firstDivider;
		this.pager = pager;
		this.header = header;
		this.firstSeparator = firstSeparator;
		this.secondSeparator = secondSeparator;
	}
}
