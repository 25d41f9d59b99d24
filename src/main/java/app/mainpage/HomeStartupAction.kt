/*
 * Home-fragment actions selected by kind. Kind 0 focuses the search field and switches tabs, kind
 * 1 opens a deep link, and any other kind gets the page's MainPageViewModel from a
 * ViewModelProvider scoped to the fragment. invoke returns Unit for kinds 0 and 1 and the view
 * model otherwise.
 */
package app.mainpage

import android.content.Context
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.deeplink.DeepLinkRouter
import app.viewmodel.ViewModelFactory
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import com.bellador.app.ui.activities.main_content.MainTabbedActivity

class HomeStartupAction(
    private val fragment: MainFragment,
    private val kind: Int
) : ContextGetter {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> onClick()
            1 -> onClick()
            else -> {
                // The factory defers to HomeInitializer.FACTORY, which the provider calls only
                // when it has no stored view model for this fragment.
                val factory = ViewModelFactory(
                    { HomeInitializer.FACTORY.invoke() as MainPageViewModel }
                )
                ViewModelProvider(fragment, factory).get(MainPageViewModel::class.java)
            }
        }
    }

    fun onClick() {
        // Any kind other than 0 that reaches onClick takes the deep-link branch.
        if (kind != 0) {
            val url =
                if (com.google.gson.internal.f_2.m()) "http://www.bookstore.example/dyanamiccontentpages/f465e35b-903a-538a-1bb4-3a1bedf8b21d"
                else "http://www.bookstore.example/subscribe"

            val uri = Uri.parse(url)

            // The link is tagged with the home_mini_banner source screen.
            DeepLinkRouter.handleDeepLink(
                uri,
                false,
                ActionSource(ActionSourceScreen.home_mini_banner, null, 6),
                false, null, 24
            )
            return
        }
        // Nothing happens when the fragment is detached or its activity is not a
        // MainTabbedActivity.
        val activity = fragment.activity as? MainTabbedActivity ?: return
        val globalBar = activity.binding?.globalBar
        if (globalBar != null) {
            globalBar.searchEditText.requestFocus()
            // The keyboard is requested only if the field takes focus; SHOW_IMPLICIT lets the
            // system decline to show it.
            if (globalBar.searchEditText.requestFocus()) {
                val imm = globalBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(globalBar.searchEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // Tab 3 is selected even when the global bar is missing.
        activity.selectTab(3)
    }
}
