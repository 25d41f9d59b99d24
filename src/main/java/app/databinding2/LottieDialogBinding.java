package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import cancellation.SemiTransInfoFragment;
import com.airbnb.lottie.LottieAnimationView;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound progress dialog.
 */
public abstract class LottieDialogBinding extends e_2 {

	public final LottieAnimationView cButtonSize;
	public final Button returnButton;
	public final TextView cTitle;
	public final TextView cScale;
	public SemiTransInfoFragment fragment;

	public LottieDialogBinding(Object _bindingComponent, View _root, LottieAnimationView cButtonSize, Button returnButton, TextView cTitle, TextView cScale) {
		super(_root, 0, _bindingComponent);
		this.cButtonSize = cButtonSize;
		this.returnButton = returnButton;
		this.cTitle = cTitle;
		this.cScale = cScale;
	}
}
