package app.questionnaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.devices.DeviceUnlinkHandler;
import app.callbacks.DispatchLambda;
import app.databinding2.WelcomeBinding;
import app.network.StandInSession;
import app.persistence.ReaderUtils;
import app.questionnaire.QuestionnaireCategoryModel;
import app.questionnaire.QuestionnaireMainCategoryModel;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.base.SuccessStatusFragment;

import event.OnBack;
import event.OnError;
import event.OnItemsLoaded;
import event.OnItemsUpdated;
import event.OnPageChanged;
import event.OnRetry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J09 interest questionnaire, through CategorySelectionViewModel and the callbacks its coroutines hand the retry
 * list: the most downloaded categories (LoadCategoriesCoroutine's request and DispatchLambda 9) become the first
 * page's main categories with their sub-categories; too few sub-categories picked are refused with the page's error;
 * the picked main categories open the next page; the picks are sent as liked categories (LoadLikedCategoriesCoroutine's
 * request and DeviceUnlinkHandler 2), a member's first choice ending the questionnaire (OnRetry) and a guest's refused;
 * the loaded categories build the questionnaire screen's three pages; the picks saved, the success screen shows its texts.
 * The requests go through ApiService against the backend stand-in: ApiFactory's own client, which the coroutines
 * use, stops at the native signing library (a gate that stays in force).
 */
@RunWith(RobolectricTestRunner.class)
public class InterestQuestionnaireTest {
    @Rule
    public final StandInSession session = new StandInSession();
    private final List<Object> events = new ArrayList<>();

    private Object awaitEvent(Predicate<Object> wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (Object e : new ArrayList<>(events)) if (wanted.test(e)) return e;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("no such event in " + events);
    }

    @Test
    public void picksFromTheMostDownloadedCategoriesAreSavedAsLiked() throws Exception {
        CategorySelectionViewModel model = new CategorySelectionViewModel();
        Job watching = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> model.events.collect((event, c) -> {
                    events.add(event);
                    return Unit.INSTANCE;
                }, continuation));

        ReaderUtils.enqueueLogRequest(session.api.getHighestDownloadedCategories(), 10, "questionnaire", new DispatchLambda(model, 9));
        List<QuestionnaireMainCategoryModel> loaded = ((OnItemsLoaded) awaitEvent(e -> e instanceof OnItemsLoaded)).items;
        assertEquals(Arrays.asList("Novels", "History", "Poetry"),
                Arrays.asList(loaded.get(0).text, loaded.get(1).text, loaded.get(2).text));
        QuestionnaireCategoryModel sub = (QuestionnaireCategoryModel) loaded.get(0).subCategories.get(0);
        assertEquals(4L, sub.id);
        assertEquals("Short stories", sub.text);
        assertFalse(sub.isSelected);

        model.categories = loaded;
        model.selectedCategories = Collections.singletonList(loaded.get(0));
        assertFalse(model.isSelectionValid(0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_at_least_5_sub_categories),
                ((OnError) events.get(events.size() - 2)).message);
        assertTrue(events.get(events.size() - 1) instanceof OnBack);
        assertTrue(model.isSelectionValid(1));

        model.getSubCategories(Collections.singletonList(1L));
        assertEquals(Collections.singletonList(1L), ((OnItemsUpdated) events.get(events.size() - 2)).items);
        assertEquals(1, ((OnPageChanged) events.get(events.size() - 1)).page);

        // A guest's picks are refused: the questionnaire goes back.
        List<Long> liked = Arrays.asList(1L, 4L);
        events.clear();
        ReaderUtils.enqueueLogRequest(session.api.setLikedCategories(liked), 10, "questionnaire", new DeviceUnlinkHandler(model, true, 2));
        awaitEvent(e -> e instanceof OnBack);
        assertFalse(events.toString(), events.stream().anyMatch(e -> e instanceof OnRetry));

        session.logIn("picks@example.org");
        events.clear();
        ReaderUtils.enqueueLogRequest(session.api.setLikedCategories(liked), 10, "questionnaire", new DeviceUnlinkHandler(model, true, 2));
        awaitEvent(e -> e instanceof OnRetry);
        assertEquals(0, model.selectedCount);
        watching.cancel(null);

        // The questionnaire screen's collector (ProfileEventCollector kind 1) builds its three pages from the loaded
        // categories.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Material);
        FragmentActivity activity = controller.setup().get();
        QuestionnaireFragment screen = new QuestionnaireFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        screen.getViewModel().events.setValue(new OnItemsLoaded(new ArrayList<>(loaded)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((WelcomeBinding) screen.getViewDataBinding()).pager.getAdapter().getItemCount());
    }

    /** The member's picks saved (OnRetry), the questionnaire gives way to the success screen with its texts. */
    @Test
    public void savedPicksShowTheSuccessScreenWithItsTexts() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Material);
        FragmentActivity activity = controller.setup().get();
        QuestionnaireFragment screen = new QuestionnaireFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        screen.getViewModel().events.setValue(new OnRetry());
        shadowOf(Looper.getMainLooper()).idle();
        SuccessStatusFragment success = (SuccessStatusFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(activity.getString(R.string.questionnaire_success_header), success.bi.titleText.getText().toString());
        assertEquals(activity.getString(R.string.questionnaire_success_body), success.bi.messageText.getText().toString());
        assertEquals(activity.getString(R.string.start_reading_now), success.bi.actionButton.getText().toString());
    }
}
