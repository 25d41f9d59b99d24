package app.genericpage

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactory

/** Kind 0 shares the page link; any other kind creates the details view model. */
internal class ShareOrCreateLambda(private val fragment: GenericDetailsFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "")
                // A missing deep link becomes an empty string, so the chooser still opens, just
                // with blank text.
                putExtra(Intent.EXTRA_TEXT, (fragment.getViewModel().genericPageDetails.deepLink ?: "") as CharSequence)
            }
            // With the fragment detached, context is null and nothing starts; the branch still
            // returns Unit.
            fragment.context?.startActivity(Intent.createChooser(sendIntent, ""))
            Unit
        }

        else -> ViewModelProvider(fragment, ViewModelFactory(ViewModelFactoryLambda))[GenericDetailsViewModel::class.java]
    }
}
