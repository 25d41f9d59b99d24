/*
 * Holds one RecyclerView row whose root view must contain an EditText with id book_field, which it
 * wraps in an InputFieldBinding.
 */
package ui.holder;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bumptech.glide.e_2;

import app.databinding2.InputFieldBinding;

public final class BookFieldViewHolder extends RecyclerView.ViewHolder {

    public final InputFieldBinding binding;

    public BookFieldViewHolder(View view) {
        super(view);
        int i = R.id.book_field;
        EditText editText = (EditText) e_2.A(i, view);
        // A missing field fails at construction with a NullPointerException whose message ends
        // with the full resource name of book_field.
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            binding = new InputFieldBinding(editText);
        }
    }

}
