/*
 * Binds the questionnaire screen, mapping a welcome header, a view pager and three step-progress
 * views into the WelcomeBinding superclass. It binds no data: invalidateAll sets the flags to 1
 * and requests a rebind, and executeBindings only clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

public final class FragmentQuestionnaireBindingImpl extends WelcomeBinding {

    /**
     * Seven ids at slots 1 to 7 of an eight-slot array; slot 0 is the NestedScrollView root, whose
     * tag is cleared below.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;

    static
    {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container, 1);
        VIEW_IDS.put(R.id.questionnaireWelcomeLayout, 2);
        VIEW_IDS.put(R.id.linearLayout6, 3);
        VIEW_IDS.put(R.id.thirdStepProgress, 4);
        VIEW_IDS.put(R.id.secondStepProgress, 5);
        VIEW_IDS.put(R.id.firstStepProgress, 6);
        VIEW_IDS.put(R.id.questionnaireViewPager, 7);
    }

    public FragmentQuestionnaireBindingImpl(View root) {
        this(root, mapBindings(root, 8, null, VIEW_IDS));
    }

    private FragmentQuestionnaireBindingImpl(View root, Object[] bindings) {
        // Superclass order: container (1), first step (6), pager (7), header (2), second step (5),
        // third step (4); the linear layout at slot 3 is not passed up.
        super(null, root, ((ConstraintLayout)bindings[1]), ((View)bindings[6]), ((ViewPager2)bindings[7]), ((RegistrationWelcomeHeader)bindings[2]), ((View)bindings[5]), ((View)bindings[4]));
        ConstraintLayout container = (ConstraintLayout)bindings[1];
        View firstStepProgress = (View)bindings[6];
        LinearLayout stepsLayout = (LinearLayout)bindings[3];
        ViewPager2 viewPager = (ViewPager2)bindings[7];
        RegistrationWelcomeHeader welcomeHeader = (RegistrationWelcomeHeader)bindings[2];
        View secondStepProgress = (View)bindings[5];
        View thirdStepProgress = (View)bindings[4];
        ((NestedScrollView)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
