/*
 * Renders several text-only feed posts chosen by template id: 1 status update, 2 board post, 7 and
 * 8 author note, 17 liked quote, 18 added quote. Each case parses the post's params JSON into its
 * own parameter type, sets memberId for the profile clicks, writes a header into title and the
 * body into subTitle, then calls applyTextStyle on the body. Unlisted ids change nothing.
 * applyTextStyle sets a bold font and, unless readOnly, clamps long bodies to three lines.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.AuthorNoteParameterResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.MemberAddedQuoteParameter;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.MemberLikesQuoteParameter;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeonePostedToYourBoardParameter;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.StatusUpdateParameter;

import app.json.JsonHelper;

import app.ui.listeners.AuthorNoteQuoteClick;
import app.ui.listeners.MemberAddedQuoteClick;
import app.ui.listeners.QuoteLikesClick;

import app.util5.AppUtils;

import app.book.navigation.FontHelper;

import app.book.navigation.AppNavigator;

public class BelladorAddQuoteItemView extends BelladorItemViewGeneric<SinglePostResponse> {

    public static final int defaultViewType = 0;

    /**
     * The member whose profile the thumbnail and username open; its source differs per template,
     * and it stays 0 until a listed template binds.
     */
    public long memberId;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView subTitle;

    public BelladorAddQuoteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BelladorAddQuoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorAddQuoteItemView(Context context) {
        super(context);
    }


    public final void bindPost(SinglePostResponse post, boolean isForReader) {
        super.bind(post, isForReader);
        String params;
        SpannableStringBuilder ssbb;
        // Local copy of the inherited resources field.
        Resources resources = this.resources;

        int templateId = post.getTemplateId();

        // The default label sits mid-switch; Java matches labels regardless of order, so 7, 8, 17
        // and 18 still reach their cases.
        switch (templateId) {
            case 1: {
                params = post.getParams();
                StatusUpdateParameter statusUpdateParameter = JsonHelper.gson.fromJson(StatusUpdateParameter.class, params);
                // Template 1 takes the member from the post's root entity id, not from params.
                memberId = post.getRootEntityId();
                String string = resources.getString(R.string.expressed);
                // The header is the expressed string alone, in text_default_black.
                title.setText(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), string), TextView.BufferType.SPANNABLE);
                subTitle.setText(statusUpdateParameter.StatusText);
                applyTextStyle(subTitle);
                break;
            }
            case 2: {
                params = post.getParams();
                SomeonePostedToYourBoardParameter parameter = JsonHelper.gson.fromJson(SomeonePostedToYourBoardParameter.class, params);
                memberId = parameter.PosterId;
                // Board posts get an empty header; the body is PostText.
                title.setText("");
                subTitle.setText(parameter.PostText);
                applyTextStyle(subTitle);
                break;
            }
            // Nothing is reset here, so a reused view keeps the previous post's header, body and
            // memberId.
            default: {
                break;
            }
            // Cases 7 and 8 differ only in the integer given to AuthorNoteQuoteClick: 1 here, 0 in
            // case 8.
            case 7: {
                params = post.getParams();
                AuthorNoteParameterResponse parameter = JsonHelper.gson.fromJson(AuthorNoteParameterResponse.class, params);
                memberId = parameter.memberId;

                // Header: wrote_new_note in black, a space, for_author in light grey, a space,
                // then the author name as an orange clickable span.
                ssbb = new SpannableStringBuilder();
                String aNote = resources.getString(R.string.wrote_new_note);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), aNote)).append(" ");
                String str3 = resources.getString(R.string.for_author);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_grey_light), str3)).append(" ");
                // The span is built against this.title, the view that will show it.
                ssbb.append(AppUtils.createClickableSpan(this.title, parameter.authorName, getResources().getColor(R.color.orange_button), new AuthorNoteQuoteClick(this, parameter, 1)));
                title.setText(ssbb);
                subTitle.setText(parameter.noteText);
                applyTextStyle(subTitle);
                break;
            }
            case 8: {
                params = post.getParams();
                AuthorNoteParameterResponse parameter = JsonHelper.gson.fromJson(AuthorNoteParameterResponse.class, params);
                memberId = parameter.memberId;

                ssbb = new SpannableStringBuilder();
                String aNote = resources.getString(R.string.wrote_new_note);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), aNote)).append(" ");
                String str3 = resources.getString(R.string.for_author);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_grey_light), str3)).append(" ");
                ssbb.append(AppUtils.createClickableSpan(this.title, parameter.authorName, getResources().getColor(R.color.orange_button), new AuthorNoteQuoteClick(this, parameter, 0)));
                title.setText(ssbb);
                subTitle.setText(parameter.noteText);
                applyTextStyle(subTitle);
                break;
            }
            // Cases 17 and 18 share one layout; they differ in parameter type, header string and
            // listener class.
            case 17:
                params = post.getParams();
                MemberLikesQuoteParameter parameter13 = JsonHelper.gson.fromJson(MemberLikesQuoteParameter.class, params);
                memberId = parameter13.MemberId;

                ssbb = new SpannableStringBuilder();
                String agreed = resources.getString(R.string.agreed_with_quote);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), agreed)).append(" ");
                String str5 = resources.getString(R.string.for_author);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_grey_light), str5)).append(" ");
                ssbb.append(AppUtils.createClickableSpan(this.title, parameter13.AuthorName, getResources().getColor(R.color.orange_button), new QuoteLikesClick(this, parameter13, 0)));
                // The from_book part is added only for a non-null BookName, and an empty name
                // still adds it. With null, the header ends after the author name.
                if (parameter13.BookName != null) {
                    ssbb.append(" ").append(resources.getString(R.string.from_book)).append(" ");
                    ssbb.append(AppUtils.createClickableSpan(this.title, parameter13.BookName, getResources().getColor(R.color.orange_button), new QuoteLikesClick(this, parameter13, 1)));
                }
                title.setText(ssbb);
                subTitle.setText(parameter13.QuoteText);
                applyTextStyle(subTitle);
                break;

            case 18:
                params = post.getParams();
                MemberAddedQuoteParameter parameter14 = JsonHelper.gson.fromJson(MemberAddedQuoteParameter.class, params);
                memberId = parameter14.MemberId;

                ssbb = new SpannableStringBuilder();
                String str = resources.getString(R.string.added_quote);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), str)).append(" ");
                String str1 = resources.getString(R.string.for_author);
                ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.text_grey_light), str1)).append(" ");
                ssbb.append(AppUtils.createClickableSpan(this.title, parameter14.AuthorName, getResources().getColor(R.color.orange_button), new MemberAddedQuoteClick(this, parameter14, 0)));
                if (parameter14.BookName != null) {
                    ssbb.append(" ").append(resources.getString(R.string.from_book)).append(" ");
                    ssbb.append(AppUtils.createClickableSpan(this.title, parameter14.BookName, getResources().getColor(R.color.orange_button), new MemberAddedQuoteClick(this, parameter14, 1)));
                }
                title.setText(ssbb);
                subTitle.setText(parameter14.QuoteText);
                applyTextStyle(subTitle);
                break;
        }
    }

    /**
     * Only the font and line limits change; the text itself is untouched.
     */
    public final void applyTextStyle(TextView textForJustify) {
        String fontName = getResources().getString(R.string.font_default_bold);
        // The typeface is applied only when the font name is non-empty and loading returns
        // non-null; otherwise the current typeface stays.
        if (textForJustify instanceof TextView && !TextUtils.isEmpty(fontName)) {
            Typeface typeface = FontHelper.loadTypeface(fontName, true, textForJustify.getContext());
            if (typeface != null) {
                textForJustify.setTypeface(typeface);
            }
        }
        if (!readOnly) {
            // A body of 1 or 2 lines is shown in full. A count of 0 (no layout yet), or 3 or more,
            // takes the three-line branch, so for example 5 lines become 3 with a trailing
            // ellipsis.
            if (textForJustify.getLineCount() > 0 && textForJustify.getLineCount() < 3) {
                textForJustify.setMaxLines(Integer.MAX_VALUE);
                textForJustify.setEllipsize(null);
            } else {
                textForJustify.setMaxLines(3);
                textForJustify.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            // readOnly mode always shows the full body.
            textForJustify.setMaxLines(Integer.MAX_VALUE);
            textForJustify.setEllipsize(null);
        }
    }

    /**
     * Uses memberId from the last bind, 0 if no listed template has bound this view.
     */
    @OnClick
    public void userThumbnailClicked() {
        AppNavigator.openProfile(memberId, getContext());
    }

    @OnClick
    public void usernameClicked() {
        AppNavigator.openProfile(memberId, getContext());
    }
}
