/*
 * A BaseValue whose getValue casts the stored value to List and wraps it in a new ListValue on
 * every call. A stored non-list fails there with ClassCastException.
 */
package app.animation;

import java.util.List;

import keyframes.ListValue;
import keyframes.Value;

import values.BaseValue;

public final class KeyframeValue extends BaseValue {
    public KeyframeValue(Object value, int i) {
        super(value, i);
    }

    @Override // values.BaseValue
    public final Value getValue() {
        return new ListValue((List) this.value);
    }
}
