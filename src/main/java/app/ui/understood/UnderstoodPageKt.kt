/*
 * Renders a confirmation page on ScrollWithFooter. The scrollable part shows a title, a centred
 * 80dp image and a markdown description. The footer pins an optional chat button above the primary
 * understood button. Button taps go straight to the caller's lambdas, so the page keeps no state
 * of its own.
 */
package app.ui.understood

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import ixnelin.SDQRelationshipIxneLinViewData as IxneLinViewData
import app.dialog5.ButtonStyle
import app.dialog5.AppButtonDefaults as PrimaryButtonDefaults
import app.dialog5.render as StyledButton
import app.dialog5.loadingButtonPrimary
import app.theme.Dimens
import app.theme.Typography

/**
 * viewData.description is a string resource id resolved with stringResource inside the content;
 * the image is given a null content description, so accessibility services treat it as decorative.
 */
@Composable
fun ShowUnderstoodPage(viewData: IxneLinViewData,
                       onUnderstoodClick : () -> Unit,
                       onChatClick: () -> Unit)
{
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footer = {
            Column(
                Modifier
                    .padding(horizontal = Dimens.contentPadding)
                    .fillMaxWidth()
            ) {
                // The chat button and its 12dp spacer appear only when displayChatButton is true;
                // otherwise the primary button sits alone in the footer.
                if (viewData.displayChatButton) {
                    StyledButton(style = ButtonStyle.Grey, onClick = onChatClick)
                    Spacer(Modifier.size(12.dp))
                }

                // Fills the footer's width, which the surrounding Column already insets by
                // Dimens.contentPadding on each side.
                loadingButtonPrimary(
                    Modifier.fillMaxWidth(),
                    text = stringResource(R.string.understood_button),
                    colors = PrimaryButtonDefaults.colors(),
                    onClick = {
                        onUnderstoodClick()
                    },
                )
            }
        }, scrollableContent = {
            titleText(text = stringResource(R.string.understood_title), horizontalPadding = 0.dp)

            Spacer(Modifier.height(24.dp))

            Image(
                painterResource(R.drawable.understood_hero),
                null,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.CenterHorizontally)
            )


            Spacer(Modifier.height(24.dp))

            markdownLabel(text = stringResource(viewData.description), style = Typography.titleMedium, textAlign = TextAlign.Center)
        }
    )
}
