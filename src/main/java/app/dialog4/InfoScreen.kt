/*
 * Renders a full-size info dialog on a Surface with rounded top corners and a half-transparent
 * tint. Inside it sits a scrollable page: the header has a close title bar and an optional centred
 * title, the body is the caller's content, and the footer has a single primary button. Pressing
 * close calls onClose and pressing the button calls onClickUnderstood. The body's text defaults to
 * Typography.titleMedium.
 */
package app.dialog4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.dialog5.CloseableTitleBar
import app.dialog5.displayButtons as DialogButtons
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Typography

//region Info akzeptieren component

@Composable
fun InfoDialog(
    onClose: () -> Unit,
    onClickUnderstood: () -> Unit,
    title: String?,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier
            .background(AppColors.palette06.copy(alpha = 0.5f))
            .fillMaxSize(),

        shape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp
        ),

        content = {
            scrollableInfoPage(
                onClose = onClose,
                onClickUnderstood = onClickUnderstood,
                title = title,
                content = content
            )
        }
    )
}


/**
 * The callbacks default to no-ops, but InfoDialog always passes both, so the defaults only matter
 * for other callers.
 */
@Composable
private fun scrollableInfoPage(
    onClose: () -> Unit = {},
    onClickUnderstood: () -> Unit = {},
    title: String?,
    content: @Composable () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            DialogButtons(
                primaryText = stringResource(2131953198),
                onPrimaryClick = onClickUnderstood
            )
        },
        header = {
            showSectionHeader(
                icon = {
                    CloseableTitleBar(
                        onClickClose = onClose,
                        closeableTitle = stringResource(2131953026)
                    )
                },
                title = {
                    if (title != null) {
                        // A null title renders no title text, so the header shows only the close
                        // bar and the 30 dp spacer below it.
                        Text(
                            text = title,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(30.dp))
        },
        content = {
            CompositionLocalProvider(
                LocalTextStyle.provides(Typography.titleMedium),
            ) {
                // Any Text in the caller's content that sets no style of its own inherits
                // titleMedium through LocalTextStyle.
                content()
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    )
}

//endregion
