/*
 * UI event carrying a show-or-hide flag for loading. Equality and hash depend only on isShow, so
 * two values with the same flag are equal, and a state flow holding one ignores being set to an
 * equal one.
 */
package app.genericpage;

import app.session.StringUtils;

public final class LoadingState extends UiEvent {
    public final boolean isShow;

    public LoadingState(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LoadingState) {
            return this.isShow == ((LoadingState) other).isShow ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.isShow ? 1 : 0;
    }

    @Override
    public final String toString() {
        return StringUtils.appendBoolean(new StringBuilder("LoadingState(isShow="), this.isShow, ")");
    }
}
