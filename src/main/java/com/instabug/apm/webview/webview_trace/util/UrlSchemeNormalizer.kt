package com.instabug.apm.webview.webview_trace.util

import java.util.regex.Pattern

/**
 * Ensures a URL has a scheme. If no scheme is found, adds https scheme to the URL.
 *
 * This normalizer transforms:
 * - "example.com" → "https://example.com"
 * - "example.com/path?query=value" → "https://example.com/path?query=value"
 *
 * If the URL already contains a scheme (http, https, ftp, etc.), it is returned unchanged.
 * A null URL is returned as null.
 */
class UrlSchemeNormalizer : StringNormalizer {

    override fun invoke(url: String?): String? {
        return url?.let { ensureScheme(it) }
    }

    /**
     * Ensures URL has proper scheme.
     *
     * @param url String that represents the URL on webview
     * @return URL with enforced scheme, default: https
     */
    private fun ensureScheme(url: String): String {
        val schemeRegex = "^[a-z][a-z0-9+.-]*://.*"
        val schemePattern: Pattern = Pattern.compile(schemeRegex, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        val hasScheme: Boolean = schemePattern.matcher(url).matches()

        if (hasScheme) {
            return url
        }

        val defaultScheme = "https"
        val validUrl = "$defaultScheme://$url"

        return validUrl
    }

    companion object
}
