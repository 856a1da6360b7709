/*
 * Declares the actions a declaration screen invokes and the state flow it observes.
 */
package app.declaration.presenter

import app.claim.declaration.DeclarationViewData
import kotlinx.coroutines.flow.StateFlow

interface DeclarationController {
    fun getState(): StateFlow<DeclarationViewData>

    fun start()

    fun openEditor()

    fun onContinue()

    fun onBack()
}
