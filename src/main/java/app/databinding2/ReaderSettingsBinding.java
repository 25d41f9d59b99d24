/*
 * Holds the views of a settings screen: a save button, title, message and footer texts, a Lottie
 * loading animation, a seek bar and a scroll container. The constructor stores each argument once,
 * registers no observable fields, and exposes the single seek bar under a second name,
 * progressBar.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.category.state.ReadingGoalSetFragment;

public abstract class ReaderSettingsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final LottieAnimationView loadingAnimation;
    public final Button saveButton;
    public final AppCompatSeekBar fontSizeSeekBar;
    public final AppCompatSeekBar progressBar;
    public final TextView footerText;
    public final TextView messageText;
    public final ScrollView scrollContainer;
    /**
     * Not final and left null by the constructor, so code reading it must allow for null until it
     * is assigned.
     */
    public ReadingGoalSetFragment viewModel;

    public ReaderSettingsBinding(Object _bindingComponent, View _root,
                                 Button saveButton, TextView titleText,
                                 LottieAnimationView loadingAnimation, TextView messageText,
                                 AppCompatSeekBar fontSizeSeekBar,
                                 ScrollView scrollContainer, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.loadingAnimation = loadingAnimation;
        this.messageText = messageText;
        this.fontSizeSeekBar = fontSizeSeekBar;
        // progressBar is the same object as fontSizeSeekBar; there is no separate progress view.
        this.progressBar = this.fontSizeSeekBar;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
    }

}
