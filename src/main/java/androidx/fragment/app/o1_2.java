package androidx.fragment.app;

/** The fragment library's FragmentPagerAdapter under its minified name (a superclass of the app's pager adapters). */
public abstract class o1_2 extends FragmentPagerAdapter {
    public o1_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
