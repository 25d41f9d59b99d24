/*
 * LiveData whose each set value is forwarded at most once, through ChangeDispatcher wrappers
 * around its observers.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        super.observe(lifecycleOwner, new ChangeDispatcher(0, this, observer));
    }

    @Override
    public final void setValue(T obj) {
        // Raised before super.setValue notifies, so the wrappers see the value as pending.
        this.pending.set(true);
        super.setValue(obj);
    }
}
