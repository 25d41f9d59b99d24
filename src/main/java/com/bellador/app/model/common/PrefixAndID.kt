/*
 * Turns an app link into a lowercased prefix, a lowercased id and an optional second segment, all
 * taken from the link's path. fixUrl strips the link wrapper and the query, and adds a scheme when
 * needed. parse then rewrites the custom scheme forms to a web host so URL can read the path.
 */
package com.bellador.app.model.common

import java.net.MalformedURLException
import java.net.URL

data class PrefixAndID(
    var prefix: String = "",
    var id: String = "",
    var secondId: String
) {
    companion object {

        fun fixUrl(string: String): String {

            var url = string.replace("https://bellador.page.link/?link=", "")

            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?", 0))
            }

            // A link without a scheme is not a valid URL; give it one
            try {
                URL(url)

            } catch (e: MalformedURLException) {
                url = "https://www.".plus(url)
            }

            return url
        }

        fun parse(originalLink: String): PrefixAndID {
            var link = fixUrl(originalLink)

            if (link.contains("com.bellador.app://bellador.com"))
                link = link.replace("com.bellador.app://bellador.com", "bellador.com")


            var path = ""
            var prefix = ""
            var id = ""
            var secondID = ""

            val prefix2 = "https://www.com.bellador.app:\\/\\/bellador.com\\/"

            var totalLink = link.replace(prefix2, "")

            if (totalLink.contains("bellador://www.bellador.com"))
                totalLink = totalLink.replace("bellador://www.bellador.com", "www.bellador.com")

            try {
                // If parsing still fails, the whole string becomes the path, and the host text is
                // stripped from it below.
                val uri = URL(totalLink.replace("bellador://", "https://www."))
                path = uri.path.trim()
            } catch (ex: Exception) {
                path = totalLink
            }


            path = path.replace("www.bellador.com/", "")
                .replace("bellador.com/", "")
                .replace("www.", "")

            val urls = path.split("/").filter { item -> !item.isNullOrEmpty() }

            // Takes effect only when the path has no segments, so a bare root link defaults to
            // "books".
            prefix = if (totalLink == "https://www.bellador.com/" || totalLink == "https://www.bellador.com") "books" else ""


            // Example: path "/books/ABC/x" gives prefix "books", id "abc" and secondId "x";
            // secondId keeps its original case.
            if (urls.isNotEmpty()) {
                prefix = urls[0].replace("/", "").replace("\\", "")
            }
            if (urls.size > 1) {
                id = urls[1]
            }
            if (urls.size > 2) {
                secondID = urls[2]
            }

            return PrefixAndID(prefix.lowercase(), id.lowercase(), secondID)
        }
    }
}
