/*
 * The load state is either Remote, which carries a mutable isLoad flag, or Empty.
 */
package offerdetail2

sealed class LoadState {
    data class Remote(var isLoad: Boolean = false) : LoadState()
    object Empty : LoadState()
}
