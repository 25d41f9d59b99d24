package compat;

/** The implementation used on API 29 and above. */
public final class Api29Impl {
}
