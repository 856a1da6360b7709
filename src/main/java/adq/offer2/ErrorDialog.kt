/*
 * Shows a two-button confirmation dialog for an offer error, picking the title, message and button
 * labels from string resources by error type. Each branch passes action as the confirm callback
 * and alternateAction, wrapped in a lambda, as onDismiss; both default to doing nothing, so
 * callers can omit either.
 */
package adq.offer2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import app.dialog7.OrientationHolder
import adq.offer.OfferErrorType
import fr.melrovik.app.R

@Composable
internal fun ErrorDialog(
    dialogType: OfferErrorType,
    action: () -> Unit = {},
    alternateAction: () -> Unit = {}
) {
    // The when is used as a statement, so a type with no branch here renders no dialog at all.
    when (dialogType) {
        // The confirm label reads as retry, so action is expected to repeat the price request;
        // Horizontal gets true here and in the next branch.
        OfferErrorType.PriceOfferError -> ConfirmDialog(
            title = stringResource(R.string.giroskop_prompt_alert_title_oop),
            textContent = stringResource(R.string.giroskop_prompt_alert_descr_oop),
            positiveText = stringResource(R.string.offer2_retry),
            negativeText = stringResource(R.string.offer_cancel),
            orientation = OrientationHolder.Orientation.Horizontal(true),
            onConfirmClick = action,
            onDismiss = { alternateAction() }
        )

        // Same layout and callbacks as the price error; only the texts differ.
        OfferErrorType.ContractStateError -> ConfirmDialog(
            title = stringResource(R.string.offer2_modify_no_permission_title),
            textContent = stringResource(R.string.offer2_modify_no_permission_description),
            positiveText = stringResource(R.string.offer2_modify_no_permission_ok),
            negativeText = stringResource(R.string.offer_cancel),
            orientation = OrientationHolder.Orientation.Horizontal(true),
            onConfirmClick = action,
            onDismiss = { alternateAction() }
        )
        // Both quit-prevention branches share the title and confirm label, differ only in message,
        // and use Horizontal with its default argument instead of true.
        OfferErrorType.PreventQuitObvaNix -> ConfirmDialog(
            title = stringResource(R.string.offer2_modify_quit_hint_title),
            textContent = stringResource(R.string.offer2_modify_quit_accompanied_driver_hint_message),
            positiveText = stringResource(R.string.offer2_somehint_adding_accompinied_driver_as_only_driver_ok),
            negativeText = stringResource(R.string.offer_cancel),
            orientation = OrientationHolder.Orientation.Horizontal(),
            onConfirmClick = action,
            onDismiss = { alternateAction() }
        )
        OfferErrorType.PreventQuitTalsaBex -> ConfirmDialog(
            title = stringResource(R.string.offer2_modify_quit_hint_title),
            textContent = stringResource(R.string.offer2_modify_quit_single_driver_hint_message),
            positiveText = stringResource(R.string.offer2_somehint_adding_accompinied_driver_as_only_driver_ok),
            negativeText = stringResource(R.string.offer_cancel),
            orientation = OrientationHolder.Orientation.Horizontal(),
            onConfirmClick = action,
            onDismiss = { alternateAction() }
        )
    }
}
