package uu;

/**
 * Marker type: a cast null of it picks a WideReaderDatabaseHolder constructor overload in
 * BelladorDB. It carries no value.
 */
public final class o_2 {
    private o_2() {
    }
}
