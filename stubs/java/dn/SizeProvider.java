// Stand-in for material's package-private ExtendedFloatingActionButton size type under the name the
// app's merged class uses (not reachable from outside the library): the size and padding a
// button state is laid out with.
package dn;

import android.view.ViewGroup;

public interface SizeProvider {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
