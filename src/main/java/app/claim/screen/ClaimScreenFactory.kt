/*
 * Builds the claim-declared screen: wraps the context in a DeclarationViewDataFactory, gives it,
 * mitaTra and the navigator to a DeclarationPresenter, and passes that presenter with a tracker
 * that may be null to ClaimDeclaredFragment.create.
 */
package app.claim.screen

import analytics.EventHandler
import android.content.Context
import app.claim.declaration.DeclarationViewDataFactory
import app.claim.navigation2.ClaimFlowNavigator
import app.declaration.presenter.DeclarationPresenter
import app.ui.dialog2.ClaimDeclaredFragment
import claim.flow.MitaTraGarage

object ClaimScreenFactory {

    fun create(
            context: Context,
            mitaTra: MitaTraGarage,
            navigation: ClaimFlowNavigator,
            tracker: EventHandler?
    ): ClaimDeclaredFragment {
        val presenter =
                DeclarationPresenter(mitaTra, DeclarationViewDataFactory(context), navigation)
        return ClaimDeclaredFragment.create(presenter, tracker)
    }
}
