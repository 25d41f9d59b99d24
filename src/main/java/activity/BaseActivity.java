package activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of RtlBaseActivity. RtlBaseActivity and its screens override and call only what
 * FragmentActivity already gives, so this class adds nothing of its own.
 */
public abstract class BaseActivity extends FragmentActivity {
}
