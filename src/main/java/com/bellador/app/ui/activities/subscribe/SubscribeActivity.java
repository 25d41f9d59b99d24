/*
 * Reads four launch extras into fields, then places a SubscribeFragment built from the same four
 * values into R.id.container. The values move from the intent to the fields, then to local copies,
 * then into the argument bundle, so the fragment gets exactly what the activity was started with,
 * under the same keys.
 */
package com.bellador.app.ui.activities.subscribe;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;

import app.checkout.SubscribeFragment;

import app.parcel.ActionSource;

import app.base.RtlBaseActivity;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import tw.m_2;

import app.callbacks3.FragmentTransactions;

public final class SubscribeActivity extends RtlBaseActivity {

    /**
     * Value 0; defaultCode and DEFAULT_ARG below are aliases of it and change with it.
     */
    public static final int DEFAULT_VALUE = 0;
    /** DEFAULT_VALUE under the name the subscribe prompt reads. */
    public static final int defaultCode = DEFAULT_VALUE;
    public static final int DEFAULT_ARG = DEFAULT_VALUE;

    /**
     * False when the launching intent lacks the extra.
     */
    public boolean isZaltevexOnlyOption;

    /**
     * Required: fragment creation in onCreate throws if this is still null.
     */
    public ActionSource subscribeOpenSource;

    /**
     * Null when the intent has no "promoCodeArg" extra; it is passed on to the fragment unchanged,
     * null included.
     */
    public String promoCode;
    public boolean isAutoPromoCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the transaction, since this layout supplies R.id.container.
        setContentView(R.layout.activity_subscribe);
        isZaltevexOnlyOption = getIntent().getBooleanExtra("isZaltevexOnlyOptionArg", false);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("subscribeOpenSourceArg");
        m_2.f(parcelableExtra);
        // The cast throws ClassCastException if the extra is some other Parcelable type.
        subscribeOpenSource = (ActionSource) parcelableExtra;
        promoCode = getIntent().getStringExtra("promoCodeArg");
        isAutoPromoCode = getIntent().getBooleanExtra("isAutoPromoCodeArg", false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        a_2 transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
        boolean isZaltevexOnlyOption2 = isZaltevexOnlyOption;
        ActionSource actionSource = subscribeOpenSource;
        // A missing source ends onCreate with a NullPointerException from throw null, before any
        // fragment exists.
        if (actionSource == null) {
            m_2.C("subscribeOpenSource");
            throw null;
        }
        String promoCode2 = promoCode;
        boolean isAutoPromoCode2 = this.isAutoPromoCode;
        SubscribeFragment fragment = new SubscribeFragment();
        // Keys match the intent extras one for one; the booleans are boxed for the bundle.
        fragment.setArguments(BundleKt.bundleOf(new Pair("isZaltevexOnlyOptionArg", Boolean.valueOf(isZaltevexOnlyOption2)), new Pair("subscribeOpenSourceArg", actionSource), new Pair("promoCodeArg", promoCode2), new Pair("isAutoPromoCodeArg", Boolean.valueOf(isAutoPromoCode2))));
        transaction.e(R.id.container, fragment, null, 1);
        transaction.j(true);
    }

    @Override
    public boolean wrapContextEnabled() {
        return false;
    }
}
