/*
 * Clickable text span that opens a publisher page or a writer page for the id carried by a
 * BookDetailsTextModel's type, and draws the linked text in the primary color without an
 * underline. The holder is used only to get a Context from its binding's root layout.
 */
package ui.reviews;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.book.navigation.AppNavigator;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsTextModel;
import com.bellador.app.ui.fragments.book_details.domain.model.TextType;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TextTypeClickSpan extends ClickableSpan {

    public final BookDetailsTextModel model;
    public final BindingHolder holder;

    public TextTypeClickSpan(BookDetailsTextModel model, BindingHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        TextType modelType = this.model.getType();
        // Opens the publisher page only when the type exists and isPublisher returns true; in
        // every other case the writer page opens, with a null id when the type is null.
        if (Intrinsics.areEqual(modelType != null ? Boolean.valueOf(modelType.isPublisher()) : null, true)) {
            Context context = this.holder.binding.getRootConstraintLayout().getContext();
            TextType type = model.getType();
            AppNavigator.openPublisherPage(context, type != null ? Long.valueOf(type.getId()) : null);
            return;
        }
        Context context2 = this.holder.binding.getRootConstraintLayout().getContext();
        TextType type2 = model.getType();
        AppNavigator.openWriterPage(context2, type2 != null ? Long.valueOf(type2.getId()) : null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call applies the default link styling first, and the color and underline are
        // then overridden.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(holder.binding.getRootConstraintLayout().getContext(), R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
