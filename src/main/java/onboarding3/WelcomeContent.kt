/*
 * Lays out the welcome page as a centered, scrollable column of image, greeting and markdown body,
 * with a footer that holds one primary button running onClick.
 */
package onboarding3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.displayButtons as dialogButtons
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors

/**
 * onClick defaults to a no-op, so a caller that passes no handler gets a button that does nothing.
 */
@Composable
fun WelcomeContent(firstName: String, onClick: () -> Unit = {}) {

    ScrollWithFooter(
        modifier = Modifier.background(AppColors.palette13),
        scrollMode = ScrollMode.SCROLLABLE,
        footer = {
            dialogButtons(
                primaryText = stringResource(2131953422),
                onPrimaryClick = onClick,
            )
        },
        scrollableContent = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description gives screen readers nothing to announce for this
                // image, so it acts as decoration.
                Image(painter = painterResource(2131231260), contentDescription = null)

                Spacer(Modifier.height(30.dp))

                // The greeting resource is formatted with firstName as its argument, and an empty
                // name is inserted as it is.
                titleText(
                    text = stringResource(2131953424, firstName),
                    horizontalPadding = 0.dp,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(10.dp))

                markdownLabel(
                    text = stringResource(2131953423),
                    textAlign = TextAlign.Center,
                )
            }

        }
    )
}
