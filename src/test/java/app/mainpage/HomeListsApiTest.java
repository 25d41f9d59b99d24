package app.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerViewHolder;
import app.banner.MainBannerViewHolder;
import app.audio_book.sync.PlayerScreen;
import app.audiobook3.AudioBookManager;
import app.banner.BookListViewHolder;
import app.banner.TopLevelCategoryViewHolder;
import app.banner.cache.BannerCache;
import app.bookdetails2.BookDetailsFragment;
import app.booklist.page.SeeMoreFragment;
import app.databinding2.CountDownItemBinding;
import app.databinding2.ShelfBinding;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bellador.reader.ui.activity.ReaderActivity;

import com.google.gson.JsonArray;

import navigators.BookNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import z7.LocalBookStore;

/**
 * Home tab: MainTabbedActivity opened as AppNavigator.openMainTab opens it shows the home tab's rows from the
 * stand-in: the daily pick, the top categories and the book lists with their books' names; a person taps a book of a
 * list and the daily pick, and each opens its book; the list's "all" opens the list's page of books.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static MainTabbedActivity openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 2);
        return Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
    }

    /** Scrolls the home list to the row, as a person scrolls, and returns its holder once laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The book the last tap opened (the book's details, the stand-in offering audiobooks). */
    private static String openedBook(MainTabbedActivity activity) {
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookInfoDetailsActivity.class.getName(), details.getComponent().getClassName());
        return String.valueOf(details.getExtras().get("book_id"));
    }

    private static SeeMoreFragment listPage(MainTabbedActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeeMoreFragment && f.isResumed()) return (SeeMoreFragment) f;
        }
        return null;
    }

    @Test
    public void homeTabShowsItsRowsAndABookCellAndTheDailyPickOpenTheirBooks() throws Exception {
        session.signIn("b1-home@example.org");
        MainTabbedActivity activity = openHome();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        assertNotNull(home);
        StandInSession.until(() -> home.adapter != null && home.adapter.dailyPick != null
                && home.adapter.topLevelCategories != null && home.adapter.itemTypes.contains(500));
        RecyclerView list = (RecyclerView) home.getView();

        TopLevelCategoryViewHolder categories = (TopLevelCategoryViewHolder) row(list, home.adapter.itemTypes.indexOf(0));
        StandInSession.until(() -> categories.binding.recyclerView.getChildCount() > 0);
        // The free-books category the app puts first, then the three top-level categories.
        assertEquals(4, categories.binding.recyclerView.getAdapter().getItemCount());

        BookListViewHolder mostRead = (BookListViewHolder) row(list, home.adapter.itemTypes.lastIndexOf(500));
        assertEquals("Most read", Person.read(mostRead.binding.subtitleText));
        StandInSession.until(() -> mostRead.binding.list.getChildCount() > 0);
        View firstBook = mostRead.binding.list.getChildAt(0);
        assertEquals("The Salt Road", Person.read(firstBook.findViewById(R.id.book_name)));
        assertEquals("Salma Haddad", Person.read(firstBook.findViewById(R.id.writer_name)));
        Person.tap(firstBook);
        assertEquals("101", openedBook(activity));

        View pick = row(list, home.adapter.itemTypes.indexOf(1)).itemView;
        TextView pickTitle = pick.findViewById(R.id.book_of_day_sub_title);
        TextView pickDesc = pick.findViewById(R.id.book_of_day_sub_desc);
        assertEquals("Today's pick", Person.read(pickTitle));
        assertTrue(Person.read(pickDesc).startsWith("A caravan crosses the desert"));
        assertTrue("the description sits below the title", pickDesc.getTop() >= pickTitle.getBottom());
        Person.tap(pick);
        assertEquals(String.valueOf(home.adapter.dailyPick.getBookId()), openedBook(activity));

        // The list's "all" opens its page of books over the tabs.
        row(list, home.adapter.itemTypes.lastIndexOf(500));
        Person.tap(mostRead.binding.secondContainer);
        StandInSession.until(() -> listPage(activity) != null && listPage(activity).getView() != null
                && listPage(activity).getBinding().bookRv.getChildCount() > 0);
        assertTrue(Person.texts(listPage(activity).getBinding().bookRv).contains("The Salt Road"));
    }

    /** A home cell's audiobook, its listen tapped: the player plays; hidden and the page left, the home shows the mini player. */
    @Test
    public void backOnTheHomeFromAPlayingAudioBookShowsTheMiniPlayer() throws Exception {
        session.signIn("b1-mini@example.org");
        PlayerScreen.bindPlayerService();
        ActivityController<MainTabbedActivity> tabs = Robolectric.buildActivity(MainTabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 2)).setup();
        MainFragment home = (MainFragment) tabs.get().getSupportFragmentManager().findFragmentByTag("f2");
        StandInSession.until(() -> home.adapter != null && home.adapter.itemTypes.contains(500));
        BookListViewHolder newThisWeek = (BookListViewHolder) row((RecyclerView) home.getView(), home.adapter.itemTypes.indexOf(500));
        Person.tap(PlayerScreen.row(newThisWeek.binding.list, 3).itemView); // "The Salt Road (audio)"
        StandInSession.until(() -> shadowOf(tabs.get()).peekNextStartedActivity() != null);
        tabs.pause().stop();

        BookInfoDetailsActivity details = Robolectric.buildActivity(BookInfoDetailsActivity.class, shadowOf(tabs.get()).getNextStartedActivity()).setup().get();
        BookDetailsFragment page = (BookDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> page.bi.infoView.getBookNameText().getText().length() > 0);
        Person.tap(page.bi.infoView.getListeningButton());
        StandInSession.until(() -> PlayerScreen.player(details) != null && AudioBookManager.player != null && AudioBookManager.player.isPlaying());
        Person.tap(PlayerScreen.player(details).bi.rewindButton); // its hide
        StandInSession.until(() -> PlayerScreen.player(details) == null);
        Person.tap(page.bi.toolbar.backButton);
        assertTrue(details.isFinishing());

        tabs.restart().resume();
        StandInSession.until(() -> Person.sees(tabs.get().findViewById(R.id.miniPlayerView)));
        assertEquals("Chapter 1: The well", Person.read(tabs.get().findViewById(R.id.chapterNameText)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the mini player above the tabs pads no row of the home", 0, ((RecyclerView) home.getView()).getChildAt(0).getPaddingBottom());
    }

    /**
     * The server's two active banners head the home: each card shows its title, subtitle and button, the offer its
     * count-down in days; the one a person sees is acknowledged at the server, and so is the next once swiped to.
     */
    @Test
    public void homeTabShowsTheServersBannersAndAcknowledgesEachSeen() throws Exception {
        session.signIn("b1-banners@example.org");
        MainTabbedActivity activity = openHome();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        StandInSession.until(() -> home.adapter != null && BannerCache.mainPageBanners != null);
        RecyclerView slider = ((MainBannerViewHolder) row((RecyclerView) home.getView(), home.adapter.itemTypes.indexOf(-1))).binding.mainBannerSlider;
        StandInSession.until(() -> slider.getChildCount() > 0);
        CountDownItemBinding offer = ((BannerViewHolder) slider.getChildViewHolder(slider.getChildAt(0))).binding;
        assertEquals("Spring offer", Person.read(offer.marketingTitle));
        assertEquals("Half price on the yearly plan", Person.read(offer.marketingSubTitle));
        assertEquals("Subscribe", Person.read(offer.subscribeButton));
        assertTrue(Person.sees(offer.countDownView));
        // Digits only, days to minutes left to right, over the captions that name each unit once (right to left).
        assertTrue(offer.countDownView.text.toString().matches("\\d+:\\d\\d:\\d\\d"));
        assertEquals(List.of("دقائق", "ساعات", "أيام"), List.of(Person.read(offer.timerLabel).trim().split("\\s+")));
        StandInSession.until(() -> session.backend.acknowledgedBanners("b1-banners@example.org").contains("spring-offer"));

        // Swiped to the next banner, as a person swipes the slider.
        slider.scrollToPosition(1);
        StandInSession.until(() -> Person.texts(slider).contains("New audiobooks"));
        assertTrue(Person.texts(slider).contains("Listen"));
        StandInSession.until(() -> session.backend.acknowledgedBanners("b1-banners@example.org").size() == 2);
        assertEquals(List.of("spring-offer", "new-audiobooks"), session.backend.acknowledgedBanners("b1-banners@example.org"));
    }

    /** The currently-reading strip stays off the home until the member opens a book, then shows that book, which opens in the reader when tapped. */
    @Test
    public void currentlyReadingStripShowsTheBookTheMemberOpened() throws Exception {
        session.signIn("b1-strip@example.org");
        MainTabbedActivity activity = openHome();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        StandInSession.until(() -> home.adapter != null && home.adapter.itemTypes.contains(500));
        RecyclerView list = (RecyclerView) home.getView();
        View strip = row(list, home.adapter.itemTypes.indexOf(2)).itemView;
        assertFalse(Person.sees(strip));
        assertEquals("the empty strip leaves no blank row", 0, strip.getHeight());

        BookListViewHolder mostRead = (BookListViewHolder) row(list, home.adapter.itemTypes.lastIndexOf(500));
        StandInSession.until(() -> mostRead.binding.list.getChildCount() > 0);
        Person.tap(mostRead.binding.list.getChildAt(0));
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The book's page, as the tap asked for it: its read button stores the book and starts its download.
        ActivityController<BookInfoDetailsActivity> page = Robolectric.buildActivity(BookInfoDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        BookInfoDetailsActivity details = page.get();
        BookDetailsInfoView info = ((BookDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.container)).bi.infoView;
        StandInSession.until(() -> info.getBookNameText().getText().length() > 0);
        Person.tap(info.getReadingButton());

        StandInSession.until(() -> Person.sees(row(list, home.adapter.itemTypes.indexOf(2)).itemView));
        List<String> shown = Person.texts(row(list, home.adapter.itemTypes.indexOf(2)).itemView);
        assertTrue(shown.toString(), shown.contains("The Salt Road"));
        assertEquals("the strip opens with its heading", activity.getString(R.string.status_reading_now), shown.get(0));

        // Once on the device (its sample opened by itself), the strip's book opens in the reader when tapped.
        StandInSession.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        shadowOf(details).getNextStartedActivity();
        ShelfBinding books = DataBindingUtil.getBinding(row(list, home.adapter.itemTypes.indexOf(2)).itemView);
        Person.tap(Person.row(books.libraryRv, "The Salt Road"));
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(LocalBookStore.sampleFilePath("1001"), reader.getStringExtra("book_path"));

        // No longer on the device (its page left, its file gone): tapped, it opens once its download has brought it.
        page.pause().stop().destroy();
        assertTrue(new File(LocalBookStore.sampleFilePath("1001")).delete());
        Person.tap(Person.row(books.libraryRv, "The Salt Road"));
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(new File(shadowOf(activity).getNextStartedActivity().getStringExtra("book_path")).exists());
    }

    /** With no member stored, the tabs are not built: the screen sends the reader to the login screen. */
    @Test
    public void withoutAMemberTheTabsOpenTheLogin() {
        MainTabbedActivity activity = openHome();
        assertEquals(null, activity.binding);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** A list one book longer than its first page of 20: scrolled to its end, its page loads the last book. */
    @Test
    public void aListOneBookLongerThanAPageLoadsItsLastBookAtItsEnd() throws Exception {
        session.signIn("b1-long@example.org");
        JsonArray ids = session.backend.seed.getAsJsonArray("lists").get(0).getAsJsonObject().getAsJsonArray("BookIds");
        while (ids.size() < 21) ids.add(ids.get(ids.size() % 4)); // its four books over and over, 21 in all
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BookNavigator.createSeeMoreFragment(1, "New this week",
                "Recently added books", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "New this week"))).commitNow();
        SeeMoreFragment page = (SeeMoreFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> page.getAdapter() != null && page.getBinding().bookRv.getChildCount() > 0);
        RecyclerView books = page.getBinding().bookRv;
        for (int turn = 0; turn < 10 && page.getAdapter().items.size() < 22; turn++) {
            books.scrollBy(0, books.getHeight() / 2); // a person's swipe up the list
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        // The 21st book (the list's first again) shows below the header row and the 20 books before it.
        books.scrollToPosition(21);
        StandInSession.until(() -> books.findViewHolderForAdapterPosition(21) != null
                && Person.texts(books.findViewHolderForAdapterPosition(21).itemView).contains("Seven Doors"));
    }
}
