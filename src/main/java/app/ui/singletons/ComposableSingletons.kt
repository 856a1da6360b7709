/*
 * Holds two fixed composable lambdas: one shows the party-number text as a markdown label, the
 * other shows ChainAccidentScreen with an empty callback.
 */
package app.ui.singletons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.checkbox.markdownLabel

object ComposableSingletons {
    val contentOne: @Composable () -> Unit = {
        markdownLabel(
            text = stringResource(
                id = R.string.screen_declaration_party_number
            )
        )
    }

    val contentTwo: @Composable () -> Unit = {
        ChainAccidentScreen {}
    }
}
