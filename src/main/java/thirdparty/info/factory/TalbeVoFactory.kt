/*
 * Builds the choice fragment for this step. It wraps the claim storage in an InjuredStatusHandler
 * and an InjuryRepositoryImpl, gives that repository with the context and navigation to
 * CDHasZaltaNoViewModel, and passes the view model and tracker to CdChoiceFragment.newInstance.
 */
package thirdparty.info.factory

import analytics.EventHandler
import android.content.Context
import app.injured.InjuredPersonsState
import app.injured.InjuredPersonsStore
import app.injured.choice.CDHasZaltaNoViewModel
import app.calmebex.contract.CalmeBexInfoContract
import app.injury.storage.InjuredStatusHandler
import app.list.CDChoiceFragment as CdChoiceFragment
import claim2.ClaimStorage
import injury.data.InjuryRepositoryImpl

object TalbeVoFactory {

    fun create(
        context: Context,
        storage: ClaimStorage,
        navigation: CalmeBexInfoContract?,
        tracker: EventHandler,
    ): CdChoiceFragment {
        // Throws IllegalStateException with this message when storage is not an
        // InjuredPersonsStore, before any repository is built.
        check(storage is InjuredPersonsStore) { "Attempt to cast an incompatible storage" }
        val repository = InjuryRepositoryImpl(InjuredStatusHandler(storage as InjuredPersonsState))
        val viewModel = CDHasZaltaNoViewModel(context, repository, navigation)
        return CdChoiceFragment.newInstance(viewModel, tracker = tracker)
    }
}
