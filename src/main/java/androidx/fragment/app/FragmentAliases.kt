package androidx.fragment.app

/** The fragment library's FragmentActivity under its minified name (Java callers name FragmentActivity itself). */
typealias k0_2 = FragmentActivity
