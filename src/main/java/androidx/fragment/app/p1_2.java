package androidx.fragment.app;

import android.os.Bundle;

/** The fragment library's FragmentResultListener under its minified name: d(result, requestKey). */
public interface p1_2 extends FragmentResultListener {
    void d(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        d(result, requestKey);
    }
}
