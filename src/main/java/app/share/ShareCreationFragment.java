/*
 * Builds the share sheet: a draggable card with a grid list and, for quotes, a preview of the
 * quoted text. onCreate reads the ShareRequestOptions from the arguments, and initViews needs that
 * request. initViews binds the fragment into the layout, fades in the divider, wires the adapter
 * and drag handling, applies light colors when required and fills the texts for the share type.
 * For quotes it caps the text at a word limit and writes the capped text back into the request's
 * quote. dismissWithAnimation only works while the view exists.
 */
package app.share;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.RtlGridLayoutManager;
import com.bumptech.glide.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding2.FragmentCreationMainBinding;
import app.databinding2.ShareOptionsBinding;
import app.library.adapter2.MultiTypeAdapter;
import app.reader.settings2.ShareTarget;
import app.reader.ui.BaseReaderFragment;
import app.ui.listeners2.ActionRunner;
import app.ui.support.LayoutListener;


import spannable.SpanHolder;
import spannable.SpannableBuilder;

import kotlin.text.StringsKt;
import text.StringUtils;

import app.reader.layout.LayoutHelper;
import app.reader.layout.ReaderResource;

import app.ui.touch.TouchListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util4.AppUtils;

import drag.DragOptions;

public final class ShareCreationFragment extends BaseReaderFragment {

    public static final int UNSET = 0;

    /**
     * Set in initViews and cleared in onDestroyView; every access goes through checkNotNull, so
     * any use after the view is gone throws.
     */
    public FragmentCreationMainBinding shareBinding;

    public ShareTarget shareTarget;
    /**
     * Filled in onCreate from the arguments and read through getShareRequest, which throws while
     * it is unset.
     */
    public ShareRequestOptions shareRequest;

    @Override
    public final int getOptionsMenuId() {
        return 0;
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_creation_main;
    }

    @Override
    public final void initViews() {
        FragmentCreationMainBinding listScreenBinding3 = (FragmentCreationMainBinding) this.binding;
        this.shareBinding = listScreenBinding3;
        Intrinsics.checkNotNull(listScreenBinding3);
        // This cast requires the binding to be a ShareOptionsBinding. Storing the fragment,
        // setting dirty bit 1 under the binding's lock and then requesting a rebind makes the
        // layout expressions re-evaluate with the fragment.
        ShareOptionsBinding shareOptionsBinding = (ShareOptionsBinding) listScreenBinding3;
        shareOptionsBinding.fragment = this;
        synchronized (shareOptionsBinding) {
            shareOptionsBinding.dirtyFlags |= 1L;
        }
        shareOptionsBinding.notifyChange();
        shareOptionsBinding.requestRebind();
        FragmentCreationMainBinding listScreenBinding32 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding32);
        // The divider and the card both start fully transparent, and then the divider animates to
        // full opacity.
        listScreenBinding32.divider.setAlpha(0.0f);
        FragmentCreationMainBinding listScreenBinding33 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding33);
        listScreenBinding33.dragCard.setAlpha(0.0f);
        FragmentCreationMainBinding listScreenBinding34 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding34);
        listScreenBinding34.divider.animate().alpha(1.0f).start();
        FragmentCreationMainBinding listScreenBinding35 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding35);
        // The listener is registered on the card's view tree, so it runs when that tree goes
        // through a layout pass.
        listScreenBinding35.dragCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 13));
        final FragmentCreationMainBinding listScreenBinding36 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding36);
        getActivity();
        RtlGridLayoutManager readerRtlGridLayoutManager = new RtlGridLayoutManager(4, 1);
        listScreenBinding36.recyclerView.setLayoutManager(readerRtlGridLayoutManager);
        FragmentCreationMainBinding listScreenBinding37 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding37);
        ShareCreationFragment shareCreationFragment = this;
        ShareCreationCallbacks callbacks = new ShareCreationCallbacks(shareCreationFragment);
        boolean b = getShareRequest().makeBackgroundWhite;
        // The adapter receives the request's white-background flag, which is the same flag that
        // forces the light colors below.
        MultiTypeAdapter adapter = new MultiTypeAdapter(callbacks, b);
        listScreenBinding37.recyclerView.setAdapter(adapter);
        // The card's touch handling is driven by these enabled drag options and by a second
        // callbacks object that also points at this fragment.
        DragOptions dragOptions = new DragOptions();
        dragOptions.screenHeight = g_2.G(getActivity());
        dragOptions.enabled = true;
        FragmentCreationMainBinding listScreenBinding38 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding38);
        View view = listScreenBinding38.dragCard;
        Intrinsics.checkNotNullExpressionValue(view, "bi.creationFragmentDragCard");
        ShareCreationCallbacks cb = new ShareCreationCallbacks(shareCreationFragment);
        view.setOnTouchListener(new TouchListener(1, dragOptions, cb));
        // Light styling applies when the reader theme is not dark or when the request forces
        // white: it sets white card and footer drawables and black texts. A dark theme without the
        // flag keeps the layout's own colors.
        boolean z = !ReaderResource.settings.readerTheme.isDark;
        if (z || getShareRequest().makeBackgroundWhite) {
            FragmentCreationMainBinding listScreenBinding39 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding39);
            listScreenBinding39.dragCard.setBackgroundResource(R.drawable.reader_creation_menu_bg_white);
            FragmentCreationMainBinding listScreenBinding310 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding310);
            listScreenBinding310.subtitleText.setTextColor(Color.BLACK);
            FragmentCreationMainBinding listScreenBinding311 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding311);
            listScreenBinding311.countText.setTextColor(Color.BLACK);
            FragmentCreationMainBinding listScreenBinding312 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding312);
            listScreenBinding312.actionButton.setTextColor(Color.BLACK);
            FragmentCreationMainBinding listScreenBinding313 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding313);
            listScreenBinding313.titleText.setTextColor(Color.BLACK);
            FragmentCreationMainBinding listScreenBinding314 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding314);
            listScreenBinding314.footer.setBackgroundResource(R.drawable.share_bellador_button_white);
        }
        // The count text is kept only for quotes and hidden for the other share types.
        if (getShareRequest().shareType != ShareType.quote) {
            FragmentCreationMainBinding listScreenBinding315 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding315);
            listScreenBinding315.countText.setVisibility(View.GONE);
        }
        if (getShareRequest().shareType == ShareType.quote) {
            FragmentCreationMainBinding listScreenBinding316 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding316);
            listScreenBinding316.subtitleText.setText(R.string.reader_share_through_social_media);
            FragmentCreationMainBinding listScreenBinding317 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding317);
            TextView textView = listScreenBinding317.countText;
            // A missing quote is treated as empty text.
            ShareQuote shareQuote = getShareRequest().quote;
            String str = shareQuote != null ? shareQuote.text : null;
            if (str == null) {
                str = "";
            }
            // Split the quote into words and cut it to the allowed word count.
            long j = AppUtils.utmLifetime;
            Pattern compile = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            StringUtils.requireNonNegativeLimit(0);
            // Splits on runs of whitespace. Text with no whitespace stays one element, and leading
            // whitespace produces an empty first element.
            Matcher matcher = compile.matcher(str);
            List singletonList;
            if (!matcher.find()) {
                singletonList = CollectionsKt.arrayListOf(str.toString());
            } else {
                ArrayList arrayList = new ArrayList(10);
                int start = 0;
                do {
                    arrayList.add(str.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                arrayList.add(str.subSequence(start, str.length()).toString());
                singletonList = arrayList;
            }
            Iterable<String> iterable = singletonList;
            int x0 = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList arrayList2 = new ArrayList(x0);
            for (String str2 : iterable) {
                // Strips at most one comma or period from the start and one from the end of each
                // word, so "end." becomes "end" and "..." becomes ".".
                Pattern compile2 = Pattern.compile("^[,\\.]|[,\\.]$");
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                Intrinsics.checkNotNullParameter(str2, "input");
                String replaceAll = compile2.matcher(str2).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                arrayList2.add(replaceAll);
            }
            String trimmed;
            // Text within the limit gives null here and keeps the original string, punctuation
            // included; only text over the limit is rebuilt from the stripped words.
            if (arrayList2.size() <= j) {
                trimmed = null;
            } else {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                // Keeps the first j words, each followed by a space; with a limit of 3, "One, two
                // three. four" becomes "One two three ".
                for (Object obj : arrayList2) {
                    int next = index + 1;
                    String str3 = (String) obj;
                    if (index < j) {
                        sb.append(str3);
                        sb.append(" ");
                    }
                    index = next;
                }
                trimmed = sb.toString();
            }
            boolean truncated = trimmed != null;
            if (trimmed != null) {
                str = trimmed;
            }
            // The request's quote object is changed in place, so later readers of the request see
            // the capped text.
            ShareQuote shareQuote2 = getShareRequest().quote;
            if (shareQuote2 != null) {
                shareQuote2.text = str;
            }
            // Object replacement characters are removed and the text is trimmed, then it is
            // wrapped in ornamental quotation marks and followed by two newlines.
            String quoted = "\u275e " + StringsKt.trim(StringsKt.replace(str.toString(), "\ufffc", "", false)).toString() + " \u275d\n\n";
            Intrinsics.checkNotNullExpressionValue(quoted, "sb.toString()");
            SpannableString spannableString = new SpannableString(quoted);
            SpannableBuilder spannableBuilder2 = new SpannableBuilder(spannableString);
            // Only a quote that was cut gets the notice, a fixed string that contains the word
            // limit, appended with its own span.
            if (truncated) {
                String label = "\n\n  \u062a\u0645 \u062d\u0630\u0641 \u062c\u0632\u0621 \u0645\u0646 \u0627\u0644\u0646\u0635 \u0646\u0638\u0631\u0627\u064b \u0644\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u062d\u062f \u0627\u0644\u0623\u0642\u0635\u0649 \u0627\u0644\u0645\u0633\u0645\u0648\u062d \u0646\u0633\u062e\u0647 \u0648\u0647\u0648 "
                        + AppUtils.utmLifetime + " \u0643\u0644\u0645\u0629.";
                LayoutHelper layoutHelper = new LayoutHelper(2, 1, 0);
                spannableBuilder2.appendWithSpan(label, new SpanHolder(layoutHelper));
            }
            String spannableBuilder3 = spannableBuilder2.toString();
            Intrinsics.checkNotNullExpressionValue(spannableBuilder3, "finalText.toString()");
            textView.setText(spannableBuilder2);
        } else {
            // For the other share types the footer is hidden and the book subtitle is used.
            FragmentCreationMainBinding listScreenBinding318 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding318);
            listScreenBinding318.footer.setVisibility(View.GONE);
            FragmentCreationMainBinding listScreenBinding319 = this.shareBinding;
            Intrinsics.checkNotNull(listScreenBinding319);
            listScreenBinding319.subtitleText.setText(R.string.reader_share_book_through_social_media);
        }
    }

    /**
     * Fades the divider out and moves the card over 300 ms, then runs the end action. It reads
     * shareBinding, so calling it after onDestroyView throws.
     */
    public final void dismissWithAnimation() {
        FragmentCreationMainBinding listScreenBinding3 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding3);
        listScreenBinding3.divider.animate().alpha(0).start();
        FragmentCreationMainBinding listScreenBinding32 = this.shareBinding;
        Intrinsics.checkNotNull(listScreenBinding32);
        listScreenBinding32.dragCard.animate().y(g_2.G(getActivity())).setDuration(300).withEndAction(new ActionRunner(this, 11)).start();
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has stored the
     * request.
     */
    public final ShareRequestOptions getShareRequest() {
        ShareRequestOptions shareRequestOptions = this.shareRequest;
        if (shareRequestOptions != null) {
            return shareRequestOptions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareRequest");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing shareRequestArg fails at once through checkNotNull.
        Parcelable parcelable = requireArguments().getParcelable("shareRequestArg");
        Intrinsics.checkNotNull(parcelable);
        this.shareRequest = (ShareRequestOptions) parcelable;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so this fragment no longer references the destroyed view; initViews
        // sets it again for a new view.
        this.shareBinding = null;
    }

    public final void onPause() {
        super.onPause();
    }
}
