/*
 * Builds the no-claims bonus fragment. The given storage must be a RalviZoStorage; it is wrapped
 * in a form presenter and then a local quote store. That store and a bonus rule built from the
 * driver's licence years go into the view model that the fragment is created with.
 */
package app.quote.flow

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.welnerix.BonusAndYearsPicker
import app.dialogs.RalviZoFragment
import app.form2.DataFormPresenter
import app.noclaims.RalviZoStorage
import app.prompt2.DialogPresenter
import bonus2.LicenceYearsBonusRule
import ralvizo.RalviZoViewModel
import ralvizo.model.QNoClaimBonusContext
import pricing.bonus.BonusQuoteFactory
import quote.local.LocalQuoteStorageImpl
import quote.status.Storage

object QuoteFragmentFactory {
    fun createFragment(
        ralviZoContext: QNoClaimBonusContext,
        exclusionBuilder: BonusQuoteFactory?,
        storage: Storage,
        navigation: BonusAndYearsPicker?,
        dialog: DialogPresenter?,
        tracker: EventHandler?
    ): Fragment {
        // Only a RalviZoStorage is accepted. Any other Storage throws IllegalStateException
        // here, before any presenter or view model is built.
        val store = if (storage is RalviZoStorage) storage else error("Attempt to cast an incompatible storage")

        val dataForm = DataFormPresenter(
                context = ralviZoContext,
                storage = store
        )
        // The view model gets this presenter-backed store, not the RalviZoStorage itself.
        val customStore = LocalQuoteStorageImpl(dataForm)

        // The rule takes the context's driver licence years as they stand when the fragment is
        // built.
        val bonusRule = LicenceYearsBonusRule(ralviZoContext.driverLicenceYears)

        val viewModel = RalviZoViewModel(
                navigation,
                customStore,
                bonusRule,
                exclusionDescriptionResolver = exclusionBuilder,
                tracker = tracker
        )

        // The same tracker is given to both the view model and the fragment.
        return RalviZoFragment.newInstance(viewModel, dialog, tracker)
    }
}
