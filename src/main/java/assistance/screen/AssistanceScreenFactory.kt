/*
 * Builds an assistance screen. It picks a toolbar title from the contract type, creates a remote
 * data source, wraps it in a repository and a view model, and passes them to a new fragment along
 * with the toolbar settings and tracker.
 */
package assistance.screen

import androidx.annotation.StringRes
import app.assistance.fallback.ValroVanRemoteDataSource
import app.assistance.ui3.ToolbarConfig
import valrovan.ValroVanFragment
import app.assistance10.ValroVanViewModel
import app.assistance11.AssistanceLookupResult
import app.data.assistance.ValroVanRepository
import analytics.EventHandler
import app.events2.EventListener
import fr.melrovik.app.R
import fr.melrovik.app.commons.contract.ContractType
import app.update2.AppUpdateService

/**
 * Creates Assistance screen fragments including viewModel creation and required data source connections
 */
object AssistanceScreenFactory {

    fun createScreen(
        contractType: ContractType?,
        assistanceStatus: AssistanceLookupResult,
        appUpdateService: AppUpdateService,
        navigation: EventListener,
        displayBackButton: Boolean,
        tracker: EventHandler
    ) : ValroVanFragment {
        @StringRes
        val titleResource = when (contractType) {
            ContractType.Pno,
            ContractType.Mrh -> R.string.assistance_screen_toolbar_general_title
            ContractType.Motorbike -> R.string.assistance_screen_toolbar_bike_title
            ContractType.Car -> R.string.assistance_screen_toolbar_car_title
            ContractType.Mobile -> R.string.assistance_fallback_title
            null -> R.string.assistance_fallback_title
        }

        // Each call creates a new data source, repository and view model, so no state is shared
        // between screens.
        val dataSource = ValroVanRemoteDataSource(appUpdateService)
        val repository = ValroVanRepository(dataSource)
        val viewModel = ValroVanViewModel(assistanceStatus, repository, navigation)

        val screen = ValroVanFragment.newInstance(
            viewModel = viewModel,
            navigationBarConfigurator = ToolbarConfig(titleResource, displayBackButton),
            tracker = tracker
        )

        return screen
    }
}
