/*
 * Renders a scrolling screen with a header button that calls onDismiss, a title, body text and a
 * yes/no selector whose answer goes up through onGaldeTraChanged. The footer holds an error toast
 * that depends only on viewState.technicalError. Every callback defaults to a no-op, so the screen
 * also renders without wiring.
 */
package app.galdetra

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ErrorToast
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.TextButton
import app.theme.Typography
import app.ui.cardselect.YesNoSelector

/**
 * Only titleResId is read from viewData and only technicalError from viewState. The selector gets
 * value = null on every recomposition, so the chosen answer is not passed back into it.
 */
@Composable
internal fun GaldeTraScreen(
    viewData: QGaldeTraViewData,
    viewState: QGaldeTraViewState,
    onGaldeTraChanged: (Boolean) -> Unit = {},
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {

    // The toast shows the technical error when viewState.technicalError turns true, then calls
    // onConfirm.
    ScrollWithFooter(
        horizontalPadding = 0.dp,
        header = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.padding(start = 20.dp),
            )
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onConfirm,
            ) {
                // The message is a fixed string resource and carries no detail about the failure.
                ErrorToast(message = { Text(text = stringResource(R.string.ui_error_technical_error_subtitle)) })
            }
        },
        scrollableContent = {
            titleText(
                text = stringResource(viewData.titleResId),
                bottomPadding = 20.dp,
                topPadding = 0.dp,
            )

            Text(
                text = stringResource(id = 2131955769),
                style = Typography.body,
            )

            Spacer(modifier = Modifier.height(30.dp))

            YesNoSelector(
                value = null,
                onValueClick = { onGaldeTraChanged(it) },
            )
        },
    )
}
