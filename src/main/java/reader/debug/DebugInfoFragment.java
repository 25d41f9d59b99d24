/*
 * Builds a read-only table of reader diagnostics for the open book and shows it as a vertical
 * list. initViews first wires this fragment into its layout binding. Only if the reader activity
 * has pages, it then collects label and value pairs as DebugRow objects. They come from the launch
 * intent, the book loader, the static reader settings and layout fields, the device build info,
 * the package manager and the Timings static fields. The collected rows are appended to the rows
 * field, which then backs a MultiTypeAdapter on the binding's list view.
 */
package reader.debug;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import com.bumptech.glide.g_2;

import app.content.adapter.MultiTypeAdapter;
import common.ListUtils;
import app.display.cutout.CutoutHelper;
import app.reader.databinding.DebuggerBaseBinding;
import app.reader.databinding.ReaderDebuggerBinding;
import app.reader.layout.LayoutHelper;
import app.reader.layout.ReaderResource;
import app.persistence.ReaderUtils;
import timing.Timings;
import app.reader.ui.BaseReaderFragment;
import app.util5.AppUtils;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

/**
 * Has no toolbar and returns 0 as its title resource; every row comes from one pass in initViews.
 */
public class DebugInfoFragment extends BaseReaderFragment {

    /**
     * Backing list for the adapter; initViews appends to it without clearing, so each call adds a
     * full new set of rows.
     */
    public final ArrayList rows = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.reader_fragment_debug;
    }

    @Override
    public final int getTitleResId() {
        return 0;
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void initViews() {
        // The same binding object is used through two binding types: the base type for the list
        // view, and the concrete one for the fragment variable and dirty flags.
        DebuggerBaseBinding baseBinding = (DebuggerBaseBinding) getBinding();
        ReaderDebuggerBinding binding = ((ReaderDebuggerBinding) baseBinding);
        // set the layout's fragment variable and request a rebind
        binding.fragment = this;
        // Setting bit 1 of dirtyFlags under the binding's own lock, then calling notifyChange and
        // requestRebind, makes the next rebind push the new fragment value into the views.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        ArrayList rows = this.rows;
        ReaderActivity readerActivity = this.getReaderActivity();

        ArrayList debuggersList = new ArrayList();

        // With no paginated pages yet, nothing is collected and the list is attached empty; the
        // current-page lookup below also relies on pages being non-empty.
        if (readerActivity.getPages().size() != 0) {

            // The book path extra must be non-null here. Each "" + value below prints "null" for
            // null values instead of throwing.
            String text = readerActivity.getIntent().getStringExtra("book_path");

            // 47 is the character code of '/', so only the part after the last slash is kept:
            // /books/a.zip gives a.zip. A path without a slash is kept whole, because lastIndexOf
            // returns -1 and substring(0) starts at the beginning.
            String bookName = "" + text.substring(text.lastIndexOf(47) + 1);
            debuggersList.add(new DebugRow("Book zip name", bookName));
            String cachePagination = "" + readerActivity.getViewModel().bookLoader.pagination.useCache;
            debuggersList.add(new DebugRow("Cache pagination", cachePagination));
            // Reads startIndex of the page at the current page index, which must lie within the
            // pages list.
            String startLocationFix = "" + readerActivity.getPages().get(readerActivity.getCurrentPageIndex()).startIndex;
            debuggersList.add(new DebugRow("start index with bug", startLocationFix));
            String fontFileName = "" + ReaderResource.settings.fontFamily.latinName;
            debuggersList.add(new DebugRow("Font", fontFileName));
            String lineSpacing = "" + ReaderResource.settings.readerLineSpacing;
            debuggersList.add(new DebugRow("Line spacing", lineSpacing));
            String fontMultiliner = "" + ReaderResource.settings.fontAdd;
            debuggersList.add(new DebugRow("Font multilayer", fontMultiliner));
            text = ReaderResource.settings.fontFamily.latinName;
            String label = text + " Default size in sp";
            String defaultSize = "" + ReaderResource.settings.fontFamily.textSize;
            debuggersList.add(new DebugRow(label, defaultSize));
            text = ReaderResource.settings.fontFamily.latinName;
            label = text + " h1 size in sp";
            // Each heading row asks the font family for its size at a fixed scale: 2.0 for h1,
            // then 1.5, 1.17, 1.0 and 0.83, down to 0.75 for h6. Each label starts with the font's
            // latin name.
            String h1Size = "" + ReaderResource.settings.fontFamily.getTextSize(2.0F);
            debuggersList.add(new DebugRow(label, h1Size));
            text = ReaderResource.settings.fontFamily.latinName;
            label = text + " h2 size in sp";
            String h2Size = "" + ReaderResource.settings.fontFamily.getTextSize(1.5F);
            debuggersList.add(new DebugRow(label, h2Size));
            text = ReaderResource.settings.fontFamily.latinName;
            label = text + " h3 size in sp";
            String h3Size = "" + ReaderResource.settings.fontFamily.getTextSize(1.17F);
            debuggersList.add(new DebugRow(label, h3Size));
            text = ReaderResource.settings.fontFamily.latinName;
            label = text + " h4 size in sp";
            String h4Size = "" + ReaderResource.settings.fontFamily.getTextSize(1.0F);
            debuggersList.add(new DebugRow(label, h4Size));
            text = ReaderResource.settings.fontFamily.latinName;
            label = text + " h5 size in sp";
            String h5Size = "" + ReaderResource.settings.fontFamily.getTextSize(0.83F);
            debuggersList.add(new DebugRow(label, h5Size));
            text = ReaderResource.settings.fontFamily.latinName;
            label = text + " h6 size in sp";
            String h6Size = "" + ReaderResource.settings.fontFamily.getTextSize(0.75F);
            debuggersList.add(new DebugRow(label, h6Size));

            String widthPixel = "" + g_2.R(readerActivity);
            debuggersList.add(new DebugRow("Screen width px", widthPixel));
            String heightPixel = "" + g_2.G(readerActivity);
            debuggersList.add(new DebugRow("Screen Height px", heightPixel));
            String screenEink = "" + ReaderResource.searching;
            debuggersList.add(new DebugRow("Screen eink", screenEink));
            String headerHeight = "" + ReaderResource.contentWidth;
            debuggersList.add(new DebugRow("Reader width px", headerHeight));
            String footerHeight = "" + ReaderResource.contentHeight;
            debuggersList.add(new DebugRow("Reader Height px", footerHeight));
            String paddingBottom = "" + ReaderResource.paddingBottom;
            debuggersList.add(new DebugRow("Reader Left margin dp", paddingBottom));
            String paddingRight = "" + ReaderResource.rightMargin;
            debuggersList.add(new DebugRow("Reader Right margin dp", paddingRight));
            String paddingLeft = "" + ReaderResource.paddingLeft;
            debuggersList.add(new DebugRow("Reader Top margin dp", paddingLeft));
            // The top edge row is measured against the root view of the activity's own binding.
            ViewDataBinding activityBinding = readerActivity.binding;
            View root = activityBinding.getRoot();

            String paddingTop = "" + LayoutHelper.getSafeInsetTop(readerActivity, root, false);
            debuggersList.add(new DebugRow("Reader Top edge", paddingTop));
            String paddingTop1 = "" + ReaderResource.paddingRight;
            debuggersList.add(new DebugRow("Reader Bottom margin dp", paddingTop1));
            String phoneModel = "" + Build.MODEL;
            debuggersList.add(new DebugRow("Phone model", phoneModel));
            String phoneManufacturer = "" + Build.BRAND;
            debuggersList.add(new DebugRow("Phone manufacturer", phoneManufacturer));
            String phoneSdk = "" + Build.VERSION.SDK_INT;
            debuggersList.add(new DebugRow("Phone sdk number", phoneSdk));
            String phoneOrientation = "" + ReaderUtils.isPortrait(readerActivity);
            debuggersList.add(new DebugRow("Is Portrait", phoneOrientation));
            // Cutout detection runs on the activity's window through the shared CutoutHelper
            // instance.
            String hasNotchScreen = "" + CutoutHelper.getInstance().checkCutout(readerActivity.getWindow());
            debuggersList.add(new DebugRow("Is Notch screen", hasNotchScreen));

            PackageInfo version;
            // If the package lookup throws NameNotFoundException, the exception is logged and both
            // version rows are left out, while the timing rows below are still added.
            try {
                version = readerActivity.getPackageManager().getPackageInfo(readerActivity.getPackageName(), 0);
                text = version.versionName;

                int versionCode = version.versionCode;

                String vrision = "" + text;
                debuggersList.add(new DebugRow("Reader version", vrision));
                String buildId = "" + versionCode;
                debuggersList.add(new DebugRow("Reader build id", buildId));
            } catch (PackageManager.NameNotFoundException e) {
                AppUtils.logException(e);
            }
            // Timings are read from static fields on Timings at the moment this screen is
            // built.
            String range = "" + Timings.readTextDir;
            debuggersList.add(new DebugRow("Reading (spans + chapters)", range));
            String parse = "" + Timings.parseAndApply;
            debuggersList.add(new DebugRow("Parsing and applying span", parse));
            String threeChapters = "" + Timings.chapterLoadTime;
            debuggersList.add(new DebugRow("Display first 3 chapters", threeChapters));
            String finish = "" + Timings.paginationDuration;
            debuggersList.add(new DebugRow("Finish render", finish));
        }

        // Rows reach the field only after all collection succeeds, so an exception thrown by any
        // getter above leaves the field unchanged.
        rows.addAll(debuggersList);
        RecyclerView listView = baseBinding.listView;
        getContext();
        // A default LinearLayoutManager lays the rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        listView = baseBinding.listView;
        // The adapter receives the rows field itself as its item list.
        listView.setAdapter(new MultiTypeAdapter(9, rows));
    }
}
