package app.reader

/** Marks the app's fragments (BaseFragment); it declares no members. */
interface ReaderFragmentListener
