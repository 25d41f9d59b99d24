/*
 * ViewPager2 adapter for the tabs of a publisher or author page. The sections list gives each
 * tab's title and the page count, and createFragment builds the page from mode and position using
 * the shared id and slug. Mode 0 yields publisher books, writers, then quotes. Any other mode
 * yields author books, then quotes for every later position. getString serves tab titles through
 * StringProvider.
 */
package app.ui.pager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.RtlBaseActivity;
import app.books.BookOwner;
import app.ui.listeners3.StringProvider;

import com.bellador.app.model.common.Section;

import java.util.ArrayList;

import factory.FragmentFactory;

import kotlin.Pair;

import navigation.FragmentRoutes;

import writer.WritersFragment;

public final class SectionPagerAdapter extends FragmentStateAdapter implements StringProvider {
    public final ArrayList<Section> sections;
    /**
     * Passed to every page this adapter creates, together with slug except for the writers page.
     */
    public final long id;
    public final String slug;
    // 0 shows publisher pages, any other value author pages
    public final int mode;

    public SectionPagerAdapter(
            RtlBaseActivity activity,
            ArrayList<Section> sections,
            long id,
            String slug,
            int mode
    ) {
        super(activity);
        this.sections = sections;
        this.id = id;
        this.slug = slug;
        this.mode = mode;
    }

    /**
     * Every branch returns the title of the section at position. A position outside sections
     * throws IndexOutOfBoundsException.
     */
    @Override
    public String getString(int position) {
        switch (mode) {
            case 0:
                switch (position) {
                    case 0:
                        return sections.get(position).getTitle();
                    case 1:
                        return sections.get(position).getTitle();
                    default:
                        return sections.get(position).getTitle();
                }
            default:
                switch (position) {
                    case 0:
                        return sections.get(position).getTitle();
                    case 1:
                        return sections.get(position).getTitle();
                    default:
                        return sections.get(position).getTitle();
                }
        }
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (mode) {
            case 0:
                switch (position) {
                    case 0:
                        fragment = FragmentFactory.newBooksFragment(id, slug, BookOwner.publisher);
                        break;
                    case 1:
                        fragment = new WritersFragment();
                        // The writers page gets only the id, under "idArg"; slug is not passed.
                        fragment.setArguments(BundleKt.bundleOf(new Pair<>("idArg", id)));
                        break;

                    default:
                        // Covers every position from 2 up in publisher mode.
                        fragment = FragmentRoutes.newQuotesFragment(id, slug);
                }

                break;
            default:
                switch (position) {
                    case 0:
                        fragment = FragmentFactory.newBooksFragment(id, slug, BookOwner.author);
                        break;
                    case 1:
                        // In author mode, position 1 and the default branch build the same quotes
                        // fragment.
                        fragment = FragmentRoutes.newQuotesFragment(id, slug);
                        break;

                    default:
                        fragment = FragmentRoutes.newQuotesFragment(id, slug);
                }
        }

        return fragment;
    }


    @Override
    public int getItemCount() {
        // The count is sections.size() in both modes. With three sections in author mode, for
        // example, positions 1 and 2 are both quotes pages.
        switch (mode) {
            case 0:
                return sections.size();
            default:
                return sections.size();
        }
    }
}
