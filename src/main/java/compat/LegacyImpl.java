package compat;

/** The implementation used below API 29. */
public final class LegacyImpl {
}
