/*
 * Holds typed references to the views of one account-form layout so callers can reach each view
 * through a final field. The constructor passes the binding component and root to ViewDataBinding
 * with zero observed fields, then stores each view argument in its field. Two views are also
 * reachable under a second field name: the root container as cardLayout and the first icon as
 * arrowIcon. The class is abstract, so a concrete subclass supplies every view through this
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public abstract class AccountFormBinding extends ViewDataBinding {

    public static final int defaultValue = 0;
    public final AppCompatImageView firstIcon;
    public final ConstraintLayout headerLayout;
    public final HelveticaTextView firstTitle;
    public final HelveticaTextView firstSubtitle;
    public final LinearLayout fieldsLayout;
    public final HelveticaTextView secondTitle;
    public final ImageView avatarImage;
    public final AppCompatImageView secondIcon;
    public final LinearLayout fifthLayout;
    public final HelveticaTextView thirdTitle;
    public final ConstraintLayout rootContainer;
    public final AppCompatImageView fourthIcon;
    public final EditText firstInput;
    public final LinearLayout fourthLayout;
    public final AppCompatImageView thirdIcon;
    public final EditText secondInput;
    public final LinearLayout detailsLayout;
    public final LinearLayout thirdLayout;
    public final HelveticaTextView fourthTitle;
    /** The same views under the names the book list screens read: the card (id container) and its arrow (id itemArrow). */
    public final ConstraintLayout cardLayout;
    public final AppCompatImageView arrowIcon;

    /**
     * Parameter order differs from the field declaration order, and many parameters share a type
     * (five LinearLayouts, five HelveticaTextViews, four AppCompatImageViews, two
     * ConstraintLayouts, two EditTexts). A caller that swaps two arguments of the same type still
     * compiles but stores each view in the other's field.
     */
    public AccountFormBinding(Object _bindingComponent, View _root,
                              ConstraintLayout headerLayout,
                              LinearLayout fieldsLayout, ConstraintLayout rootContainer,
                              EditText firstInput, EditText secondInput,
                              AppCompatImageView firstIcon,
                              HelveticaTextView firstTitle,
                              HelveticaTextView firstSubtitle,
                              ImageView avatarImage,
                              LinearLayout detailsLayout,
                              AppCompatImageView secondIcon,
                              HelveticaTextView secondTitle,
                              LinearLayout thirdLayout, LinearLayout fourthLayout,
                              AppCompatImageView thirdIcon,
                              HelveticaTextView thirdTitle,
                              LinearLayout fifthLayout, AppCompatImageView fourthIcon,
                              HelveticaTextView fourthTitle) {
        // The 0 is the count of observable fields handed to ViewDataBinding, so this binding
        // tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.fieldsLayout = fieldsLayout;
        this.rootContainer = rootContainer;
        // cardLayout and rootContainer hold the same object, so a listener or visibility change
        // made through either name applies to the one view.
        this.cardLayout = rootContainer;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        // arrowIcon is the same object as firstIcon; the two fields can never point to different
        // views.
        this.arrowIcon = firstIcon;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.avatarImage = avatarImage;
        this.detailsLayout = detailsLayout;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.fifthLayout = fifthLayout;
        this.fourthIcon = fourthIcon;
        this.fourthTitle = fourthTitle;
    }
}
