/*
 * Binding for the publisher screen that hands all its views to MainTabsBaseBinding and keeps eight
 * of them again under the names the screen reads.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;

import app.databinding2.MainTabsBaseBinding;

/**
 * Binding of activity_publisher under its layout's name, with the views under the names the
 * publisher screen reads; its implementation is PublisherDetailsBinding.
 */
public abstract class ActivityPublisherBinding extends MainTabsBaseBinding {
    public final ImageView coverImage;
    public final TextView description;
    public final ImageView facebookButton;
    public final ImageView websiteButton;
    public final ImageView profileImage;
    public final TextView publisherName;
    public final PagerSlidingTabStrip tabIndicator;
    public final ImageView twitterButton;

    /**
     * Each field aliases the argument of matching role, e.g. backgroundImage becomes coverImage
     * and officialUrl becomes websiteButton; sectionsPager reaches only the superclass and gets no
     * field here.
     */
    public ActivityPublisherBinding(Object bindingComponent, View root, ImageView backgroundImage,
            TextView descriptionText, ImageView facebookUrl, ImageView officialUrl, ImageView publisherImage,
            TextView publisherNameText, PagerSlidingTabStrip sections, ViewPager2 sectionsPager, ImageView twitterUrl) {
        // The superclass receives the views first, in this constructor's own order, before the
        // fields below are set; reordering these arguments would hand views to the wrong roles.
        super(bindingComponent, root, backgroundImage, descriptionText, facebookUrl, officialUrl, publisherImage,
                publisherNameText, sections, sectionsPager, twitterUrl);
        this.coverImage = backgroundImage;
        this.description = descriptionText;
        this.facebookButton = facebookUrl;
        this.websiteButton = officialUrl;
        this.profileImage = publisherImage;
        this.publisherName = publisherNameText;
        this.tabIndicator = sections;
        this.twitterButton = twitterUrl;
    }
}
