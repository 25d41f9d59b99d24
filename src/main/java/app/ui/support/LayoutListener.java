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
import androidx.appcompat.widget.o0_2;
import androidx.compose.ui.platform.AndroidComposeView;

import app.ui.view.ChooserModelHolder;
import app.ui.view.ViewStateCache;

import com.bellador.app.ui.custom_view.fab.DraggableFloatingActionButton;
import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.android.material.navigation.NavigationView;

import app.databinding2.ButtonPairBinding;
import app.databinding2.CardPaymentBinding;
import app.databinding2.CategoriesBaseBinding;
import app.databinding2.CreationDragCardBinding;
import app.databinding2.ListScreenBinding3;
import app.databinding2.LoaderListBinding;
import app.databinding2.ProgressListBinding;
import app.databinding2.PromoCodeBindingBase;
import app.databinding2.RecyclerListBinding4;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SubscribeBaseBinding;

import display.DisplayUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.reader.layout.LayoutHelper;

import app.reader.databinding.DrawerLayoutBinding;

/**
 * A single listener class serves many targets, and kind selects the branch. target must be the
 * type that branch casts to, or onGlobalLayout throws ClassCastException.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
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
            // This branch re-shows the popups on each layout only while they are showing and the
            // first window's z flag is false. If the anchor is gone or hidden, the whole set is
            // dismissed instead of being shown detached.
            case 0:
                ReviewActionListener review = (ReviewActionListener) obj;
                if (review.isShowing()) {
                    ArrayList popups = review.popups;
                    if (popups.size() > 0 && !((HandlePopup) popups.get(0)).window.z) {
                        View anchor = review.anchorView;
                        if (anchor != null && anchor.isShown()) {
                            for (HandlePopup popup : (ArrayList<HandlePopup>) popups) {
                                popup.window.show();
                            }
                        } else {
                            review.dismiss();
                        }
                    }
                }
                return;
            case 1:
                // This follows the same rule for a single popup: re-show it while the anchor is
                // shown, otherwise dismiss it.
                DropdownPopup dropdown = (DropdownPopup) obj;
                if (dropdown.isShowing() && !dropdown.popupWindow.z) {
                    View view2 = dropdown.anchorView;
                    if (view2 != null && view2.isShown()) {
                        dropdown.popupWindow.show();
                        return;
                    } else {
                        dropdown.dismiss();
                        return;
                    }
                }
                break;
            case 2:
                ActivityChooserView activityChooserView = (ActivityChooserView) obj;
                if (activityChooserView.b()) {
                    // When the chooser view itself is no longer shown, its list popup is
                    // dismissed. Otherwise the popup is shown again and the model's callback, if
                    // every link in the chain is non-null, receives the current data.
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                        return;
                    }
                    activityChooserView.getListPopupWindow().show();
                    ChooserModelHolder chooserModelHolder = activityChooserView.h;
                    if (chooserModelHolder != null) {
                        androidx.appcompat.widget.n_2 chooserModel = chooserModelHolder.model;
                        if (chooserModel != null) {
                            ChooserDataObserver callback = chooserModel.f;
                            if (callback != null) {
                                callback.update(chooserModel.d);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                break;
            case 3:
                AppCompatSpinner spinner = (AppCompatSpinner) obj;
                // The spinner's popup is opened only if it is not already showing, so repeated
                // layouts do not reopen it.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.showPopup();
                }
                ViewTreeObserver viewTreeObserverA = spinner.getViewTreeObserver();
                if (viewTreeObserverA != null) {
                    androidx.appcompat.widget.i0_2.a(viewTreeObserverA, this);
                    return;
                }
                return;
            case 4:
                o0_2 popup = (o0_2) obj;
                View view = popup.I;
                WeakHashMap weakHashMap = ViewStateCache.views;
                // getGlobalVisibleRect returns false when no part of the anchor is visible. The
                // popup is repositioned only while the anchor is attached and at least partly on
                // screen; otherwise it is dismissed.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.G)) {
                    popup.q();
                    popup.show();
                    return;
                } else {
                    popup.dismiss();
                    return;
                }
            case 5:
                AndroidComposeView androidComposeView = (AndroidComposeView) obj;
                Class viewClass = AndroidComposeView.F0;
                androidComposeView.r();
                return;
            case 6:
                ((app.holder.NullCheckHolder) obj).getClass();
                return;
            case 7:
                DraggableFloatingActionButton button = (DraggableFloatingActionButton) obj;
                // The listener is removed first, so the starting position is captured only on the
                // first layout.
                button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // -1 marks an unset default. A default that is already set is kept, so a later
                // layout cannot overwrite it.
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
                // This runs once. It syncs the strip to the pager's current page and scrolls to it
                // with no offset.
                tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
                PagerSlidingTabStrip.scrollToChild(tabStrip, tabStrip.currentPosition, 0);
                return;
            case 9:
                categories.CategoriesFragment categoriesFragment = (categories.CategoriesFragment) obj;
                CategoriesBaseBinding categoriesBaseBinding = categoriesFragment.binding65;
                // The binding is null once the fragment's view is gone. In that case nothing
                // happens and the listener stays registered.
                if (categoriesBaseBinding != null) {
                    // The resting Y must be read before setY moves the view, or the animation
                    // would return to the off-screen position. The listener is removed so the
                    // slide-in runs only on the first layout.
                    float rootYPosition = categoriesBaseBinding.container.getY();
                    CategoriesBaseBinding binding = categoriesFragment.binding65;
                    checks.NullChecks.checkNotNull(binding);
                    binding.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CategoriesBaseBinding binding2 = categoriesFragment.binding65;
                    checks.NullChecks.checkNotNull(binding2);
                    float screenHeight = DisplayUtils.getDecorViewHeight(categoriesFragment.getActivity());
                    // The two rootYPosition terms cancel, so f equals the decor height. For
                    // example, 1920 - 300 + 300 = 1920. The view starts just below the screen and
                    // then animates back up to 300 while fading to full alpha.
                    float f = (screenHeight - rootYPosition) + rootYPosition;
                    binding2.container.setY(f);
                    CategoriesBaseBinding binding3 = categoriesFragment.binding65;
                    checks.NullChecks.checkNotNull(binding3);
                    binding3.container.animate().alpha(1.0f).y(rootYPosition).start();
                    return;
                }
                return;
            case 10:
                lists.LoaderListFragment loaderListFragment = (lists.LoaderListFragment) obj;
                LoaderListBinding binding4 = loaderListFragment.binding94;
                // This is the same one-time slide-in as case 9, applied to rootContainer and
                // skipped when the binding is null.
                if (binding4 != null) {
                    float rootYPosition2 = binding4.rootContainer.getY();
                    LoaderListBinding binding5 = loaderListFragment.binding94;
                    checks.NullChecks.checkNotNull(binding5);
                    binding5.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LoaderListBinding binding6 = loaderListFragment.binding94;
                    checks.NullChecks.checkNotNull(binding6);
                    float screenHeight2 = DisplayUtils.getDecorViewHeight(loaderListFragment.getActivity());
                    float f2 = (screenHeight2 - rootYPosition2) + rootYPosition2;
                    binding6.rootContainer.setY(f2);
                    LoaderListBinding binding7 = loaderListFragment.binding94;
                    checks.NullChecks.checkNotNull(binding7);
                    binding7.rootContainer.animate().alpha(1.0f).y(rootYPosition2).start();
                    return;
                }
                return;
            case 11:
                lists.ProgressListFragment progressListFragment = (lists.ProgressListFragment) obj;
                ProgressListBinding binding8 = progressListFragment.binding95;
                // This is the same one-time slide-in as case 9, applied to container.
                if (binding8 != null) {
                    float rootYPosition3 = binding8.container.getY();
                    ProgressListBinding binding9 = progressListFragment.binding95;
                    checks.NullChecks.checkNotNull(binding9);
                    binding9.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ProgressListBinding binding10 = progressListFragment.binding95;
                    checks.NullChecks.checkNotNull(binding10);
                    float screenHeight3 = DisplayUtils.getDecorViewHeight(progressListFragment.getActivity());
                    float f3 = (screenHeight3 - rootYPosition3) + rootYPosition3;
                    binding10.container.setY(f3);
                    ProgressListBinding binding11 = progressListFragment.binding95;
                    checks.NullChecks.checkNotNull(binding11);
                    binding11.container.animate().alpha(1.0f).y(rootYPosition3).start();
                    return;
                }
                return;
            case 12:
                image.ImageFragment imageFragment = (image.ImageFragment) obj;
                // This runs once. It sets the view height so the image keeps its aspect ratio at
                // the measured width.
                imageFragment.getBinding().imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = imageFragment.getBinding().imageView.getWidth();
                Integer imageHeight = imageFragment.getViewModel().getData().getImageHeight();
                checks.NullChecks.checkNotNull(imageHeight);
                // Multiplying before dividing keeps integer precision. For example, 1080 * 900 /
                // 1200 = 810. A product above Integer.MAX_VALUE overflows, and an image width of 0
                // throws ArithmeticException.
                int imageWidth = width * imageHeight.intValue();
                Integer imageWidth2 = imageFragment.getViewModel().getData().getImageWidth();
                checks.NullChecks.checkNotNull(imageWidth2);
                int height2 = imageWidth / imageWidth2.intValue();
                imageFragment.getBinding().imageView.getLayoutParams().height = height2;
                imageFragment.getBinding().imageView.requestLayout();
                return;
            case 13:
                screens.ListScreenFragment listScreenFragment = (screens.ListScreenFragment) obj;
                ListScreenBinding3 binding12 = listScreenFragment.binding85;
                // This is the same one-time slide-in as case 9, but the start height comes from a
                // different helper.
                if (binding12 != null) {
                    float rootYPosition4 = binding12.container.getY();
                    ListScreenBinding3 binding13 = listScreenFragment.binding85;
                    checks.NullChecks.checkNotNull(binding13);
                    binding13.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ListScreenBinding3 binding14 = listScreenFragment.binding85;
                    checks.NullChecks.checkNotNull(binding14);
                    float screenHeight4 = com.bumptech.glide.g_2.G(listScreenFragment.getActivity());
                    float f4 = (screenHeight4 - rootYPosition4) + rootYPosition4;
                    binding14.container.setY(f4);
                    ListScreenBinding3 binding15 = listScreenFragment.binding85;
                    checks.NullChecks.checkNotNull(binding15);
                    binding15.container.animate().alpha(1.0f).y(rootYPosition4).start();
                    return;
                }
                return;
            case 14:
                buttons.ButtonPairFragment buttonPairFragment = (buttons.ButtonPairFragment) obj;
                // Cases 14 to 19 repeat the slide-in without a binding null check. Each reads the
                // resting Y before removing the listener and moving the view.
                float rootYPosition5 = buttonPairFragment.getBinding().container.getY();
                buttonPairFragment.getBinding().container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ButtonPairBinding binding16 = buttonPairFragment.getBinding();
                float screenHeight5 = DisplayUtils.getDecorViewHeight(buttonPairFragment.getActivity());
                float f5 = (screenHeight5 - rootYPosition5) + rootYPosition5;
                binding16.container.setY(f5);
                buttonPairFragment.getBinding().container.animate().alpha(1.0f).y(rootYPosition5).start();
                return;
            case 15:
                recycler.RecyclerListFragment recyclerListFragment = (recycler.RecyclerListFragment) obj;
                float rootYPosition6 = recyclerListFragment.getBinding().rootLayout.getY();
                recyclerListFragment.getBinding().rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerListBinding4 binding17 = recyclerListFragment.getBinding();
                float screenHeight6 = DisplayUtils.getDecorViewHeight(recyclerListFragment.getActivity());
                float f6 = (screenHeight6 - rootYPosition6) + rootYPosition6;
                binding17.rootLayout.setY(f6);
                recyclerListFragment.getBinding().rootLayout.animate().alpha(1.0f).y(rootYPosition6).start();
                return;
            case 16:
                creation.SimpleLayoutFragment simpleLayoutFragment = (creation.SimpleLayoutFragment) obj;
                float rootYPosition7 = simpleLayoutFragment.getBinding().root.getY();
                simpleLayoutFragment.getBinding().root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SimpleLayoutBinding binding18 = simpleLayoutFragment.getBinding();
                float screenHeight7 = DisplayUtils.getDecorViewHeight(simpleLayoutFragment.getActivity());
                float f7 = (screenHeight7 - rootYPosition7) + rootYPosition7;
                binding18.root.setY(f7);
                simpleLayoutFragment.getBinding().root.animate().alpha(1.0f).y(rootYPosition7).start();
                return;
            case 17:
                creation.CreationDragCardFragment dragCardFragment = (creation.CreationDragCardFragment) obj;
                float rootYPosition8 = dragCardFragment.getBinding().dragCard.getY();
                dragCardFragment.getBinding().dragCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CreationDragCardBinding binding19 = dragCardFragment.getBinding();
                float screenHeight8 = DisplayUtils.getDecorViewHeight(dragCardFragment.getActivity());
                float f8 = (screenHeight8 - rootYPosition8) + rootYPosition8;
                binding19.dragCard.setY(f8);
                dragCardFragment.getBinding().dragCard.animate().alpha(1.0f).y(rootYPosition8).start();
                return;
            case 18:
                subscription.PromoCodeFragment promoCodeFragment = (subscription.PromoCodeFragment) obj;
                float rootYPosition9 = promoCodeFragment.getBinding().contentLayout.getY();
                promoCodeFragment.getBinding().contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PromoCodeBindingBase binding20 = promoCodeFragment.getBinding();
                float screenHeight9 = DisplayUtils.getDecorViewHeight(promoCodeFragment.getActivity());
                float f9 = (screenHeight9 - rootYPosition9) + rootYPosition9;
                binding20.contentLayout.setY(f9);
                promoCodeFragment.getBinding().contentLayout.animate().alpha(1.0f).y(rootYPosition9).start();
                return;
            case 19:
                subscription.SubscribeFragment subscribeFragment = (subscription.SubscribeFragment) obj;
                float rootYPosition10 = subscribeFragment.getBinding().contentLayout.getY();
                subscribeFragment.getBinding().contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SubscribeBaseBinding binding21 = subscribeFragment.getBinding();
                float screenHeight10 = DisplayUtils.getDecorViewHeight(subscribeFragment.getActivity());
                float f10 = (screenHeight10 - rootYPosition10) + rootYPosition10;
                binding21.contentLayout.setY(f10);
                subscribeFragment.getBinding().contentLayout.animate().alpha(1.0f).y(rootYPosition10).start();
                return;
            case 20:
                payment.CardPaymentFragment cardPaymentFragment = (payment.CardPaymentFragment) obj;
                float rootYPosition11 = cardPaymentFragment.getBinding().footerLayout.getY();
                cardPaymentFragment.getBinding().footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CardPaymentBinding binding22 = cardPaymentFragment.getBinding();
                // Unlike the other slide-ins, this sets the start position directly to the decor
                // height.
                float rootYPosition12 = DisplayUtils.getDecorViewHeight(cardPaymentFragment.getActivity());
                binding22.footerLayout.setY(rootYPosition12);
                cardPaymentFragment.getBinding().footerLayout.animate().alpha(1.0f).y(rootYPosition11).start();
                // After the animation starts, the layout height is fixed to the footer's current
                // measured height.
                cardPaymentFragment.getBinding().footerLayout.getLayoutParams().height = cardPaymentFragment.getBinding().footerLayout.getHeight();
                return;
            case 21:
                ReaderActivity readerActivity = (ReaderActivity) obj;
                DrawerLayoutBinding drawerLayoutBinding = readerActivity.binding;
                checks.NullChecks.checkNotNull(drawerLayoutBinding);
                // The listener is removed first because the width grows by the inset on every
                // pass. Running it again would add the inset a second time to the already widened
                // width.
                drawerLayoutBinding.navigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DrawerLayoutBinding drawerLayoutBinding2 = readerActivity.binding;
                checks.NullChecks.checkNotNull(drawerLayoutBinding2);
                ViewGroup.LayoutParams layoutParams = drawerLayoutBinding2.navigationView.getLayoutParams();
                DrawerLayoutBinding drawerLayoutBinding3 = readerActivity.binding;
                checks.NullChecks.checkNotNull(drawerLayoutBinding3);
                int width2 = drawerLayoutBinding3.navigationView.getWidth();
                DrawerLayoutBinding drawerLayoutBinding4 = readerActivity.binding;
                checks.NullChecks.checkNotNull(drawerLayoutBinding4);
                View rootView = drawerLayoutBinding4.root;
                checks.NullChecks.checkNotNullValue(rootView, "bi.root");
                readerActivity.lock.getClass();
                // For example, a drawer 320 wide with a left safe inset of 48 gets width 368.
                layoutParams.width = LayoutHelper.getSafeInsetLeft(rootView) + width2;
                return;
            default:
                NavigationView navigationView = (NavigationView) obj;
                // Each side's inset foreground is drawn only when the view touches that screen
                // edge. A y of 0 counts as top-aligned.
                navigationView.getLocationOnScreen(navigationView.l);
                boolean atTop = navigationView.l[1] == 0;
                insets.InsetHelper insetHelper = navigationView.j;
                // The content padding changes only when the alignment flips, so unchanged layouts
                // skip setPadding. Top padding applies only with an empty header and top
                // alignment; otherwise it is 0.
                if (insetHelper.topAligned != atTop) {
                    insetHelper.topAligned = atTop;
                    int topPadding;
                    if (insetHelper.headerLayout.getChildCount() <= 0 && insetHelper.topAligned) {
                        topPadding = insetHelper.topPadding;
                    } else {
                        topPadding = 0;
                    }
                    View contentView = insetHelper.contentView;
                    contentView.setPadding(0, topPadding, 0, contentView.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(atTop && navigationView.o);
                int[] iArr = navigationView.l;
                // The view counts as at the left edge at x 0 or when x equals minus its width. For
                // example, a 300-wide drawer at -300 counts.
                boolean atLeft = iArr[0] == 0 || navigationView.getWidth() + iArr[0] == 0;
                navigationView.setDrawLeftInsetForeground(atLeft);
                // Walk up the context wrappers to find the hosting activity
                Activity activity = null;
                // The walk stops at the first Activity. If it reaches a context that is not a
                // wrapper, activity stays null and the bottom and right flags are left unchanged.
                for (Context baseContext = navigationView.getContext(); baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                        break;
                    }
                }
                if (activity != null) {
                    Rect rectE = insets.ScreenUtils.getBounds(activity);
                    // The bottom foreground also requires a non-transparent navigation bar color.
                    // Alpha 0 turns it off even when the view sits at the bottom.
                    boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    boolean atBottom = rectE.height() - navigationView.getHeight() == navigationView.l[1];
                    navigationView.setDrawBottomInsetForeground(atBottom && navBarVisible && navigationView.p);
                    // The right edge matches either when x equals the bounds width, meaning the
                    // view lies just past the edge, or when its right side meets the edge.
                    boolean atRight = rectE.width() == navigationView.l[0] || rectE.width() - navigationView.getWidth() == navigationView.l[0];
                    navigationView.setDrawRightInsetForeground(atRight);
                    return;
                }
                return;
        }
    }
}
