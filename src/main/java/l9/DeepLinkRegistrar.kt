package l9

import android.net.Uri

/**
 * Keeps the app's link patterns; `{name}` in a pattern stands for one path segment.
 */
object DeepLinkRegistrar {
    var transactionPatterns: List<String> = emptyList()
        private set
    var uriPatterns: List<String> = emptyList()
        private set

    fun register(transactionPatterns: List<String>, uriPatterns: List<String>) {
        this.transactionPatterns = transactionPatterns
        this.uriPatterns = uriPatterns
    }

    fun isUniversalLink(uri: Uri): Boolean = uriPatterns.any { matches(it, uri.toString()) }

    private fun matches(pattern: String, link: String): Boolean =
        pattern.split(Regex("\\{[^}]+\\}"))
            .joinToString("[^/?#]+") { Regex.escape(it) }
            .let { Regex("$it/?(\\?.*)?") }
            .matches(link)
}
