/*
 * Abstract binding for an image-and-text item that the referral screen also reads. The constructor
 * stores five views and gives four of them a second name: copy, referralInfo, achievedCountText
 * and share are the image, title, subtitle and icon. A mutable ReferralFragment model is left for
 * callers to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.payment.flow.ReferralFragment;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public ReferralFragment   model;
    public final ImageView    icon;
    public final ImageView share;
    public final ImageView    image;
    public final ImageView copy;
    public final TextView     date;
    public final TextView     subtitle;
    public final TextView achievedCountText;
    public final TextView title;
    public final TextView referralInfo;

    public ImageTextItemBinding(Object obj, View view, ImageView image, TextView title, TextView subtitle, TextView date, ImageView icon) {
        super(obj, view, 0);
        this.image = image;
        // Each alias refers to the same view object, so a change made through copy also shows up
        // through image.
        this.copy = this.image;
        this.title = title;
        this.referralInfo = this.title;
        this.subtitle = subtitle;
        this.achievedCountText = this.subtitle;
        this.date = date;
        this.icon = icon;
        this.share = this.icon;
    }
}
