/*
 * A click listener that opens the privacy policy page in WebViewActivity, titled with the
 * privacy_policy string from the stored TextView's resources. The 0 branch and the default branch
 * start the same page with the same title, so every index gives the same result.
 */
package app.signup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;

import app.registration.CreatingAccountThirdStepFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkClickListener implements View.OnClickListener {
	public final int index;
	public final TextView view;

	public PrivacyLinkClickListener(TextView textView, int i) {
		this.index = i;
		this.view = textView;
	}

	@Override
	public final void onClick(View view) {
		int i = this.index;
		TextView textView = this.view;
		switch (i) {
			case 0:
				int i2 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(textView, "$this_apply");
				int i3 = WebViewActivity.DEFAULT_INDEX;
				// Context and resources come from the stored TextView, not from the view passed to
				// onClick.
				Context context = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				String string = textView.getResources().getString(R.string.privacy_policy);
				Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.privacy_policy)");
				WebViewActivity.start(context, "https://www.bookshelf.example/static/privacy", string);
				return;
			default:
				int i4 = CreatingAccountThirdStepFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter(textView, "$this_apply");
				int i5 = WebViewActivity.DEFAULT_INDEX;
				Context context2 = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context2, "context");
				String string2 = textView.getResources().getString(R.string.privacy_policy);
				Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.privacy_policy)");
				WebViewActivity.start(context2, "https://www.bookshelf.example/static/privacy", string2);
				return;
		}
	}
}
