// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

/** Stand-in for Play Billing's immutable list. */
public final class zzco extends AbstractList {
    private static final zzco EMPTY = new zzco(new Object[0]);
    private final Object[] items;

    private zzco(Object[] items) {
        this.items = items;
    }

    public static zzco zzl() {
        return EMPTY;
    }

    public static zzco zzk(Collection items) {
        return new zzco(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
