/*
 * Serves one TextView in two roles. As a ClickAction it opens a legal page in WebViewActivity, and
 * as a SpanFactory it builds a TypefaceSpan. perform opens the terms page for indexes 0 and 2, and
 * the privacy page for 1 and every other value, each titled with the matching string resource.
 * build returns a bold span for index 4 and a roman span for every other index. The same stored
 * index is read by both methods, so index 4 makes perform open the privacy page.
 */
package app.signup;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;

import app.registration.CreatingAccountThirdStepFragment;
import app.book.navigation.ClickAction;
import app.book.navigation.FontHelper;
import spans.TypefaceSpan;
import spans2.SpanFactory;

import kotlin.jvm.internal.Intrinsics;

// The index selects which link is opened or which font span is built
public final class TextLinkHandler implements ClickAction, SpanFactory {
	/**
	 * Values 0 to 3 give perform's four branches, which have only two distinct results; 4 is the
	 * only value build treats specially.
	 */
	public final int index;
	public final TextView view;

	public TextLinkHandler(TextView textView, int i) {
		this.index = i;
		this.view = textView;
	}

	@Override
	public final void perform() {
		int i = this.index;
		TextView textView = this.view;
		switch (i) {
			case 0:
				int i2 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(textView, "$this_apply");
				int i3 = WebViewActivity.DEFAULT_INDEX;
				Context context = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				String string = textView.getResources().getString(R.string.terms_of_use);
				Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.terms_of_use)");
				// The page title comes from the TextView's resources, so it follows the view's
				// current locale configuration.
				WebViewActivity.start(context, "https://www.bookshelf.example/static/terms", string);
				return;
			case 1:
				int i4 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(textView, "$this_apply");
				int i5 = WebViewActivity.DEFAULT_INDEX;
				Context context2 = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context2, "context");
				String string2 = textView.getResources().getString(R.string.privacy_policy);
				Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.privacy_policy)");
				WebViewActivity.start(context2, "https://www.bookshelf.example/static/privacy", string2);
				return;
			// Same result as case 0: the terms page with the terms_of_use title.
			case 2:
				int i6 = CreatingAccountThirdStepFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(textView, "$this_apply");
				int i7 = WebViewActivity.DEFAULT_INDEX;
				Context context3 = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context3, "context");
				String string3 = textView.getResources().getString(R.string.terms_of_use);
				Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.terms_of_use)");
				WebViewActivity.start(context3, "https://www.bookshelf.example/static/terms", string3);
				return;
			// Any index other than 0, 1 or 2, including 4, opens the privacy page.
			default:
				int i8 = CreatingAccountThirdStepFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(textView, "$this_apply");
				int i9 = WebViewActivity.DEFAULT_INDEX;
				Context context4 = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context4, "context");
				String string4 = textView.getResources().getString(R.string.privacy_policy);
				Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.privacy_policy)");
				WebViewActivity.start(context4, "https://www.bookshelf.example/static/privacy", string4);
				return;
		}
	}

	@Override
	public final Object build() {
		switch (this.index) {
			case 4:
				TextView textView = this.view;
				Intrinsics.checkNotNullParameter(textView, "$this_setTwoVerticalText");
				Context context = textView.getContext();
				Context context1 = textView.getContext();
				// The font name comes from the font_bold string via the view's context, and false
				// is passed as loadTypeface's flag.
				Typeface typeface = FontHelper.loadTypeface(context1 != null ? context1.getString(R.string.font_bold) : null, false, context);
				Intrinsics.checkNotNullExpressionValue(typeface, "loadTypeface(context, co\u2026string.font_bold), false)");
				return new TypefaceSpan(typeface);
			default:
				TextView textView2 = this.view;
				Intrinsics.checkNotNullParameter(textView2, "$this_setTwoVerticalText");
				Context context2 = textView2.getContext();
				Context context3 = textView2.getContext();
				// Every index other than 4 gets the font_roman typeface, loaded the same way.
				Typeface typeface2 = FontHelper.loadTypeface(context3 != null ? context3.getString(R.string.font_roman) : null, false, context2);
				Intrinsics.checkNotNullExpressionValue(typeface2, "loadTypeface(context, co\u2026tring.font_roman), false)");
				return new TypefaceSpan(typeface2);
		}
	}
}
