/*
 * Builds the screen shown when an address move is excluded, choosing by the kind of exclusion
 * reason. Three reason kinds are handed to other factories, while generic exclusions get a dialog
 * built here. For that dialog, the exclusion code picks the description text and optional tips,
 * and canTerminate picks the buttons. The result is wrapped in a navigation host tied to the
 * coordinator's contract, with tracking tagged by the same code.
 */
package exclusion2

import app.amendment.eldetec.EldeTecCoordinator
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import android.content.Context
import androidx.fragment.app.Fragment
import app.quote.exclusion4.QuoteExclusionDialog
import housing.quote.ExclusionReason
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionContextNavigation
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion2.QuoteExclusionTips
import ui.navigation.NavigationHost
import app.prompt2.DialogPresenter
import tracking.CodedTracker
import app.navigation20.NavigationScreenFactory
import app.ui.factory2.ScreenFactory
import amendment.flow.EffectDateFlowFactory
import analytics.EventHandler

/**
 * Maps [ExclusionReason] to the [Fragment] screen shown for it in the address move flow.
 */
object VelreNoFactory {

    /**
     * The when has no else branch, so it must cover every subtype of ExclusionReason; a new reason
     * kind stops this from compiling until a branch is added here.
     */
    fun createScreen(
        appContext: Context,
        exclusion: ExclusionReason,
        eldeTecCoordinator: EldeTecCoordinator,
        canTerminate: Boolean,
        tracker: EventHandler
    ): Fragment = when (exclusion) {
        is ExclusionReason.TooEarlyExclusion -> EffectDateFlowFactory.create(exclusion.moveInDate, eldeTecCoordinator, tracker)
        is ExclusionReason.Suspended -> ScreenFactory.create(exclusion, eldeTecCoordinator, tracker)
        is ExclusionReason.SameAddress -> NavigationScreenFactory.createScreen(eldeTecCoordinator, tracker)
        is ExclusionReason.GenericExclusion -> createHousingMoveStep(appContext, exclusion, eldeTecCoordinator, canTerminate, tracker)
    }

    /**
     * Each listed code has its own message resource, and any other code, including an empty one,
     * falls to the last id, so a description resource is always returned.
     */
    private fun messageResIdFor(code: String): Int = when (code) {
        "EXCL_AMDT_HOUSING_MOVE_03001" -> 2131953378
        "EXCL_AMDT_HOUSING_MOVE_04001" -> 2131953379
        "EXCL_AMDT_HOUSING_MOVE_05001" -> 2131953382
        "EXCL_AMDT_HOUSING_MOVE_06001" -> 2131953383
        "EXCL_AMDT_HOUSING_MOVE_06002" -> 2131953385
        "EXCL_AMDT_HOUSING_MOVE_07003" -> 2131953386
        "EXCL_AMDT_HOUSING_MOVE_08001" -> 2131953389
        else -> 2131955467
    }

    /**
     * Only two codes carry tips; every other code yields null, and the dialog is then built
     * without tips.
     */
    private fun iconFor(code: String): QuoteExclusionTips? = when (code) {
        "EXCL_AMDT_HOUSING_MOVE_05001" -> 2131953381
        "EXCL_AMDT_HOUSING_MOVE_07003" -> 2131953387
        else -> null
    }?.let { QuoteExclusionTips(it) }

    private fun createHousingMoveStep(
        appContext: Context,
        exclusion: ExclusionReason,
        eldeTecCoordinator: EldeTecCoordinator,
        canTerminate: Boolean,
        tracker: EventHandler
    ): QuoteExclusionDialog {
        // The description is resolved to text here with the given context, whereas the title and
        // button labels below stay resource ids.
        val description = appContext.getString(messageResIdFor(exclusion.code))
        val baseContext = QuoteExclusionContext(
            navigationTitle = 2131953412,
            declaration = QuoteExclusionDeclaration(
                null,
                null,
                description = description
            ),
            tips = iconFor(exclusion.code)
        )

        // With termination allowed the dialog has two buttons, the primary tracked as a terminate
        // click and the secondary as a back click; otherwise one primary button is tracked as a
        // back click and the secondary fields keep the base context's values.
        val contextWithButtons = if (canTerminate) {
            baseContext.copy(
                primaryButtonLabel = 2131953310,
                secondaryButtonLabel = 2131952915,
                primaryButtonTrackerClick = ClickEvent.exclusionTerminateClick(),
                secondaryButtonTrackerClick = ClickEvent.exclusionBackClick()
            )
        } else {
            baseContext.copy(
                primaryButtonLabel = 2131953198,
                primaryButtonTrackerClick = ClickEvent.exclusionBackClick()
            )
        }

        val amendmentContext = QuoteExclusionContextNavigation(selectedContractId = eldeTecCoordinator.contractId)
        val navigationHost = NavigationHost(contextWithButtons, amendmentContext, eldeTecCoordinator)
        // The caller's tracker is wrapped together with the exclusion code, so each dialog gets a
        // tracker bound to its own code.
        return QuoteExclusionDialog.create(
            viewModel = navigationHost,
            dialog = DialogPresenter(),
            quitConfirmationTitle = 2131953426,
            quitConfirmationMessage = 2131953425,
            trackerView = TrackerView.create(),
            tracker = CodedTracker(tracker, exclusion.code)
        )
    }
}
