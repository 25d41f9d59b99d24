/*
 * Tells the screen to show or hide loading. Equality compares only isShow, so setting
 * ToggleLoading(true) while the state already holds ToggleLoading(true) emits nothing.
 */
package app.payment.viewmodel;

public final class ToggleLoading extends UiEvent {
    public final boolean isShow;

    public ToggleLoading(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final int hashCode() {
        int value = this.isShow ? 1 : 0;
        // Hashes true to 1 and false to 0, which keeps hashing consistent with equals.
        return value != 0 ? 1 : value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToggleLoading)) {
            return false;
        } else {
            ToggleLoading toggle = (ToggleLoading)other;
            return this.isShow == toggle.isShow;
        }
    }

    @Override
    public final String toString() {
        return "OnToggleLoading(isShow=" + this.isShow + ")";
    }
}
