/*
 * Shows one user's book library as swipeable tabs. onCreate reads the target user id and list kind
 * from the arguments and decides whether the signed-in viewer owns this library. onCreateView
 * finds the pager and the tab strip. The first onResume builds the pager adapter and its pages,
 * then attaches it. The adapter outlives view destruction while pagerLoaded is cleared, so a later
 * onResume reattaches the same adapter instead of rebuilding its pages; resumes that find the
 * pager already loaded may instead start a background time update. selectTab lets a TabbedScreen
 * host switch pages.
 */
package app.library;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.UserSessionManager;
import app.basefragment.ExploreFragment;
import app.aldarel.AldaRelTimeUpdater;
import app.aldarel.StartupHelper;
import app.books.library.BookListType;
import app.library.adapter2.PageItem;
import app.library.adapter2.PagerAdapter;

import app.tabs.TabbedScreen;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryFragment extends ExploreFragment implements TabbedScreen {
    // Read elsewhere only to trigger class initialization.
    public static final int $r8$clinit;
    /**
     * Built once in the first onResume and kept across view recreation; onDestroyView detaches it
     * from the pager but never clears this field.
     */
    public PagerAdapter adapter;
    public boolean isElectronicBookList = true;
    public boolean isOwnLibrary;
    /**
     * True once the adapter is attached to the current view; cleared in onDestroyView so the next
     * onResume attaches it to the new pager.
     */
    public boolean pagerLoaded;
    public ViewPager2 pager;
    public PagerSlidingTabStrip tabStrip;
    public long userId;

    static {
        $r8$clinit = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Stays false when no user is stored or the stored user has no id, so a signed-out viewer
        // never counts as the owner.
        boolean z = false;
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key reads as 0 or false.
        this.userId = requireArguments().getLong("userIdArg");
        this.isElectronicBookList = requireArguments().getBoolean("isElectronicBookListArg");
        UserSessionManager userSessionManager = UserSessionManager.instance;
        AppUser user = UserSessionManager.instance.loadUser();
        if (user != null) {
            long j = this.userId;
            Long id = user.getId();
            // The boxed stored id is unboxed and compared; for example, stored id 42 and userIdArg
            // 42 mark this as the viewer's own library.
            if (id != null && j == id.longValue()) {
                z = true;
            }
        }
        this.isOwnLibrary = z;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflater is cloned under AppTheme so the layout gets that theme whatever the
        // activity currently uses; attachToRoot is false because the fragment manager adds the
        // returned view.
        View inflate = layoutInflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme)).inflate(R.layout.fragment_library, viewGroup, false);
        this.pager = (ViewPager2) inflate.findViewById(R.id.libraryPager);
        this.tabStrip = (PagerSlidingTabStrip) inflate.findViewById(R.id.indicatorPager);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (this.pager != null) {
            // The adapter outlives the view, so it is detached from the old pager before the view
            // is torn down.
            this.pager.setAdapter(null);
        }
        super.onDestroyView();
        // Cleared after super so the next onResume treats the new view as unloaded and attaches
        // the kept adapter to it.
        this.pagerLoaded = false;
    }

    @Override
    public void onResume() {
        Context context = getActivity();
        if (context != null) {
            // The activity theme is switched to Material on every resume, before super.onResume
            // runs.
            context.setTheme(R.style.Material);
        }
        super.onResume();
        if (!this.pagerLoaded) {
            if (this.adapter == null) {
                PagerAdapter pagerAdapter = new PagerAdapter(this, this.userId, this.isOwnLibrary, this.isElectronicBookList);
                // Preview adapters use media type 2 and others type 1; only BookListType entries
                // of that type become pages, kept in enum declaration order.
                int i = pagerAdapter.isPreview ? 2 : 1;
                ArrayList arrayList = new ArrayList();
                BookListType[] values = BookListType.values();
                for (BookListType bookListType : values) {
                    if (bookListType.mediaType == i) {
                        arrayList.add(bookListType);
                    }
                }
                ArrayList pageItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    BookListType bookListType = (BookListType) it.next();
                    pageItems.add(new PageItem(bookListType.title, bookListType.statusCode));
                }
                ArrayList pages = pagerAdapter.pages;
                // The owner also gets the leading page.
                if (pagerAdapter.isOwner) {
                    // first throws NoSuchElementException if no BookListType matched the media
                    // type.
                    pages.add(CollectionsKt.first(pageItems));
                }
                // drop(1) skips the leading item. With three matching types A, B and C, an owner
                // gets pages A, B, C and anyone else gets B, C.
                for (PageItem pageItem : (List<PageItem>) CollectionsKt.drop(pageItems, 1)) {
                    pages.add(pageItem);
                }
                this.adapter = pagerAdapter;
            }
            ViewPager2 viewPager = this.pager;
            if (viewPager != null) {
                viewPager.setAdapter(this.adapter);
            }
            PagerSlidingTabStrip pagerSlidingTabStrip = this.tabStrip;
            if (pagerSlidingTabStrip != null) {
                // Bound only after the adapter is set, so the tab strip reads its tabs from the
                // populated pager.
                pagerSlidingTabStrip.setViewPager(this.pager);
            }
            this.pagerLoaded = true;
        } else {
            ViewPager2 viewPager = this.pager;
            // Runs only when the first tab is showing, the adapter has an active page fragment and
            // StartupHelper.configLoaded is still false.
            if (viewPager != null && viewPager.getCurrentItem() == 0) {
                PagerAdapter pagerAdapter = this.adapter;
                if (!(pagerAdapter == null || pagerAdapter.activeFragment == null || StartupHelper.configLoaded)) {
                    LibraryViewModel viewModel = pagerAdapter.activeFragment.getViewModel();
                    viewModel.getClass();
                    Context appContext = MainApplication.appContext;
                    // Throws if the application context has not been set yet.
                    Intrinsics.checkNotNull(appContext);
                    // The lambda passed to xw.f_2.h along with MainApplication.ioScope runs an
                    // AldaRelTimeUpdater built from the application context and false.
                    xw.f_2.h(MainApplication.ioScope, null, 0, (s, c) -> new AldaRelTimeUpdater(appContext, false).run((kotlin.coroutines.Continuation) c), 3);
                }
            }
        }
    }

    @Override
    public void selectTab(int i) {
        ViewPager2 viewPager2 = this.pager;
        // Before onCreateView, or after the pager is missing, the call does nothing; the index
        // goes to setCurrentItem unchecked.
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(i);
        }
    }
}
