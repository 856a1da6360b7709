/*
 * Wraps one nullable first name, so HomeUserViewState() with no arguments is valid.
 */
package app.home3

data class HomeUserViewState(
    val firstname: String? = null,
)
