/*
 * Responds to global layout passes for many unrelated views and screens: kind picks the branch,
 * and target is the object that branch casts to. Kinds 0, 1, 2 and 4 show or dismiss popups
 * depending on whether their anchor or host is visible. These, together with kinds 5 and 6 and the
 * default branch, never unregister, so they run on every layout. Most other kinds remove this
 * listener on their first run and do one-time work: opening a spinner, recording a button's
 * resting position, syncing a tab strip, resizing an image or a drawer, or sliding a panel up from
 * the bottom. The default branch decides which edge inset scrims a NavigationView draws, based on
 * where it sits on screen and in its window.
 */
package app.ui.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.bellador.app.ui.custom_view.fab.DraggableFloatingActionButton;
import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.android.material.navigation.NavigationView;

import app.databinding2.ButtonPairBinding;
import app.databinding2.CardPaymentBinding;
import app.databinding2.CategoriesBaseBinding;
import app.databinding2.CreationDragCardBinding;
import app.databinding2.FragmentCreationMainBinding;
import app.databinding2.LoaderListBinding;
import app.databinding2.ProgressListBinding;
import app.databinding2.PromoCodeBindingBase;
import app.databinding2.ChoseFromFragmentBinding;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SubscribeBaseBinding;

import app.util2.AppHelpers;

import java.util.List;

import app.reader.layout.LayoutHelper;

import app.reader.databinding.DrawerLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Branch selector; any value outside 0 to 21 falls to the NavigationView branch. target must
     * match the type the chosen branch casts to, or onGlobalLayout throws ClassCastException.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; kind 0 expects a List of ListPopupWindow.
     */
    public final Object target;

    public LayoutListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The cascading menu's own classes are private to appcompat; its list of popup
                // windows stands for it here.
                List<ListPopupWindow> popups = (List<ListPopupWindow>) obj;
                // Only the first popup's state decides for the whole list. When it is showing and
                // not modal, every popup follows its anchor's visibility together; an empty list
                // does nothing.
                if (popups.size() > 0 && popups.get(0).isShowing()) {
                    if (!popups.get(0).isModal()) {
                        View anchor = popups.get(0).getAnchorView();
                        if (anchor != null && anchor.isShown()) {
                            for (ListPopupWindow popup : popups) {
                                // Calling show on a popup that is already showing repositions it
                                // to the anchor's new layout.
                                popup.show();
                            }
                        } else {
                            for (ListPopupWindow popup : popups) {
                                popup.dismiss();
                            }
                        }
                    }
                }
                return;
            case 1:
                ListPopupWindow dropdown = (ListPopupWindow) obj;
                // Modal popups and popups that are not showing are left alone.
                if (dropdown.isShowing() && !dropdown.isModal()) {
                    View view2 = dropdown.getAnchorView();
                    if (view2 != null && view2.isShown()) {
                        dropdown.show();
                        return;
                    } else {
                        dropdown.dismiss();
                        return;
                    }
                }
                break;
            case 2:
                ActivityChooserView activityChooserView = (ActivityChooserView) obj;
                // Acts only while the popup is open: it closes the popup once the chooser view is
                // no longer shown, and otherwise re-shows it so it follows the view.
                if (activityChooserView.isShowingPopup()) {
                    if (!activityChooserView.isShown()) {
                        activityChooserView.dismissPopup();
                        return;
                    }
                    activityChooserView.showPopup();
                    return;
                }
                break;
            case 3:
                AppCompatSpinner spinner = (AppCompatSpinner) obj;
                // The spinner's popup is opened only if it is not already showing, so repeated
                // layouts do not reopen it.
                // performClick shows the popup only when it is not showing.
                spinner.performClick();
                ViewTreeObserver viewTreeObserverA = spinner.getViewTreeObserver();
                if (viewTreeObserverA != null) {
                    viewTreeObserverA.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 4:
                ListPopupWindow popup = (ListPopupWindow) obj;
                View view = popup.getAnchorView();
                // The anchor must be attached and have some part visible; getGlobalVisibleRect
                // returns false when the view is fully clipped or hidden. Precondition: the popup
                // has an anchor view, since it is used without a null check.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(new Rect())) {
                    popup.show();
                    return;
                } else {
                    popup.dismiss();
                    return;
                }
            case 5:
                // Compose is not in this build; its root view is redrawn after each layout.
                View composeView = (View) obj;
                // invalidate only schedules a redraw, not a new layout, so running on every layout
                // does not feed back into itself.
                composeView.invalidate();
                return;
            case 6:
                // Only dereferences target, so a null target throws NullPointerException; nothing
                // else happens.
                obj.getClass();
                return;
            case 7:
                DraggableFloatingActionButton button = (DraggableFloatingActionButton) obj;
                // Unregistered first, so the position is captured once, from the first completed
                // layout.
                button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // -1 marks a default that has not been set; a value that is already set is kept
                // rather than overwritten by the current position.
                if (button.defaultX == -1.0f) {
                    button.defaultX = button.getX();
                }
                if (button.defaultY == -1.0f) {
                    button.defaultY = button.getY();
                    return;
                }
                return;
            case 8:
                PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) obj;
                tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Matches the strip's position to the pager's current page, then scrolls with
                // offset 0 so that tab itself is brought into view.
                tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
                PagerSlidingTabStrip.scrollToChild(tabStrip, tabStrip.currentPosition, 0);
                return;
            case 9:
                app.category.SeeAllMainContentFragment categoriesFragment = (app.category.SeeAllMainContentFragment) obj;
                CategoriesBaseBinding categoriesBaseBinding = categoriesFragment.bi;
                // While the binding is null, the listener stays registered and this branch runs
                // again on the next layout.
                if (categoriesBaseBinding != null) {
                    // The laid-out y is read before the container is moved, because it is where
                    // the animation must end.
                    float rootYPosition = categoriesBaseBinding.container.getY();
                    CategoriesBaseBinding binding = categoriesFragment.bi;
                    Intrinsics.checkNotNull(binding);
                    binding.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CategoriesBaseBinding binding2 = categoriesFragment.bi;
                    Intrinsics.checkNotNull(binding2);
                    float screenHeight = AppHelpers.getDecorViewHeight(categoriesFragment.getActivity());
                    // (height - y) + y equals the height itself. For example, a decor height of
                    // 2000 and a y of 300 give 2000, so the container starts at the decor view's
                    // bottom edge and animates up to 300 while fading to alpha 1.
                    float f = (screenHeight - rootYPosition) + rootYPosition;
                    binding2.container.setY(f);
                    CategoriesBaseBinding binding3 = categoriesFragment.bi;
                    Intrinsics.checkNotNull(binding3);
                    binding3.container.animate().alpha(1.0f).y(rootYPosition).start();
                    return;
                }
                return;
            case 10:
                app.account.devices.AccountLimitPerDeviceFragment loaderListFragment = (app.account.devices.AccountLimitPerDeviceFragment) obj;
                LoaderListBinding binding4 = loaderListFragment.binding;
                // Same slide-in as the categories branch, applied to this fragment's container and
                // also guarded on a non-null binding.
                if (binding4 != null) {
                    float rootYPosition2 = binding4.container.getY();
                    LoaderListBinding binding5 = loaderListFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LoaderListBinding binding6 = loaderListFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    float screenHeight2 = AppHelpers.getDecorViewHeight(loaderListFragment.getActivity());
                    float f2 = (screenHeight2 - rootYPosition2) + rootYPosition2;
                    binding6.container.setY(f2);
                    LoaderListBinding binding7 = loaderListFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.container.animate().alpha(1.0f).y(rootYPosition2).start();
                    return;
                }
                return;
            case 11:
                app.account.devices.RegisteredDevicesFragment progressListFragment = (app.account.devices.RegisteredDevicesFragment) obj;
                ProgressListBinding binding8 = progressListFragment.binding;
                // Same null guard and slide-in, for the progress list's container.
                if (binding8 != null) {
                    float rootYPosition3 = binding8.container.getY();
                    ProgressListBinding binding9 = progressListFragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    binding9.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ProgressListBinding binding10 = progressListFragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    float screenHeight3 = AppHelpers.getDecorViewHeight(progressListFragment.getActivity());
                    float f3 = (screenHeight3 - rootYPosition3) + rootYPosition3;
                    binding10.container.setY(f3);
                    ProgressListBinding binding11 = progressListFragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    binding11.container.animate().alpha(1.0f).y(rootYPosition3).start();
                    return;
                }
                return;
            case 12:
                app.renlatix.PaymentReminderFragment imageFragment = (app.renlatix.PaymentReminderFragment) obj;
                imageFragment.getBinding().imageView1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Scales the image height to the view's width while keeping the notification
                // image's aspect ratio. For example, width 300, image height 200 and image width
                // 600 give 60000 / 600 = 100. Multiplying before dividing keeps integer precision;
                // a zero image width throws ArithmeticException, and a null size fails
                // checkNotNull.
                int width = imageFragment.getBinding().imageView1.getWidth();
                Integer imageHeight = imageFragment.getViewModel().getInAppNotification().getImageHeight();
                Intrinsics.checkNotNull(imageHeight);
                int imageWidth = width * imageHeight.intValue();
                Integer imageWidth2 = imageFragment.getViewModel().getInAppNotification().getImageWidth();
                Intrinsics.checkNotNull(imageWidth2);
                int height2 = imageWidth / imageWidth2.intValue();
                imageFragment.getBinding().imageView1.getLayoutParams().height = height2;
                // The new height takes effect only after requestLayout; this listener is already
                // removed, so it does not run again.
                imageFragment.getBinding().imageView1.requestLayout();
                return;
            case 13:
                app.share.ShareCreationFragment listScreenFragment = (app.share.ShareCreationFragment) obj;
                FragmentCreationMainBinding binding12 = listScreenFragment.shareBinding;
                if (binding12 != null) {
                    float rootYPosition4 = binding12.dragCard.getY();
                    FragmentCreationMainBinding binding13 = listScreenFragment.shareBinding;
                    Intrinsics.checkNotNull(binding13);
                    binding13.dragCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FragmentCreationMainBinding binding14 = listScreenFragment.shareBinding;
                    Intrinsics.checkNotNull(binding14);
                    // The start height comes from g_2.G here instead of
                    // AppHelpers.getDecorViewHeight, and f4 equals that value by the same
                    // arithmetic as the other slide-ins.
                    float screenHeight4 = com.bumptech.glide.g_2.G(listScreenFragment.getActivity());
                    float f4 = (screenHeight4 - rootYPosition4) + rootYPosition4;
                    binding14.dragCard.setY(f4);
                    FragmentCreationMainBinding binding15 = listScreenFragment.shareBinding;
                    Intrinsics.checkNotNull(binding15);
                    binding15.dragCard.animate().alpha(1.0f).y(rootYPosition4).start();
                    return;
                }
                return;
            case 14:
                cancellation.CancellationFragment buttonPairFragment = (cancellation.CancellationFragment) obj;
                // Unlike the null-guarded branches, the binding is used directly, so this branch
                // assumes it exists when layout runs.
                float rootYPosition5 = buttonPairFragment.getBinding().container.getY();
                buttonPairFragment.getBinding().container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ButtonPairBinding binding16 = buttonPairFragment.getBinding();
                float screenHeight5 = AppHelpers.getDecorViewHeight(buttonPairFragment.getActivity());
                float f5 = (screenHeight5 - rootYPosition5) + rootYPosition5;
                binding16.container.setY(f5);
                buttonPairFragment.getBinding().container.animate().alpha(1.0f).y(rootYPosition5).start();
                return;
            case 15:
                app.help.ChoseFromFragment recyclerListFragment = (app.help.ChoseFromFragment) obj;
                // Same slide-in, applied to the recycler binding's root layout.
                float rootYPosition6 = recyclerListFragment.getRecyclerBinding().rootLayout.getY();
                recyclerListFragment.getRecyclerBinding().rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ChoseFromFragmentBinding binding17 = recyclerListFragment.getRecyclerBinding();
                float screenHeight6 = AppHelpers.getDecorViewHeight(recyclerListFragment.getActivity());
                float f6 = (screenHeight6 - rootYPosition6) + rootYPosition6;
                binding17.rootLayout.setY(f6);
                recyclerListFragment.getRecyclerBinding().rootLayout.animate().alpha(1.0f).y(rootYPosition6).start();
                return;
            case 16:
                app.ui.subscription.SubBenefitsFragment simpleLayoutFragment = (app.ui.subscription.SubBenefitsFragment) obj;
                // Same slide-in, applied to the binding's root view.
                float rootYPosition7 = simpleLayoutFragment.getBi().root.getY();
                simpleLayoutFragment.getBi().root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SimpleLayoutBinding binding18 = simpleLayoutFragment.getBi();
                float screenHeight7 = AppHelpers.getDecorViewHeight(simpleLayoutFragment.getActivity());
                float f7 = (screenHeight7 - rootYPosition7) + rootYPosition7;
                binding18.root.setY(f7);
                simpleLayoutFragment.getBi().root.animate().alpha(1.0f).y(rootYPosition7).start();
                return;
            case 17:
                app.ui.subscription.SubStagesFragment dragCardFragment = (app.ui.subscription.SubStagesFragment) obj;
                // Same slide-in, applied to the drag card.
                float rootYPosition8 = dragCardFragment.getBi().dragCard.getY();
                dragCardFragment.getBi().dragCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CreationDragCardBinding binding19 = dragCardFragment.getBi();
                float screenHeight8 = AppHelpers.getDecorViewHeight(dragCardFragment.getActivity());
                float f8 = (screenHeight8 - rootYPosition8) + rootYPosition8;
                binding19.dragCard.setY(f8);
                dragCardFragment.getBi().dragCard.animate().alpha(1.0f).y(rootYPosition8).start();
                return;
            case 18:
                app.zaltevex.pending.ChangePackageFragment promoCodeFragment = (app.zaltevex.pending.ChangePackageFragment) obj;
                // Same slide-in, applied to the content layout.
                float rootYPosition9 = promoCodeFragment.getPackageBinding().contentLayout.getY();
                promoCodeFragment.getPackageBinding().contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PromoCodeBindingBase binding20 = promoCodeFragment.getPackageBinding();
                float screenHeight9 = AppHelpers.getDecorViewHeight(promoCodeFragment.getActivity());
                float f9 = (screenHeight9 - rootYPosition9) + rootYPosition9;
                binding20.contentLayout.setY(f9);
                promoCodeFragment.getPackageBinding().contentLayout.animate().alpha(1.0f).y(rootYPosition9).start();
                return;
            case 19:
                app.zaltevex.pending.PendingPaymentFragment subscribeFragment = (app.zaltevex.pending.PendingPaymentFragment) obj;
                // Same slide-in, applied to the info layout.
                float rootYPosition10 = subscribeFragment.getBinding().infoLayout.getY();
                subscribeFragment.getBinding().infoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SubscribeBaseBinding binding21 = subscribeFragment.getBinding();
                float screenHeight10 = AppHelpers.getDecorViewHeight(subscribeFragment.getActivity());
                float f10 = (screenHeight10 - rootYPosition10) + rootYPosition10;
                binding21.infoLayout.setY(f10);
                subscribeFragment.getBinding().infoLayout.animate().alpha(1.0f).y(rootYPosition10).start();
                return;
            case 20:
                app.cardchange.ChangeCardFragment cardPaymentFragment = (app.cardchange.ChangeCardFragment) obj;
                float rootYPosition11 = cardPaymentFragment.getBinding().footerLayout.getY();
                cardPaymentFragment.getBinding().footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CardPaymentBinding binding22 = cardPaymentFragment.getBinding();
                // The start y is the decor height used directly, without the add-and-subtract of
                // the other slide-ins, which gives the same position.
                float rootYPosition12 = AppHelpers.getDecorViewHeight(cardPaymentFragment.getActivity());
                binding22.footerLayout.setY(rootYPosition12);
                cardPaymentFragment.getBinding().footerLayout.animate().alpha(1.0f).y(rootYPosition11).start();
                // Pins the footer's layout height to its current measured height in pixels, so
                // later layouts keep that fixed size.
                cardPaymentFragment.getBinding().footerLayout.getLayoutParams().height = cardPaymentFragment.getBinding().footerLayout.getHeight();
                return;
            case 21:
                ReaderActivity readerActivity = (ReaderActivity) obj;
                DrawerLayoutBinding drawerLayoutBinding = readerActivity.binding;
                Intrinsics.checkNotNull(drawerLayoutBinding);
                // One-shot: the drawer is widened only once, on its first layout.
                drawerLayoutBinding.navigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DrawerLayoutBinding drawerLayoutBinding2 = readerActivity.binding;
                Intrinsics.checkNotNull(drawerLayoutBinding2);
                ViewGroup.LayoutParams layoutParams = drawerLayoutBinding2.navigationView.getLayoutParams();
                DrawerLayoutBinding drawerLayoutBinding3 = readerActivity.binding;
                Intrinsics.checkNotNull(drawerLayoutBinding3);
                int width2 = drawerLayoutBinding3.navigationView.getWidth();
                DrawerLayoutBinding drawerLayoutBinding4 = readerActivity.binding;
                Intrinsics.checkNotNull(drawerLayoutBinding4);
                View rootView = drawerLayoutBinding4.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "bi.root");
                // Only dereferences the activity, so a null activity throws NullPointerException
                // here.
                readerActivity.getClass();
                // Adds the root view's left safe inset to the drawer's laid-out width. For
                // example, width 300 and inset 40 give 340; setLayoutParams then requests a new
                // layout.
                layoutParams.width = LayoutHelper.getSafeInsetLeft(rootView) + width2;
                drawerLayoutBinding4.navigationView.setLayoutParams(layoutParams);
                return;
            default:
                NavigationView navigationView = (NavigationView) obj;
                int[] location = new int[2];
                navigationView.getLocationOnScreen(location);
                // The view counts as touching the top only when its screen y is exactly 0.
                boolean atTop = location[1] == 0;
                // The menu presenter's top padding is private to the library, which keeps it.
                navigationView.setDrawTopInsetForeground(atTop && navigationView.isTopInsetScrimEnabled());
                int[] iArr = location;
                // Also true when the view lies fully past the left edge, for example x = -300 with
                // width 300.
                boolean atLeft = iArr[0] == 0 || navigationView.getWidth() + iArr[0] == 0;
                navigationView.setDrawLeftInsetForeground(atLeft);
                // Walk up the context wrappers to find the hosting activity
                Activity activity = null;
                for (Context baseContext = navigationView.getContext(); baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                        break;
                    }
                }
                // When no Activity is found, the bottom and right scrim flags are left as they
                // were.
                if (activity != null) {
                    Rect rectE = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    // A navigation bar color with zero alpha is fully transparent, and then no
                    // bottom scrim is drawn.
                    boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    // True when the view's bottom meets the window's bottom. For example, window
                    // height 2400, view height 2000 and y 400.
                    boolean atBottom = rectE.height() - navigationView.getHeight() == location[1];
                    navigationView.setDrawBottomInsetForeground(atBottom && navBarVisible && navigationView.isBottomInsetScrimEnabled());
                    // True when the view starts at the right edge, or when its right side meets
                    // it. For example, width 1080, view width 300 and x 780.
                    boolean atRight = rectE.width() == location[0] || rectE.width() - navigationView.getWidth() == location[0];
                    navigationView.setDrawRightInsetForeground(atRight);
                    return;
                }
                return;
        }
    }
}
