/*
 * Builds a Presenter that wraps an identity view model. The view model combines the given storage,
 * a new field checker and the optional navigator.
 */
package app.presenter.factory

import analytics.EventHandler
import app.identity.drabebex.ADQIdentityViewModel as AdqIdentityViewModel
import app.settings2.Presenter
import app.validation.fields.DefaultFieldChecker
import identity.IdentityStorage
import quote.status.Storage
import search2.SearchNavigator

object PresenterFactory {

    fun createPresenter(
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Presenter {
        // The storage must also be an IdentityStorage. Any other implementation makes error throw
        // an IllegalStateException instead of returning a presenter.
        val store = (storage as? IdentityStorage)
            ?: error("Attempt to cast an incompatible storage")

        // Each call creates its own checker, so checkers are not shared between presenters built
        // here.
        val fieldChecker = DefaultFieldChecker()
        val viewModel = AdqIdentityViewModel(
            navigation = navigation,
            storage = store,
            validator = fieldChecker
        )

        return Presenter.create(viewModel, tracker)
    }
}
