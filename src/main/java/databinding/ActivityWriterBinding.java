/*
 * Keeps the writer screen's views as public final fields, each set once by the constructor from
 * the argument in the matching position, so a subclass must pass its views in that order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;

import app.databinding2.LayoutBookHeaderRatingBinding;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_writer: the writer header, the included rating header
 * (layout_book_header_rating) and the sections pager, under the names the writer screen reads; its
 * implementation is WriterProfileBinding.
 */
public abstract class ActivityWriterBinding extends ViewDataBinding {
    public final TextView writerDetails;
    public final ImageView facebookButton;
    public final LinearLayout bioSection;
    public final ImageView websiteButton;
    /**
     * bookHeaderRating and ratingHeader hold the same included binding object, so either name
     * reaches the same views.
     */
    public final LayoutBookHeaderRatingBinding bookHeaderRating;
    public final LayoutBookHeaderRatingBinding ratingHeader;
    public final PagerSlidingTabStrip tabIndicator;
    public final ViewPager2 viewPager;
    public final ImageView twitterButton;
    public final TextView writerBio;
    public final ImageView writerImage;
    public final TextView writerName;

    /**
     * Arguments are stored without checks, so a null argument leaves a null field; several share a
     * type, so swapping two of them still compiles but binds the wrong view.
     */
    public ActivityWriterBinding(Object bindingComponent, View root, TextView birthDeathText, ImageView facebookUrl,
            LinearLayout layoutAboutWriter, ImageView officialUrl, LayoutBookHeaderRatingBinding bookHeaderRating,
            PagerSlidingTabStrip sections, ViewPager2 sectionsPager, ImageView twitterUrl, TextView writerBio,
            ImageView writerImage, TextView writerName) {
        // The 1 is the base's count of local observable fields; this class registers no observer
        // itself.
        super(bindingComponent, root, 1);
        // Field names differ from parameter names: birthDeathText becomes writerDetails,
        // facebookUrl facebookButton, layoutAboutWriter bioSection, officialUrl websiteButton,
        // sections tabIndicator, sectionsPager viewPager, twitterUrl twitterButton.
        this.writerDetails = birthDeathText;
        this.facebookButton = facebookUrl;
        this.bioSection = layoutAboutWriter;
        this.websiteButton = officialUrl;
        this.bookHeaderRating = bookHeaderRating;
        this.ratingHeader = bookHeaderRating;
        this.tabIndicator = sections;
        this.viewPager = sectionsPager;
        this.twitterButton = twitterUrl;
        this.writerBio = writerBio;
        this.writerImage = writerImage;
        this.writerName = writerName;
    }
}
