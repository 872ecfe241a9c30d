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

    fun isUniversalLink(uri: Uri): Boolean = uriPatterns.any { parameters(it, uri.toString()) != null }

    /**
     * The link's value for each `{name}` of the pattern, or null when the link does not match it.
     */
    fun parameters(pattern: String, link: String): Map<String, String>? {
        val names = Regex("\\{([^}]+)\\}").findAll(pattern).map { it.groupValues[1] }.toList()
        val match = pattern.split(Regex("\\{[^}]+\\}"))
            .joinToString("([^/?#]+)") { Regex.escape(it) }
            .let { Regex("$it/?(\\?.*)?") }
            .matchEntire(link) ?: return null
        return names.zip(match.groupValues.drop(1)).toMap()
    }
}
