/*
 * The whole trimmed string must match, ending in a suffix of two or more letters.
 */
package validation

private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")

fun String.isValidEmail(): Boolean = EMAIL.matches(trim())
