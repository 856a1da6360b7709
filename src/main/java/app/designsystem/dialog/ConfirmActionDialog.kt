/*
 * Builds two confirmation dialogs from shared dialog building blocks. ConfirmActionDialog passes
 * its texts to a two-button dialog and runs the confirm callback only when the state it was given
 * is enabled. A disabled confirm click therefore calls nothing. IconDialog lays out an image, a
 * title, a message and two buttons from top to bottom inside a dialog that can be dismissed.
 */
package app.designsystem.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.checkbox.markdownLabel
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonSecondary
import app.dialog7.ShowDialog
import app.dialog7.ShowDialogTitleWithActions
import app.dialog7.TwoButtonDialog
import app.theme.Dimens

/** The state of a dialog's buttons. */
sealed class DialogButtonState {
    /**
     * Action groups the button states. Primary is the only subclass declared here and the only one
     * ConfirmActionDialog accepts. The enabled flag is read when the confirm button is clicked, so
     * passing a new state changes the behaviour.
     */
    sealed class Action : DialogButtonState() {
        /** The confirm button, which acts only while enabled. */
        data class Primary(val enabled: Boolean) : Action()
    }
}

/**
 * A confirmation: confirm calls onClick (while its state is enabled), cancel and an outside tap
 * call onCancel.
 */
@Composable
fun ConfirmActionDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    state: DialogButtonState.Action.Primary,
) = TwoButtonDialog(
    title = title,
    textContent = message,
    positiveText = confirmText,
    negativeText = cancelText,
    onPositiveClick = { if (state.enabled) onClick() },
    onNegativeClick = onCancel,
    onDismiss = { onCancel() },
)

/** An illustrated message with two buttons; dismissing it (back or an outside tap) calls onDismiss. */
@Composable
fun IconDialog(
    title: String,
    message: String,
    @DrawableRes icon: Int,
    primaryText: String,
    secondaryText: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Modifier.align is given Alignment.CenterHorizontally, so the children below are placed in a
    // vertical stack.
    ShowDialog(onDismissRequest = onDismiss) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = Dimens.contentPadding),
        )
        ShowDialogTitleWithActions(title = { Text(title, textAlign = TextAlign.Center) })
        // The message is padded on every side, which spaces it from the title above and the
        // primary button below.
        markdownLabel(
            modifier = Modifier.padding(Dimens.contentPadding).align(Alignment.CenterHorizontally),
            text = message,
            textAlign = TextAlign.Center,
        )
        // This button only gets horizontal padding. The secondary button's padding on all sides
        // gives the gap between the two buttons and the space at the dialog's bottom.
        loadingButtonPrimary(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            text = primaryText,
            onClick = onPrimary,
        )
        loadingButtonSecondary(
            modifier = Modifier.padding(Dimens.contentPadding),
            text = secondaryText,
            onClick = onSecondary,
        )
    }
}
