/*
 * Maps an exclusion ResultCode to the screen shown for it. OwnershipStatus goes to a dedicated
 * screen from VelreNoFactory. Every other code becomes a QuoteExclusionDialog whose text depends
 * on the code, wrapped in a NavigationHost with the caller's navigation, and tracked through a
 * CodedTracker tagged with exclusion.code. When shouldSuggestTermination is true, the dialog
 * content also gets terminate and cancel buttons with their click events.
 */
package app.exclusion5

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.contract.flow4.AlveNexCoordinator
import app.disaster.navigation.DisasterNavigation
import app.exclusion6.VelreNoFactory
import app.prompt2.DialogPresenter
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionContextNavigation
import app.quote.exclusion2.QuoteExclusionDeclaration
import app.quote.exclusion4.QuoteExclusionDialog
import app.result2.ResultCode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R
import tracking.CodedTracker
import ui.navigation.NavigationHost

object ExclusionDialogFactory {

    fun create(
        context: Context,
        exclusion: ResultCode,
        shouldSuggestTermination: Boolean,
        navigation: AlveNexCoordinator,
        tracker: EventHandler,
    ): Fragment {
        // This when has no else branch, so a new ResultCode subtype fails to compile until it is
        // routed here.
        return when (exclusion) {
            is ResultCode.OwnershipStatus ->
                VelreNoFactory.createScreen(
                    exclusion.ownershipStatusExclusion,
                    navigation,
                    tracker
                )
            is ResultCode.InvalidCode,
            is ResultCode.ExpiredCode,
            is ResultCode.DeniedCode,
            is ResultCode.RejectedCode,
            is ResultCode.UnknownCode ->
                buildScreen(context, exclusion, shouldSuggestTermination, navigation, tracker)
        }
    }

    /**
     * create passes its AlveNexCoordinator here, so that type has to be a DisasterNavigation.
     */
    private fun buildScreen(
        appContext: Context,
        exclusion: ResultCode,
        shouldSuggestTermination: Boolean,
        navigation: DisasterNavigation,
        tracker: EventHandler,
    ): QuoteExclusionDialog {
        val content = buildContent(appContext, exclusion, shouldSuggestTermination)
        val contextNavigation = QuoteExclusionContextNavigation()
        val navigationHost = NavigationHost(content, contextNavigation, navigation)
        // Wrapping the tracker in CodedTracker with exclusion.code tags this dialog's tracked
        // events with the exclusion's code.
        return QuoteExclusionDialog.create(
            viewModel = navigationHost,
            dialog = DialogPresenter(),
            quitConfirmationTitle = R.string.exclusion_dialog_title,
            quitConfirmationMessage = R.string.quit_insurance_hint,
            trackerView = TrackerView.FACTORY.exclusionDialog(),
            tracker = CodedTracker(tracker, exclusion.code)
        )
    }

    private fun buildContent(
        context: Context,
        exclusion: ResultCode,
        shouldSuggestTermination: Boolean
    ): QuoteExclusionContext {
        // InvalidCode and UnknownCode share one message. The else branch only throws an
        // IllegalStateException for codes that create never sends here, such as OwnershipStatus.
        val descriptor = QuoteExclusionDeclaration(
            title = context.getString(R.string.exclusion_label),
            type = null,
            description = context.getString(
                when (exclusion) {
                    is ResultCode.InvalidCode, is ResultCode.UnknownCode -> R.string.exclusion_message_invalid
                    is ResultCode.ExpiredCode -> R.string.exclusion_message_expired
                    is ResultCode.DeniedCode -> R.string.exclusion_message_denied
                    is ResultCode.RejectedCode -> R.string.exclusion_message_exclusion
                    else -> error("Unsupported exclusion type: $exclusion")
                }
            )
        )
        // The base content carries no button labels or click events and no tips; the termination
        // case adds its buttons below.
        val content = QuoteExclusionContext(
            navigationTitle = R.string.exclusion_toolbar_title,
            headerTitle = context.getString(R.string.exclusion_header_title),
            declaration = descriptor,
            tips = null
        )

        // For example, false returns the base content unchanged. True returns a copy with
        // terminate and cancel labels plus their click events, with all other fields kept.
        return if (shouldSuggestTermination) {
            val clickEvent = ClickEvent.FACTORY
            val onConfirmTrackerEvent = clickEvent.exclusionTerminateClick()
            val onCancelTrackerEvent = clickEvent.exclusionBackClick()
            content.copy(
                primaryButtonLabel = R.string.exclusion_confirm_button_label,
                secondaryButtonLabel = R.string.button_cancel,
                primaryButtonTrackerClick = onConfirmTrackerEvent,
                secondaryButtonTrackerClick = onCancelTrackerEvent,
            )
        } else content
    }
}
