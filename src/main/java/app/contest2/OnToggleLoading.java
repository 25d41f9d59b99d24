/*
 * Event that tells the transactions screen to show or hide its loading state. Two instances are
 * equal when their isShow values match. The hash is 1 for true and 0 for false, so equal events
 * always hash alike.
 */
package app.contest2;

import app.session.StringUtils;

public final class OnToggleLoading extends ContestEvent {

    public final boolean isShow;

    public OnToggleLoading(boolean z) {
        this.isShow = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnToggleLoading)) {
            return false;
        }
        return this.isShow == ((OnToggleLoading) obj).isShow;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isShow;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return StringUtils.appendBoolean(new StringBuilder("OnToggleLoading(isShow="), this.isShow, ")");
    }
}
