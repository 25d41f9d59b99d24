/*
 * An immutable ReviewViewHolder value holding one show flag, which its equality, hash and text
 * depend on alone.
 */
package addquote;

import app.session.StringUtils;

public final class OnToggleLoad extends ReviewViewHolder {
    public final boolean show;

    public OnToggleLoad(boolean z) {
        this.show = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnToggleLoad)) {
            return false;
        }
        return this.show == ((OnToggleLoad) obj).show;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, so the two possible instances never share a hash.
        boolean z = this.show;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Builds the text from the "OnToggleLoad(show=" prefix, the flag and a closing
        // parenthesis.
        return StringUtils.appendBoolean(new StringBuilder("OnToggleLoad(show="), this.show, ")");
    }
}
