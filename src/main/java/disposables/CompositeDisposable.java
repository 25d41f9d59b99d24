/*
 * Thread-safe container that collects Disposables in an OpenHashSet and disposes them together.
 * add, delete and dispose each read the volatile disposed flag first and then check it again under
 * the object's monitor, so the set is only changed while locked. Once disposed, the set reference
 * is dropped and any later add disposes its argument at once. Members are disposed outside the
 * lock by disposeAll, which tries every member before rethrowing any failures.
 */
package disposables;

import java.util.ArrayList;
import java.util.List;

import disposal.DisposableContainer;
import errors.ErrorChecks;
import io.reactivexport.exceptions.CompositeException;
import objects.ObjectHelper;
import util.ExceptionHelper;
import util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    public volatile boolean disposed;

    /**
     * Created on the first add and set to null by dispose, so null means either nothing was added
     * yet or the container is disposed.
     */
    public OpenHashSet disposables;

    public static void disposeAll(OpenHashSet disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = disposables.keys;
        // keys is the raw slot table, so empty slots hold null; the instanceof test skips them.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    ErrorChecks.throwIfFatal(ex);
                    // The list is created only on the first failure, so a pass with no failures
                    // allocates nothing.
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown on its own; two or more are wrapped together in a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may have run between the unlocked
                // read and taking the monitor.
                if (!disposed) {
                    OpenHashSet set = disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the argument is disposed here, and
        // false reports that it was not stored.
        d.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        // Unlinks d without disposing it; remove adds the dispose call.
        ObjectHelper.requireNonNull(d, "disposables is null");

        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet set = disposables;
            if (set == null) {
                return false;
            }
            // open-addressing lookup with linear probing over the set's key table
            Object[] keys = set.keys;
            int mask = set.mask;
            // The slot must be computed the same way the set places its keys. For example, if the
            // product is 0x00030005 and mask is 15, then 0x00030005 ^ 0x3 = 0x00030006, which
            // gives slot 6.
            int hash = d.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            while (!current.equals(d)) {
                // Probing wraps around: with mask 15, slot 15 moves on to slot 0. An empty slot
                // ends the search as not found.
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            // removeEntry receives the found slot together with the same mask and table read
            // above.
            set.removeEntry(pos, mask, keys);
        }

        return true;
    }

    @Override
    public boolean remove(Disposable d) {
        // Only a member that was found and unlinked is disposed, so a d that is not in the set is
        // left untouched.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set swapped out in one locked step, so no add can be stored
            // after this snapshot.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Members are disposed after the monitor is released, so their dispose code runs without
        // holding this container's lock.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
