/*
 * Receives navigation requests, with the originating ProofsListViewModel passed as the argument.
 */
package app.proofs

interface ProofsNavigationListener {
    fun onNavigate(from: ProofsListViewModel)
}
