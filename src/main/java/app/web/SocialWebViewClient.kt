package app.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.factory.SocialChallengeWebFragment

/**
 * The web client of the social challenge share page (kind 2). When the page reaches the
 * challenge's success redirect, the share is done: the challenge's member event is sent and the
 * share screen closes.
 */
class SocialWebViewClient(private val fragment: SocialChallengeWebFragment, private val kind: Int) : WebViewClient() {
    private var handled = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val redirect = fragment.getViewModel().challenge?.redirectSuccessUrl
        // Only the first arrival at the redirect counts, so the event is sent once.
        if (!handled && url != null && !redirect.isNullOrEmpty() && url.startsWith(redirect)) {
            handled = true
            fragment.getViewModel().postMemberEvent()
            if (fragment.isAdded) {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
