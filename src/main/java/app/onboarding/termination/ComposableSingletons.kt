/*
 * Holds three composable lambdas as fields of a single object, so each is created once and shared.
 * TerminationContent calls iconLambda and then textLambda inside its page scope. buttonsLambda
 * draws the full termination content with empty callbacks, so its buttons do nothing when tapped.
 */
package app.onboarding.termination

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import app.checkbox.ScrollableContentScope
import fr.melrovik.app.R

object ComposableSingletons {

    /**
     * Composable lambda for the title text
     */
    val textLambda: @Composable (ScrollableContentScope.() -> Unit) =

        {
            titleText(text = stringResource(R.string.over_car_recap_message))

        }

    /**
     * Composable lambda for the info icon
     */
    val iconLambda: @Composable (ScrollableContentScope.() -> Unit) =

        {
            Image(
                painter = painterResource(id = R.drawable.product_leo_quote_info_icon),
                contentDescription = null
            )
        }

    /**
     * Composable lambda for the buttons (with no-op callbacks)
     */
    val buttonsLambda: @Composable (() -> Unit) =

        {
            TerminationContent.content(
                onClickSendEmail = { },
                onClickSubscribe = { }
            )
        }
}
