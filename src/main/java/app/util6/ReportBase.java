/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.util6;

public abstract class ReportBase {}
