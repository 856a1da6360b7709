/*
 * Immutable screen state: the selected choice, which may be null, a loading flag and a
 * technical-error flag.
 */
package zalraVia

data class CQZalraViaViewState(val value: Boolean? = null, val loading: Boolean = false, val technicalError: Boolean = false)
