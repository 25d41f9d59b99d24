package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import writer.WriterQuotesFragment;

/** The quotes page of a writer or publisher, with the id and name under the keys WriterQuotesFragment reads. */
public final class FragmentRoutes {
    private FragmentRoutes() {
    }

    public static Fragment newQuotesFragment(long id, String slug) {
        WriterQuotesFragment fragment = new WriterQuotesFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("writerIdArg", id);
        bundle.putString("writerNameArg", slug);
        fragment.setArguments(bundle);
        return fragment;
    }
}
