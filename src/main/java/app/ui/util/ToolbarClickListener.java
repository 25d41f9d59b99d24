/*
 * Click dispatcher selected only by an integer action, with no target object. Cases 0 to 2 and 11
 * to 15 open the FAQ, and 3 performs a back navigation. Cases 4 to 6 drive audiobook playback, and
 * 7 to 9 place book detail or review/quote screens on the root content view. Case 10 switches to
 * customer support, and any other value passes the clicked view to a method of an Instabug chat
 * notification class. Every activity lookup goes through AppUtils.asFragmentActivity, and each
 * branch that needs an activity skips its work when that lookup yields null.
 */
package app.ui.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;

import java.util.Iterator;
import java.util.List;

import app.audiobook3.AudioBookManager;
import app.basefragment.BaseFragment;
import app.bookdetails4.AboutTheBookFragment;
import app.bookdetails4.AllBookDetailsFragment;
import app.bookdetails4.BookReviewsFragment;
import app.bookdetails4.UsersReviewsFragment;
import app.util4.AppUtils;
import app.account.devices.RegisteredDevicesFragment;
import app.errors.FaqHelper;
import app.bookdetails2.BookQuotesReviewsFragment;
import app.support.CustomerSupportFragment;
import app.support.FaqFragment;
import app.callbacks3.FragmentTransactions;
import app.persistence.ReaderUtils;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Values 0 to 15 have cases; any other value reaches the Instabug default branch.
     */
    public final int action;

    public ToolbarClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless case 3 finds a visible fragment that is a BaseFragment.
        BaseFragment baseFragment = null;
        switch (this.action) {
            case 0:
                int i = GlobalBarView.defaultValue;
                FaqHelper.openFaq();
                return;
            case 1:
                int i2 = HomeScreenBarView.DEFAULT_VALUE;
                FaqHelper.openFaq();
                return;
            case 2:
                int i3 = ProfileBarView.DEFAULT_VALUE;
                FaqHelper.openFaq();
                return;
            case 3:
                int i4 = ProfileBarView.DEFAULT_VALUE;
                // Case 3 back logic. With an empty back stack, the activity's onBackPressed runs,
                // even if a BaseFragment is visible. Otherwise the first visible fragment, if it
                // is a BaseFragment, gets popBackStackSafely. If no visible BaseFragment is found,
                // the activity's onBackPressed runs again as the fallback. For example, a stack
                // depth of 2 with a visible BaseFragment pops that fragment, while depth 0 goes
                // straight to the activity.
                FragmentActivity fragmentActivity2 = AppUtils.asFragmentActivity(null);
                FragmentManager supportFragmentManager = null;
                if (fragmentActivity2 != null) {
                    supportFragmentManager = fragmentActivity2.getSupportFragmentManager();
                }
                Fragment visibleFragment = null;
                if (supportFragmentManager != null) {
                    List<Fragment> query = supportFragmentManager.getFragments();
                    if (query != null) {
                        Iterator<Fragment> it = query.iterator();
                        // The first visible fragment in getFragments order wins; later visible
                        // ones are ignored.
                        while (it.hasNext()) {
                            Fragment next = it.next();
                            if (next.isVisible()) {
                                visibleFragment = next;
                                break;
                            }
                        }
                    }
                }
                // Checked before the fragment type, so an empty back stack always goes to the
                // activity. fragmentActivity2 is non-null here, because the manager was only
                // obtained from it.
                if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() == 0) {
                    fragmentActivity2.onBackPressed();
                    return;
                } else if (visibleFragment instanceof BaseFragment) {
                    baseFragment = (BaseFragment) visibleFragment;
                }
                if (baseFragment != null) {
                    baseFragment.popBackStackSafely();
                    return;
                } else {
                    // Reached when the back stack is non-empty but no visible BaseFragment was
                    // found, or when there is no activity at all, in which case nothing happens.
                    if (fragmentActivity2 != null) {
                        fragmentActivity2.onBackPressed();
                        return;
                    }
                    return;
                }
            case 4:
                AudioBookManager audioBookManager = AudioBookManager.INSTANCE;
                // Cases 4, 5 and 6 call static AudioBookManager methods; this class passes no
                // amount or position to them.
                AudioBookManager.fastForward();
                return;
            case 5:
                AudioBookManager audioBookManager2 = AudioBookManager.INSTANCE;
                AudioBookManager.rewind();
                return;
            case 6:
                AudioBookManager.resumePlayback();
                return;
            case 7:
                int i5 = AboutTheBookFragment.DEFAULT_POSITION;
                FragmentActivity fragmentActivity3 = AppUtils.asFragmentActivity(null);
                a_2 beginTransaction2 = null;
                if (fragmentActivity3 != null) {
                    FragmentManager supportFragmentManager2 = fragmentActivity3.getSupportFragmentManager();
                    beginTransaction2 = FragmentTransactions.beginTransaction(supportFragmentManager2, supportFragmentManager2);
                    if (!AppUtils.isEInkSupported(fragmentActivity3)) {
                        // Book screens use the slide_in_bottom/fade_out/fade_in/slide_out_bottom
                        // resources instead of the anim_in/anim_out pair used by the header bars.
                        beginTransaction2.g(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
                    }
                    beginTransaction2.d(null);
                }
                if (beginTransaction2 != null) {
                    // android.R.id.content is the window's root content view, so the full details
                    // screen covers the activity.
                    beginTransaction2.e(android.R.id.content, new AllBookDetailsFragment(), null, 1);
                    beginTransaction2.j(false);
                    return;
                }
                return;
            case 8:
                int i6 = BookReviewsFragment.DEFAULT_TAB;
                FragmentActivity fragmentActivity4 = AppUtils.asFragmentActivity(null);
                a_2 beginTransaction3 = null;
                if (fragmentActivity4 != null) {
                    FragmentManager supportFragmentManager3 = fragmentActivity4.getSupportFragmentManager();
                    beginTransaction3 = FragmentTransactions.beginTransaction(supportFragmentManager3, supportFragmentManager3);
                    if (!AppUtils.isEInkSupported(fragmentActivity4)) {
                        beginTransaction3.g(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
                    }
                    beginTransaction3.d(null);
                }
                if (beginTransaction3 != null) {
                    BookQuotesReviewsFragment bookQuotesReviewsFragment = new BookQuotesReviewsFragment();
                    Bundle bundle = new Bundle();
                    // Cases 8 and 9 open the same BookQuotesReviewsFragment, and their only
                    // difference is the "isReviewArg" argument: true here and false in case 9.
                    bundle.putBoolean("isReviewArg", true);
                    bookQuotesReviewsFragment.setArguments(bundle);
                    beginTransaction3.e(android.R.id.content, bookQuotesReviewsFragment, null, 1);
                    beginTransaction3.j(false);
                    return;
                }
                return;
            case 9:
                int i7 = UsersReviewsFragment.TYPE_DEFAULT;
                FragmentActivity fragmentActivity5 = AppUtils.asFragmentActivity(null);
                a_2 beginTransaction4 = null;
                if (fragmentActivity5 != null) {
                    FragmentManager supportFragmentManager4 = fragmentActivity5.getSupportFragmentManager();
                    beginTransaction4 = FragmentTransactions.beginTransaction(supportFragmentManager4, supportFragmentManager4);
                    if (!AppUtils.isEInkSupported(fragmentActivity5)) {
                        beginTransaction4.g(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
                    }
                    beginTransaction4.d(null);
                }
                if (beginTransaction4 != null) {
                    BookQuotesReviewsFragment bookQuotesReviewsFragment2 = new BookQuotesReviewsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isReviewArg", false);
                    bookQuotesReviewsFragment2.setArguments(bundle2);
                    beginTransaction4.e(android.R.id.content, bookQuotesReviewsFragment2, null, 1);
                    beginTransaction4.j(false);
                    return;
                }
                return;
            case 10:
                int i8 = RegisteredDevicesFragment.DEFAULT_VALUE;
                // The value is FaqFragment's companion tag despite the variable name; it is used
                // to look for an already present FAQ fragment.
                String customerSupportTag = FaqFragment.COMPANION.getTag();
                FragmentActivity fragmentActivity6 = AppUtils.asFragmentActivity(null);
                FragmentManager supportFragmentManager5;
                Fragment findFragmentByTag = null;
                if (fragmentActivity6 != null && (supportFragmentManager5 = fragmentActivity6.getSupportFragmentManager()) != null) {
                    findFragmentByTag = supportFragmentManager5.findFragmentByTag(customerSupportTag);
                }
                if (findFragmentByTag != null) {
                    // fragmentActivity6 is non-null here, because findFragmentByTag was only
                    // called after that check.
                    FragmentManager supportFragmentManager6 = fragmentActivity6.getSupportFragmentManager();
                    supportFragmentManager6.getClass();
                    // A fresh transaction on the same manager is built directly and handed the
                    // found FAQ fragment, before customer support is shown.
                    a_2 transaction = new a_2(supportFragmentManager6);
                    transaction.l(findFragmentByTag);
                    transaction.j(true);
                }
                // Runs whether or not a FAQ fragment was found, handing a new
                // CustomerSupportFragment to ReaderUtils.replaceFragment with container
                // creation_fragment_drag_card and tag "CustomerSupportFragment".
                ReaderUtils.replaceFragment(AppUtils.asFragmentActivity(null), R.id.creation_fragment_drag_card, new CustomerSupportFragment(), "CustomerSupportFragment");
                return;
            case 11:
                // Cases 11 to 15 behave exactly like 0 to 2 and read no view class at all.
                FaqHelper.openFaq();
                return;
            case 12:
                FaqHelper.openFaq();
                return;
            case 13:
                FaqHelper.openFaq();
                return;
            case 14:
                FaqHelper.openFaq();
                return;
            case 15:
                FaqHelper.openFaq();
                return;
            default:
                // Any action value above 15, or a negative one, passes the clicked view to this
                // Instabug chat notification helper.
                com.instabug.chat.notification.a_2.d(view);
                return;
        }
    }
}
