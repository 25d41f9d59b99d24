package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.help.HowToCreditCardGoogleFragment;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound help screen.
 * It is the help screen's RecyclerScreenBinding under the impl's name: the list, the two labels and the button are the same views.
 */
public abstract class HowToLinkAccountBindingBase extends RecyclerScreenBinding {

	public final RecyclerView creditCards;
	public final TextView instLabel1;
	public final TextView instLabel2;
	public final ImageButton backButton;
	public final ImageView takeMeImage;
	public HowToCreditCardGoogleFragment fragment;

	public HowToLinkAccountBindingBase(Object _bindingComponent, View _root, RecyclerView creditCards, TextView instLabel1, TextView instLabel2, ImageButton backButton, ImageView takeMeImage, Button takeMeButton) {
		super(_bindingComponent, _root, creditCards, instLabel1, instLabel2, backButton, takeMeImage, takeMeButton);
		this.creditCards = creditCards;
		this.instLabel1 = instLabel1;
		this.instLabel2 = instLabel2;
		this.backButton = backButton;
		this.takeMeImage = takeMeImage;
	}
}
