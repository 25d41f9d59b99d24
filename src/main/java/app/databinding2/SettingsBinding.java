/*
 * Declares the views of a settings screen, among them account and language layouts, an item list,
 * a subscription card and a logout button, plus a public slot for the settings activity. A
 * concrete subclass supplies the layout mapping and binding logic, and must pass every view in its
 * constructor position.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.custom_view.headers.HeaderView;
import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;

public abstract class SettingsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout accountLayout;
    public final HeaderView header;
    public final LinearLayout languageLayout;
    public final RecyclerView itemsList;
    public final MySubscriptionCard subscriptionCard;
    public final Button logoutButton;
    public NewSettingsActivity activity;

    public SettingsBinding (
            Object bindingComponent,
            View root,
            Button headerHelper,
            Button acguiredVar,
            ConstraintLayout rootLayout,
            LinearLayout accountLayout,
            Button thankYouMsg,
            HeaderView header,
            Button divider3,
            LinearLayout accountVerifiedLay,
            Button divider4,
            Button divider6,
            RecyclerView itemsList,
            Button divider5,
            MySubscriptionCard subscriptionCard,
            Button divider7,
            Button logoutButton
    ) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.accountLayout = accountLayout;
        this.header = header;
        // languageLayout takes the accountVerifiedLay argument, so a caller supplies the language
        // layout in that position.
        this.languageLayout = accountVerifiedLay;
        this.itemsList = itemsList;
        this.subscriptionCard = subscriptionCard;
        this.logoutButton = logoutButton;

    }
}
