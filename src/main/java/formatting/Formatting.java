package formatting;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.reader.model.db.ReaderSettings;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AuthListener;
import app.ui.common.DownloadBookStarterKt;

import kotlin.jvm.internal.Ref;

/** Book opening and value formatting used by the reader bridge. */
public final class Formatting {
    private Formatting() {
    }

    /**
     * Opens the book when its stored copy is downloaded, else records it and queues its download
     * (see downloadBookJob). The stored row is looked up by id; a book with no row starts from an
     * empty one. authBlock, when given, hears whether the book was opened.
     */
    public static void openBook(FragmentActivity activity, DownloadableBookEnforcer bookEnforcer, boolean toast, AuthListener authBlock) {
        DownloadableBook book = bookEnforcer.toDownloadableBook();
        LocalBook localBook = BelladorDB.localBookStore.getLocalBook(book.getBookId());
        if (localBook == null) {
            localBook = new LocalBook();
        }
        DownloadBookStarterKt.downloadBookStarter(localBook, activity, authBlock, new Ref.BooleanRef(), book, toast);
    }

    /**
     * Reader settings as a member preference keeps them: JSON under the keys
     * MemberPreference.createReaderSettings reads back.
     */
    public static String formatValue(ReaderSettings value) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("font_id", value.selectedFont);
        json.put("bg_id", value.selectedBackground);
        json.put("font_addition", value.selectedFontMultilayer);
        json.put("brightness", value.activityBrightness);
        json.put("is_brightness_changed", value.isBrightnessChanged);
        json.put("is_night_shift_enabled", value.isNightShiftEnabled);
        json.put("is_vertical_scroll_enabled", value.isVerticalScrollEnabled);
        json.put("line_spacing", value.lineSpacing);
        json.put("preferred_alignment", value.preferredAlignment);
        json.put("is_volume_up_down_enabled", value.isVolumeUpAndDownEnabled);
        json.put("is_edges_tap_enabled", value.isEdgesTapEnabled);
        json.put("preferred_edges_mode", value.preferredEdgesMode);
        json.put("isForcedBold", value.isForcedBold);
        return json.toString();
    }
}
