/*
 * Builds the police choice screen by wrapping the claim storage in an InjuredPoliceAdapter, using
 * that as the local data source of a PoliceStatusRepository, giving the repository and the
 * optional navigation to a PoliceChoiceViewModel, and creating a CdChoiceFragment from that view
 * model and the tracker.
 */
package delegatefactory

import analytics.EventHandler
import android.content.Context
import app.claim.police.PoliceState
import app.claim.police.PoliceStateHolder
import app.injured.police.InjuredPoliceAdapter
import app.list.CDChoiceFragment as CdChoiceFragment
import app.police.data.PoliceStatusRepository
import claim2.ClaimStorage
import app.police.choice.PoliceChoiceViewModel
import storage3.StorageMarker

internal object TalvoRoFactory {
    internal fun create(
        context: Context,
        storage: ClaimStorage,
        navigation: StorageMarker?,
        tracker: EventHandler
    ): CdChoiceFragment {
        val injudePoliceState = if (storage is PoliceStateHolder) {
            InjuredPoliceAdapter(storage as PoliceState)
        } else {
            // Storage that is not a PoliceStateHolder stops creation here with an
            // IllegalStateException from error().
            error("Attempt to cast an incompatible storage")
        }

        val repository = PoliceStatusRepository(localDataSource = injudePoliceState)

        val viewModel = PoliceChoiceViewModel(
            context = context,
            repository = repository,
            navigation = navigation
        )

        return CdChoiceFragment.newInstance(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
