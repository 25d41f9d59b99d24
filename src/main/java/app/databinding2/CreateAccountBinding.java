/*
 * Binds the create-account layout: mapBindings locates its views, and the pager, welcome header
 * and three step-progress views are handed to FragmentCreateAccountBinding. No expressions are
 * bound, so the dirty flag only records that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;


public final class CreateAccountBinding extends FragmentCreateAccountBinding
{
    /**
     * Indices run from 1 to 6; with slot 0 for the root, mapBindings needs 7 slots.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray(7);

    static
    {
        idIndexMap.put(R.id.secondStepProgress, 4);
        idIndexMap.put(R.id.thirdStepProgress, 3);
        idIndexMap.put(R.id.createAccountViewPager, 6);
        idIndexMap.put(R.id.linearLayout6, 2);
        idIndexMap.put(R.id.createAccountWelcomeLayout, 1);
        idIndexMap.put(R.id.firstStepProgress, 5);
    }

    public long dirtyFlags;
    
    public CreateAccountBinding(View root)
    {
        this(root, mapBindings(root, 7, null, idIndexMap));
    }

    private CreateAccountBinding(View root, Object[] bindings)
    {
        // Step views go in as slots 5, 4 and 3, which the map assigns to the first, second and
        // third step progress ids.
        super(null, root, (ViewPager2) bindings[6], (RegistrationWelcomeHeader) bindings[1],
                (View) bindings[5], (View) bindings[4], (View) bindings[3]);
        dirtyFlags = -1L;
        // Slot 0 is the root NestedScrollView; its tag is cleared once mapping is done.
        NestedScrollView root2 = (NestedScrollView) bindings[0];
        root2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
