/*
 * Abstract data binding that holds the controls of a player layout. These are title, subtitle,
 * author, elapsed and duration texts, play, next, previous and two seek buttons, a buffering
 * ProgressBar and a media3 DefaultTimeBar. The constructor forwards the binding component and root
 * to ViewDataBinding with no observed fields, then stores each view in its final field in argument
 * order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public abstract class AudioPlayerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final AppCompatImageView playButton;
    public final TextView durationView;
    public final HelveticaTextView authorView;
    public final TextView elapsedView;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView previousButton;
    public final ProgressBar bufferingBar;
    public final AppCompatImageView seekBackButton;
    public final AppCompatImageView seekForwardButton;
    public final DefaultTimeBar timeBar;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The four TextView and five AppCompatImageView parameters are matched only by position.
     * textView goes to titleView, textView2 to durationView, textView3 to elapsedView and
     * textView4 to subtitleView. A caller that swaps two of them still compiles but fills the
     * wrong fields.
     */
    public AudioPlayerBinding(final Object bindingComponent, final View root, final TextView textView, final AppCompatImageView imageView, final TextView textView2, final HelveticaTextView helveticaTextView, final TextView textView3, final AppCompatImageView imageView2, final AppCompatImageView imageView3, final ProgressBar progressBar, final AppCompatImageView imageView4, final AppCompatImageView imageView5, final DefaultTimeBar defaultTimeBar, final TextView textView4) {
        super(bindingComponent, root, 0);
        this.titleView = textView;
        this.playButton = imageView;
        this.durationView = textView2;
        this.authorView = helveticaTextView;
        this.elapsedView = textView3;
        this.nextButton = imageView2;
        this.previousButton = imageView3;
        this.bufferingBar = progressBar;
        this.seekBackButton = imageView4;
        this.seekForwardButton = imageView5;
        this.timeBar = defaultTimeBar;
        this.subtitleView = textView4;
    }
}
