/*
 * Builds a description of library/version pairs. The constructor renders its set once; describe
 * appends the current contents of the wrapper's shared set whenever that set is not empty.
 */
package pelsafen;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final ObjectWrapper context;
    public final String description;

    public LibraryVersionSet(Set set, ObjectWrapper objectWrapper) {
        this.description = joinVersions(set);
        this.context = objectWrapper;
    }

    /**
     * Joins entries as name/version separated by single spaces with no trailing space, in
     * iteration order: two entries give name1/v1 name2/v2, and an empty set gives an empty string.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set libraries;
        ObjectWrapper objectWrapper = this.context;
        // The target set is locked only while the read-only view is taken; the join then reads a
        // second view from getLibraries.
        synchronized ((Set) objectWrapper.target) {
            libraries = Collections.unmodifiableSet((Set) objectWrapper.target);
        }
        boolean empty = libraries.isEmpty();
        String str = this.description;
        if (empty) {
            return str;
        }
        return str + " " + joinVersions(objectWrapper.getLibraries());
    }
}
