// Stand-in for Instabug's feature states (com.instabug.library:instabug), which no registry here serves.
package com.instabug.library;

public final class Feature {
    private Feature() {
    }

    public enum State { ENABLED, DISABLED }
}
