package app.ui.reason

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cancellation.CancellationReason
import app.cancellation.CTReasonTypeChoiceViewState as ReasonChoiceViewState
import app.checkbox.ErrorToast as ToastWithState
import fr.melrovik.app.R

/**
 * Keeps the screen's composable lambdas in object properties, so each one is a single shared
 * instance instead of being rebuilt at every call site. Each property delegates to the content
 * function of a nested object. The buttons content wraps the title content in the error toast, and
 * ReasonScreen passes the buttons content to its toast. The preview content renders ReasonScreen
 * with a fixed list of six reasons.
 */
object ReasonScreenSingletons {

    val dialogTitleContent:
            @Composable
            () -> Unit =
        { DialogTitleContent.content() }

    val dialogButtonsContent:
            @Composable
            () -> Unit =
        { DialogButtonsContent.content() }

    val previewContent:
            @Composable
            () -> Unit =
        { PreviewContent.content() }

    object DialogTitleContent {

        @Composable
        fun content() {
            Text(text = stringResource(id = R.string.toast_fill_error_title))
        }

    }

    /**
     * Renders the error toast with dialogTitleContent as its title; ReasonScreen uses this as its
     * toast content.
     */
    object DialogButtonsContent {

        @Composable
        fun content() {
            ToastWithState(title = ReasonScreenSingletons.dialogTitleContent)
        }

    }

    object PreviewContent {

        @Composable
        fun content() {
            // Leaves onChoiceSelected, onConfirm and the view state's other fields at their
            // defaults, so no handlers run in this preview.
            ReasonScreen(
                viewState = ReasonChoiceViewState(
                    typeChoices = listOf(
                        CancellationReason.OwnershipTransfer,
                        CancellationReason.Relocation,
                        CancellationReason.PersonalSituationChange,
                        CancellationReason.CheaperCompetitor,
                        CancellationReason.Dissatisfaction,
                        CancellationReason.Other
                    )
                )
            )
        }

    }

}
