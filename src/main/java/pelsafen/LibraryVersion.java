/*
 * An immutable pair of library name and version that rejects nulls when built. It compares and
 * hashes by both fields, so equal pairs collapse in hash sets.
 */
package pelsafen;

import helpers.ComponentHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof LibraryVersion) && this.libraryName.equals(((LibraryVersion) obj).libraryName) && this.version.equals(((LibraryVersion) obj).version));
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the multiplier 1000003, using the same fields as
        // equals, so equal objects always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        return ComponentHelper.appendAndClose(new StringBuilder("LibraryVersion{libraryName=").append(str).append(", version="), this.version, "}");
    }
}
