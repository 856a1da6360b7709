/*
 * Back and forward navigation callbacks, each told which document generation view model fired.
 */
package link.navigation

import app.subscription.documents.GenerateDocumentsViewModel

interface LinkNavigationListener {
    fun onBackFrom(from: GenerateDocumentsViewModel)

    fun onForwardFrom(from: GenerateDocumentsViewModel)
}
