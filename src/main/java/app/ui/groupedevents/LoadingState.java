/*
 * ActionPopup state carrying one flag for whether loading is shown, with equality and hashing by
 * that flag alone.
 */
package app.ui.groupedevents;

import app.session.StringUtils;

    public final class LoadingState extends ActionPopup {
        public final boolean isShow;

        public LoadingState(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingState)) {
                return false;
            }
            return this.isShow == ((LoadingState) obj).isShow;
        }

        @Override
        public final int hashCode() {
            // true hashes to 1 and false reaches the second return, which yields 0, so the hash is
            // the flag as 1 or 0.
            boolean show = this.isShow;
            if (show) {
                return 1;
            }
            return show ? 1 : 0;
        }

        @Override
        public final String toString() {
            // The opening text and the closing ")" are passed to StringUtils.appendBoolean around
            // the flag.
            return StringUtils.appendBoolean(new StringBuilder("LoadingState(isShow="), this.isShow, ")");
        }
    }
