/*
 * Wires a ProfileFragment to its inflated profile layout. The constructor finds twenty-three views
 * by id and stores them in the fragment's fields. For eight clickable views it also installs a
 * debounced listener that calls the matching fragment method. It keeps its own reference to each
 * clicked view so unbind can remove those listeners after nulling the fragment's fields. Unbind
 * may run only once per binding.
 */
package com.bellador.app.ui.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null means the bindings are gone.
     */
    public ProfileFragment target;

    /**
     * Clicked views are held here apart from the fragment's fields for two reasons. The
     * reading-now and show-all-books labels have no fragment field at all. Every clicked view
     * still needs its listener removed in unbind.
     */
    public View viewShowMoreAbjadeyyat;
    public View viewSaySomethingTo;
    public View viewFollowUnfollow;
    public View viewMoreIcon;
    public View viewRead;
    public View viewWillRead;
    public View viewShowMoreReadingNow;
    public View viewShowMoreReadings;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // Reused for each view that has both a field and a click method, so one lookup serves the
        // cast and the listener.
        View view;
        target.llUserAbjjadyat = Utils.castView(Utils.findRequiredView(source, R.id.llUserAbjjadyat, "field 'llUserAbjjadyat'"), R.id.llUserAbjjadyat, "field 'llUserAbjjadyat'", LinearLayout.class);
        target.layoutEmptyBoxAbjadeyyat = Utils.findRequiredView(source, R.id.layoutEmptyBoxAbjadeyyat, "field 'layoutEmptyBoxAbjadeyyat'");
        // The description names both the field and the method, so a missing view reports
        // everything that depended on it.
        view = Utils.findRequiredView(source, R.id.btnShowMoreAbjadeyyat, "field 'btnShowMoreAbjadeyyat' and method 'showMoreAbjjadyat'");
        target.btnShowMoreAbjadeyyat = Utils.castView(view, R.id.btnShowMoreAbjadeyyat, "field 'btnShowMoreAbjadeyyat'", TextView.class);
        viewShowMoreAbjadeyyat = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a quick double tap calls showMoreAbjjadyat once. The listener captures the
        // constructor's final target rather than the field, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMoreAbjjadyat();
            }
        });
        target.username = Utils.castView(Utils.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'", TextView.class);
        target.memberSince = Utils.castView(Utils.findRequiredView(source, R.id.memberSince, "field 'memberSince'"), R.id.memberSince, "field 'memberSince'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saySomethingTo, "field 'saySomethingTo' and method 'saySomething'");
        target.saySomethingTo = Utils.castView(view, R.id.saySomethingTo, "field 'saySomethingTo'", TextView.class);
        viewSaySomethingTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saySomething();
            }
        });
        // Bound as a ToggleButton, which flips its own checked state during the click before this
        // listener runs. follow() therefore sees the new state.
        view = Utils.findRequiredView(source, R.id.follow_unfollow, "field 'followUnfollow' and method 'follow'");
        target.followUnfollow = Utils.castView(view, R.id.follow_unfollow, "field 'followUnfollow'", ToggleButton.class);
        viewFollowUnfollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.follow();
            }
        });
        // The more icon only forwards the tap to onMoreIcon.
        view = Utils.findRequiredView(source, R.id.moreIcon, "field 'moreIcon' and method 'onMoreIcon'");
        target.moreIcon = Utils.castView(view, R.id.moreIcon, "field 'moreIcon'", ImageView.class);
        viewMoreIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreIcon();
            }
        });
        // The avatar must be the circular image view class from the shape image library, or the
        // cast fails.
        target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'", CircularImageView.class);
        target.about = Utils.castView(Utils.findRequiredView(source, R.id.about, "field 'about'"), R.id.about, "field 'about'", TextView.class);
        // These layouts are found but not cast, so any view class is accepted for them.
        target.layoutFollowers = Utils.findRequiredView(source, R.id.layoutFollowers, "field 'layoutFollowers'");
        target.layoutFollowing = Utils.findRequiredView(source, R.id.layoutFollowing, "field 'layoutFollowing'");
        target.layoutRate = Utils.findRequiredView(source, R.id.layoutRate, "field 'layoutRate'");
        target.layoutReview = Utils.findRequiredView(source, R.id.layoutReview, "field 'layoutReview'");
        target.llReadingNow = Utils.castView(Utils.findRequiredView(source, R.id.llReadingNow, "field 'llReadingNow'"), R.id.llReadingNow, "field 'llReadingNow'", LinearLayout.class);
        target.readingSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.readingSwitcher, "field 'readingSwitcher'"), R.id.readingSwitcher, "field 'readingSwitcher'", ViewSwitcher.class);
        // The read and will-read radios report taps through click listeners rather than a
        // checked-change listener. A tap on a radio that is already checked is therefore still
        // delivered to its method.
        view = Utils.findRequiredView(source, R.id.read_radio, "field 'read' and method 'readClicked'");
        target.read = Utils.castView(view, R.id.read_radio, "field 'read'", RadioButton.class);
        viewRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.readClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.will_read_radio, "field 'willRead' and method 'willReadClicked'");
        target.willRead = Utils.castView(view, R.id.will_read_radio, "field 'willRead'", RadioButton.class);
        viewWillRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.willReadClicked();
            }
        });
        // Containers for the read and to-read sections. Only their existence is required, not a
        // particular class.
        target.layoutProfileUserReadToRead = Utils.findRequiredView(source, R.id.layoutProfileUserReadToRead, "field 'layoutProfileUserReadToRead'");
        target.layoutEmptyBoxReadToRead = Utils.findRequiredView(source, R.id.layoutEmptyBoxReadToRead, "field 'layoutEmptyBoxReadToRead'");
        target.includeWillReadBooks = Utils.findRequiredView(source, R.id.includeWillReadBooks, "field 'includeWillReadBooks'");
        target.includeReadBooks = Utils.findRequiredView(source, R.id.includeReadBooks, "field 'includeReadBooks'");
        target.loadingHelperView = Utils.castView(Utils.findRequiredView(source, R.id.loadingHelperView, "field 'loadingHelperView'"), R.id.loadingHelperView, "field 'loadingHelperView'", LoadingHelperView.class);
        // This label has no fragment field. It is looked up only to attach the click, and
        // viewShowMoreReadingNow is its only reference here.
        view = Utils.findRequiredView(source, R.id.tvReadingNow, "method 'showMoreReadingNow'");
        viewShowMoreReadingNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMoreReadingNow();
            }
        });
        // Same pattern as the reading-now label: tvShowAllBooks exists only to route taps to
        // showMoreReadings.
        view = Utils.findRequiredView(source, R.id.tvShowAllBooks, "method 'showMoreReadings'");
        viewShowMoreReadings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMoreReadings();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of unbind clear the
        // fragment while this binding already reports itself cleared.
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment can outlive its view, so every bound field is nulled to drop references to
        // the old views.
        target.llUserAbjjadyat = null;
        target.layoutEmptyBoxAbjadeyyat = null;
        target.btnShowMoreAbjadeyyat = null;
        target.username = null;
        target.memberSince = null;
        target.saySomethingTo = null;
        target.followUnfollow = null;
        target.moreIcon = null;
        target.userImage = null;
        target.about = null;
        target.layoutFollowers = null;
        target.layoutFollowing = null;
        target.layoutRate = null;
        target.layoutReview = null;
        target.llReadingNow = null;
        target.readingSwitcher = null;
        target.read = null;
        target.willRead = null;
        target.layoutProfileUserReadToRead = null;
        target.layoutEmptyBoxReadToRead = null;
        target.includeWillReadBooks = null;
        target.includeReadBooks = null;
        target.loadingHelperView = null;

        // Each listener holds the fragment, so removing them breaks the link from the old views
        // back to it.
        viewShowMoreAbjadeyyat.setOnClickListener(null);
        viewShowMoreAbjadeyyat = null;
        viewSaySomethingTo.setOnClickListener(null);
        viewSaySomethingTo = null;
        viewFollowUnfollow.setOnClickListener(null);
        viewFollowUnfollow = null;
        viewMoreIcon.setOnClickListener(null);
        viewMoreIcon = null;
        viewRead.setOnClickListener(null);
        viewRead = null;
        viewWillRead.setOnClickListener(null);
        viewWillRead = null;
        viewShowMoreReadingNow.setOnClickListener(null);
        viewShowMoreReadingNow = null;
        viewShowMoreReadings.setOnClickListener(null);
        viewShowMoreReadings = null;
    }
}
