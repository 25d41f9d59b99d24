/*
 * Holds state for three unrelated uses chosen by constructor, with the same four fields read as
 * different types in each. The no-arg form is a growable map from objects, compared by identity,
 * to ValueSets: one array stores keys in slots, a parallel array stores their sets, and an int
 * order array lists occupied slots sorted by identity hash code and then the free slots, so
 * indexOf can binary search. The Context form is a shared instance that keeps an int network state
 * under a lock and tells weakly held NetworkTypeCallbacks when it changes. The third form copies
 * fields out of an action-code response.
 */
package app.dispatch4;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zzafv;

import app.actioncodes.ActionCodeData;
import app.arrays.CollectionUtils;
import app.callbacks3.ScopeHandle;
import app.collection.ValueSet;
import h.CarModeReceiverBase;
import app.factors.FactorInfo;
import app.network.NetworkTypeCallback;
import app.util5.AppUtils;

import collections.ArgumentChecks;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionStateStore {
    /**
     * int[] order array in the map form, a main-looper Handler in the Context form, a string in
     * the response form.
     */
    public Object handler;
    /**
     * Object[] of keys in the map form, a CopyOnWriteArrayList of WeakReference callbacks in the
     * Context form, a string in the response form.
     */
    public Serializable listeners;

    /**
     * ValueSet[] parallel to the key slots in the map form, the monitor guarding index in the
     * Context form, ActionCodeData or null in the response form.
     */
    public Object lock;
    /**
     * Key count in the map form, current state in the Context form, operation code in the response
     * form.
     */
    public int index;

    public ActionStateStore() {
        // The initial order is 0..49 with a count of 0: every slot is free and is handed out in
        // that order.
        int[] order = new int[50];
        for (int i2 = 0; i2 < 50; i2++) {
            order[i2] = i2;
        }
        this.handler = order;
        this.listeners = new Object[50];
        this.lock = new ValueSet[50];
    }

    public ActionStateStore(zzafv data) {
        String text;
        ActionCodeData actionCodeData = null;
        // handler takes zzc when zzg is set and zzb otherwise; listeners always takes zzb.
        this.handler = data.zzg() ? data.zzc() : data.zzb();
        this.listeners = data.zzb();
        if (data.zzh()) {
            String str = data.zzd();
            char c = 65535;
            switch (str) {
                case "REVERT_SECOND_FACTOR_ADDITION":
                    c = 6;
                    break;
                case "PASSWORD_RESET":
                    c = 0;
                    break;
                case "VERIFY_EMAIL":
                    c = 1;
                    break;
                case "VERIFY_AND_CHANGE_EMAIL":
                    c = 5;
                    break;
                case "EMAIL_SIGNIN":
                    c = 4;
                    break;
                case "RECOVER_EMAIL":
                    c = 2;
                    break;
                default:
                    c = 3;
                    break;
            }
            // index keeps the mapped code; an unrecognised operation string becomes 3, the same
            // code used when no operation is present.
            this.index = c;
            // Codes 4 and 3 carry no ActionCodeData; other codes build one from whichever of zzf,
            // zzg and zze is true first, and lock stays null if none is.
            if (c != 4 && c != 3) {
                if (data.zzf()) {
                    text = data.zzb();
                    FactorInfo factorInfo = ArgumentChecks.toFactorInfo(data.zza());
                    actionCodeData = new ActionCodeData(text, null, factorInfo);
                    // Validation runs after the object is built, so an empty value or a missing
                    // factor throws out of the constructor.
                    AppUtils.checkNotEmpty(text);
                    AppUtils.checkNotNull(factorInfo);
                } else if (data.zzg()) {
                    String str3 = data.zzc();
                    text = data.zzb();
                    actionCodeData = new ActionCodeData(str3, text, null);
                    AppUtils.checkNotEmpty(str3);
                    AppUtils.checkNotEmpty(text);
                } else if (data.zze()) {
                    text = data.zzb();
                    actionCodeData = new ActionCodeData(text, null, null);
                    AppUtils.checkNotEmpty(text);
                }
                this.lock = actionCodeData;
                return;
            }
            this.lock = null;
            return;
        }
        this.index = 3;
        this.lock = null;
    }

    public static ActionStateStore instance;

    /**
     * The broadcast receiver is given this store and is registered on the supplied context for
     * connectivity change actions.
     */
    public ActionStateStore(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.index = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new CarModeReceiverBase(this), filter);
    }

    /**
     * Leaves every field at its default value.
     */
    public ActionStateStore(int i) {}

    /**
     * Lazily creates one shared store; only the first call's context is used, and later calls
     * ignore theirs.
     */
    public static synchronized ActionStateStore getInstance(Context context) {
        ActionStateStore store;
        synchronized (ActionStateStore.class) {
            if (instance == null) {
                instance = new ActionStateStore(context);
            }
            store = instance;
        }
        return store;
    }


    public static void notifyState(ActionStateStore actionStore, int i) {
        // The state changes under lock and an unchanged value returns early, so callbacks fire
        // only on real transitions, after the lock is released.
        synchronized (actionStore.lock) {
            if (actionStore.index != i) {
                actionStore.index = i;
            } else {
                return;
            }
        }

        // Iteration covers a snapshot, so removing cleared references inside the loop is allowed;
        // a collected callback is dropped at the first notification after it.
        for (WeakReference weakReference : (CopyOnWriteArrayList<WeakReference>) actionStore.listeners) {
            NetworkTypeCallback callback = (NetworkTypeCallback) weakReference.get();
            if (callback != null) {
                callback.onNetworkTypeChanged(i);
            } else {
                ((CopyOnWriteArrayList) actionStore.listeners).remove(weakReference);
            }
        }
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.index;
        }
        return i;
    }

    /**
     * Adds valueList to the set held for value, creating a new key entry first when value is not
     * present.
     */
    public final void addValue(Object value, Object valueList) {
        int insertIndex;
        ValueSet data;
        if (this.index > 0) {
            insertIndex = indexOf(value);
            if (insertIndex >= 0) {
                data = getValues(insertIndex);
                data.add(valueList);
                return;
            }
        } else {
            insertIndex = -1;
        }
        // indexOf returns -(p + 1) for a missing key; adding 1 and negating yields p, so -3
        // becomes -2 and then position 2, and an empty map gives position 0.
        insertIndex++;

        // Sorted position at which the new value is inserted
        int i2 = -insertIndex;
        int i3 = this.index;

        int[] obj = (int[]) this.handler;

        // A free slot remains: take the slot listed at position count, reuse its ValueSet if one
        // survived a removal, and shift positions from p up one so the slot lands at p.
        if (i3 < obj.length) {
            int slot = obj[i3];
            ((Object[]) this.listeners)[slot] = value;
            ValueSet[] sets = (ValueSet[]) this.lock;
            data = sets[slot];
            if (data == null) {
                data = new ValueSet();
                sets[slot] = data;
            }
            if (i2 < i3) {
                CollectionUtils.copyRange(i2 + 1, i2, obj, obj, i3);
            }
            ((int[]) this.handler)[i2] = slot;
            this.index++;
        } else {
            // Full: double all three arrays. The new key takes slot i3, the old length; positions
            // past the new count list the remaining free slots in order, e.g. length 50 grows to
            // 100 with order[51..99] = 51..99, and the sorted part is rebuilt around p.
            int i4 = obj.length * 2;
            Object[] copiedSets = Arrays.copyOf((ValueSet[]) this.lock, i4);
            ValueSet[] sets = (ValueSet[]) copiedSets;
            this.lock = sets;
            data = new ValueSet();
            sets[i3] = data;
            Object[] copiedValues = Arrays.copyOf((Object[]) this.listeners, i4);
            this.listeners = copiedValues;
            copiedValues[i3] = value;

            int[] order = new int[i4];
            int i5 = this.index + 1;
            if (i5 < i4) {
                int i6 = i5;
                while (true) {
                    int i7 = i6 + 1;
                    order[i6] = i6;
                    if (i7 >= i4) break;
                    i6 = i7;
                }
            }
            int i8 = this.index;
            if (i2 < i8) {
                CollectionUtils.copyRange(i2 + 1, i2, (int[]) this.handler, order, i8);
            }
            order[i2] = i3;
            if (i2 > 0) {
                CollectionUtils.copyRange(0, 0, (int[]) this.handler, order, i2);
            }
            this.handler = order;
            this.index++;
        }
        data.add(valueList);
    }

    /**
     * Binary search over order positions by System.identityHashCode of the keys; returns the
     * position when the same object is found, otherwise -(insertion position + 1). Example: a miss
     * that ends with left 2 returns -3.
     */
    public final int indexOf(Object obj) {
        int identityHashCode = System.identityHashCode(obj);
        int left = 0;

        for (int right = this.index - 1; left <= right; ) {
            int center = (left + right) >>> 1;

            Object current = ((Object[]) this.listeners)[(((int[]) this.handler)[center])];
            Objects.requireNonNull(current);
            int some = System.identityHashCode(current) - identityHashCode;
            if (some < 0) {
                left = center + 1;
                continue;
            } else if (some > 0) {
                right = center - 1;
                continue;
            } else if (obj == current) {
                return center;
            } else {
                // Equal identity hash codes: scan neighbours on both sides
                int lft = center - 1;
                if (lft >= 0) {
                    while (true) {
                        int prev = lft - 1;
                        Object candidate = ((Object[]) this.listeners)[(((int[]) this.handler)[lft])];
                        Objects.requireNonNull(candidate);
                        if (obj == candidate) {
                            return lft;
                        } else if (System.identityHashCode(candidate) != identityHashCode || prev < 0) {
                            break;
                        } else {
                            lft = prev;
                        }
                    }
                }

                lft = center + 1;
                int rght;
                int count = this.index;
                if (lft < count) {
                    while (true) {
                        rght = lft + 1;
                        Object candidate = ((Object[]) this.listeners)[(((int[]) this.handler)[lft])];
                        Objects.requireNonNull(candidate);
                        if (obj == candidate) {
                            return lft;
                        } else if (System.identityHashCode(candidate) != identityHashCode) {
                            // A differing hash to the right means the key would go at lft, encoded
                            // as -(lft + 1).
                            return -rght;
                        } else if (rght >= count) {
                            break;
                        }
                        lft = rght;
                    }
                }
                // Every equal-hash neighbour to the right was checked, so the insertion point is
                // the end.
                return -(this.index + 1);
            }
        }
        return -(left + 1);
    }


    /**
     * Removes scope from the set held for obj and reports whether it was there; returns false when
     * obj is not a key.
     */
    public final boolean removeValue(Object obj, ScopeHandle scope) {
        int idx = indexOf(obj);

        if (idx < 0) {
            return false;
        }
        int mapIdx = ((int[]) this.handler)[idx];
        ValueSet valueList = ((ValueSet[]) this.lock)[mapIdx];
        if (valueList == null) {
            return false;
        }
        boolean removed = valueList.remove(scope);
        // An emptied set frees its key: later positions shift down one, the freed slot moves to
        // the first free position, and its key is cleared while the empty ValueSet stays for reuse
        // by addValue.
        if (valueList.size == 0) {
            int nextIdx = idx + 1;

            if (nextIdx < this.index) {
                CollectionUtils.copyRange(idx, nextIdx, (int[]) this.handler, (int[]) this.handler, this.index);
            }
            ((int[]) this.handler)[this.index - 1] = mapIdx;
            ((Object[]) this.listeners)[mapIdx] = null;
            this.index--;
        }
        return removed;
    }

    /**
     * position is an order position as returned by indexOf, not a slot; it is mapped through the
     * order array first.
     */
    public final ValueSet getValues(int position) {
        ValueSet[] sets = (ValueSet[]) this.lock;
        ValueSet valueSet = sets[(((int[]) this.handler)[position])];
        Objects.requireNonNull(valueSet);
        return valueSet;
    }
}
