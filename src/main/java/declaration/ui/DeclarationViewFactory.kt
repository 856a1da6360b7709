/*
 * Builds the declaration screen: wraps the contract, the report flag and the optional navigator in
 * a new ContactPreparationViewModel, then passes that model and the event tracker to
 * ContactPreparationFragment.create.
 */
package declaration.ui

import analytics.EventHandler
import android.content.Context
import app.contact2.ContactPreparationNavigator
import app.contact2.ContactPreparationViewModel
import app.contract18.ContractWithDeclaration
import app.ui.declaration.ContactPreparationFragment

object DeclarationViewFactory {

    fun createDeclarationView(
        contractWithDeclaration: ContractWithDeclaration,
        isReport: Boolean,
        navigation: ContactPreparationNavigator?,
        tracker: EventHandler,
        context: Context
    ): ContactPreparationFragment {
        // A fresh view model is created on each call, so fragments built here never share state; a
        // null navigation is passed through unchanged.
        val viewModel = ContactPreparationViewModel(
            context,
            contractWithDeclaration,
            isReport,
            navigation
        )
        return ContactPreparationFragment.create(viewModel, tracker)
    }

}
