/*
 * Abstract base binding for a home screen; it stores ten views passed in by a subclass's
 * constructor, tracks no observable fields and adds no logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.HeaderView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final RecyclerView booksList;
    public final RecyclerView chaptersList;
    public final HeaderView headerView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView footerText;
    public final RecyclerView sectionList;
    public final TextView moreText;

    /**
     * Parameter names differ from the fields they fill: tracksList becomes booksList, authorsList
     * becomes chaptersList, headerRoot becomes headerView, homeContainer becomes topLayout,
     * stateContainer becomes bottomLayout, footerActionTextView becomes footerText, tagsList
     * becomes sectionList and titleTextView becomes moreText.
     */
    public HomeScreenBinding(Object bindingComponent, View root, ImageView iconImage, TextView titleText, RecyclerView tracksList, RecyclerView authorsList, HeaderView headerRoot, ConstraintLayout homeContainer, ConstraintLayout stateContainer, TextView footerActionTextView, RecyclerView tagsList, TextView titleTextView) {

        super(bindingComponent, root, 0);

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.booksList = tracksList;
        this.chaptersList = authorsList;
        this.headerView = headerRoot;
        this.topLayout = homeContainer;
        this.bottomLayout = stateContainer;
        this.footerText = footerActionTextView;
        this.sectionList = tagsList;
        this.moreText = titleTextView;
    }
}
