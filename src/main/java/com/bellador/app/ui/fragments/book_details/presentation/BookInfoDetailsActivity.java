/*
 * Hosts the book details screen by reading the book id, the action source and an optional
 * mini-player flag from the launching intent. It adds a BookDetailsFragment carrying these as
 * arguments into the container. If the extras bundle is missing or the book id is null or empty,
 * it shows an unknown-error toast and finishes instead.
 */
package com.bellador.app.ui.fragments.book_details.presentation;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;

import java.util.Objects;

import app.parcel.ActionSource;

import app.bookdetails2.BookDetailsFragment;

import app.base.RtlBaseActivity;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class BookInfoDetailsActivity extends RtlBaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_book_info_details);
        Bundle intentExtras = getIntent().getExtras();
        String bookID = getIntent().getStringExtra("book_id");
        // An empty id such as "" fails TextUtils.isEmpty and falls through to the error toast.
        if (intentExtras != null && bookID != null && !TextUtils.isEmpty(bookID)) {
            boolean shouldShowMiniPlayer;
            Bundle extras = getIntent().getExtras();
            Parcelable parcelable = null;
            if (extras != null) {
                parcelable = extras.getParcelable("bookActionSource");
            }
            // A missing bookActionSource is handled differently from a missing id: requireNonNull
            // throws a NullPointerException here and the toast is never reached.
            Objects.requireNonNull(parcelable);
            ActionSource bookActionSource = (ActionSource) parcelable;
            if (getIntent().getBooleanExtra("shouldShowMiniPlayer", false)) {
                shouldShowMiniPlayer = true;
            } else {
                shouldShowMiniPlayer = false;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment fragment = new BookDetailsFragment();
            // The fragment gets the three values under these keys; the mini-player flag is false
            // when the intent did not carry it.
            fragment.setArguments(BundleKt.bundleOf(new Pair("bookIdArg", bookID), new Pair("bookOpenArg", bookActionSource), new Pair("shouldShowAudioPlayerArg", Boolean.valueOf(shouldShowMiniPlayer))));
            transaction.add(R.id.container, fragment, (String) null);
            transaction.commit();
            // Returning here skips the toast and finish() below, which run only on invalid input.
            return;
        }
        Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
        finish();
    }
}
