/*
 * Callbacks for finished, retried or dismissed flows, each receiving an EnvironmentContract.
 */
package app.document.navigation

import app.environment2.EnvironmentContract

interface NavigationListener {
    fun onFinished(from: EnvironmentContract)
    fun onRetry(from: EnvironmentContract)
    fun onDismissed(from: EnvironmentContract)
}
