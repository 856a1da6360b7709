/*
 * Builds the report choice fragment from a claim storage by wrapping the storage in a report
 * writer, that writer in a repository, and the repository in the view model the fragment is
 * created with. Navigation may be null and is passed through unchanged.
 */
package feature.context

import android.content.Context
import analytics.EventHandler
import app.claims.report.ReportRepository
import app.damages.navigation.DamagesNavigation
import app.list.CDChoiceFragment as CdChoiceFragment
import claim2.ClaimStorage
import claim.injury.report.InjuredStorageReportWriter
import ui.hasreport.HasReportChoiceViewModel
import ui.menu.ReportState
import ui.menu.ReportStateHolder

object ContextNavigationFactory {

    fun create(
        context: Context,
        storage: ClaimStorage,
        navigation: DamagesNavigation?,
        tracker: EventHandler
    ): CdChoiceFragment {
        // Fails before anything is built when the storage is not a ReportState.
        if (storage !is ReportState) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
        val reportStateHolder = storage as ReportStateHolder
        val writer = InjuredStorageReportWriter(reportStateHolder)
        val repository = ReportRepository(writer)
        val viewModel = HasReportChoiceViewModel(
            context = context,
            repository = repository,
            navigation = navigation
        )
        return CdChoiceFragment.newInstance(viewModel, tracker = tracker)
    }
}
