package app.cache2;

/** One table of the profile data that AssetFileOpener reads from an asset (its tables field). */
public final class AssetTable {
}
