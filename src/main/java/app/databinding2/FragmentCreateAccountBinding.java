/*
 * Stores the views of an account-creation welcome screen: a ViewPager2, a
 * RegistrationWelcomeHeader and three plain View dots. The constructor assigns them once and
 * registers no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
    public final RegistrationWelcomeHeader welcomeHeader;
    public final View firstDot;
    public final View secondDot;
    public final View thirdDot;
    public final ViewPager2 welcomePager;

    /**
     * firstDot, secondDot and thirdDot are all plain Views, so only argument position tells them
     * apart.
     */
    public FragmentCreateAccountBinding(Object _bindingComponent, View _root,
                                       ViewPager2 welcomePager,
                                       RegistrationWelcomeHeader welcomeHeader,
                                       View firstDot, View secondDot, View thirdDot) {
        super(_bindingComponent, _root, 0);
        this.welcomePager = welcomePager;
        this.welcomeHeader = welcomeHeader;
        this.firstDot = firstDot;
        this.secondDot = secondDot;
        this.thirdDot = thirdDot;
    }

}
