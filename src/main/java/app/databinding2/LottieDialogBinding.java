package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import cancellation.SemiTransInfoFragment;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound progress dialog.
 */
public abstract class LottieDialogBinding extends ViewDataBinding {

	public final LottieAnimationView cButtonSize;
	public final Button returnButton;
	public final TextView cTitle;
	public final TextView cScale;
	public SemiTransInfoFragment fragment;

	public LottieDialogBinding(Object _bindingComponent, View _root, LottieAnimationView cButtonSize, Button returnButton, TextView cTitle, TextView cScale) {
		super(_bindingComponent, _root, 0);
		this.cButtonSize = cButtonSize;
		this.returnButton = returnButton;
		this.cTitle = cTitle;
		this.cScale = cScale;
	}
}
