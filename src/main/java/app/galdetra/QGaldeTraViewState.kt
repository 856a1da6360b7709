/*
 * Immutable screen state, where loading and technicalError both start false.
 */
package app.galdetra

data class QGaldeTraViewState(
    val loading: Boolean = false,
    val technicalError: Boolean = false,
)
