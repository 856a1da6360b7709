/*
 * Draws a centered icon, a hint title, a yes/no selector and a markdown label, stacked with 32 dp
 * gaps as the scrollable content of ScrollWithFooter. The only thing that flows back out is the
 * Boolean the user taps, which goes to the caller's callback. The error label comes from the
 * shared lambdas object, so the screen and its preview draw the same text.
 */
package app.thirdparty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.loading2.CDHasThirdPartyViewState as HasThirdPartyViewState
import app.ui.cardselect.YesNoSelector
import app.ui.cardselect.ContentWidgets.simpleTextButton
import fr.melrovik.app.R

/**
 * onUpdateThirdParty is called with true or false each time the user picks an answer in the
 * selector.
 */
@Composable
fun ThirdPartyScreen(
    viewState: HasThirdPartyViewState,
    onUpdateThirdParty: (Boolean) -> Unit,
) {
    // align works here because the scrollable content runs in a column scope. A null content
    // description marks the icon as decorative for accessibility. The title is given zero padding,
    // so the 32 dp spacers alone set the gaps around it.
    scrollWithFooterContent(
        scrollableContent = {
            Image(
                painter = painterResource(id = R.drawable.ic_third_party_involved),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(64.dp),
            )
            Spacer(Modifier.height(32.dp))
            titleText(
                text = stringResource(
                    id = R.string.third_party_screen_hint,
                ),
                horizontalPadding = 0.dp,
                topPadding = 0.dp,
                bottomPadding = 0.dp,
            )
            Spacer(Modifier.height(32.dp))
            YesNoSelector(
                value = null,
                onValueClick = onUpdateThirdParty,
            )
            Spacer(Modifier.height(32.dp))
            simpleTextButton(
                text = ThirdPartyLambdas.errorMessageContent,
            )
        },
    )
}
