package unnamed;

import android.view.View;

import com.instabug.library.Instabug;

/** The help icon of the search bar: opens the support report screen, as the action bar's help item does. */
public final class HelpIconClickListener implements View.OnClickListener {
    public static final HelpIconClickListener instance = new HelpIconClickListener();

    private HelpIconClickListener() {
    }

    @Override
    public void onClick(View v) {
        Instabug.show();
    }
}
