package com.bellador.app.ui.activities.book;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.book.BookFragment;

import app.base.RtlBaseActivity;

/**
 * The book screen: hosts BookFragment for the book in "EXTRA_BOOK_ID" (a String), opened from
 * "bookOpenArg".
 */
public class BookActivity extends RtlBaseActivity {

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        // On recreation the fragment manager restores the fragment, so none is added again.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("bookIdArg", getIntent().getStringExtra("EXTRA_BOOK_ID"));
            Parcelable source = getIntent().getParcelableExtra("bookOpenArg");
            args.putParcelable("bookOpenArg", source);
            BookFragment fragment = new BookFragment();
            fragment.setArguments(args);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            a_2 transaction = new a_2(supportFragmentManager);
            transaction.f(R.id.container, fragment, null);
            transaction.j(true);
        }
    }
}
