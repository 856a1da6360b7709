/*
 * Holds, as single object-level instances, a preview of the third-party screen and the markdown
 * error label drawn inside that screen.
 */
package app.thirdparty.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import app.loading2.CDHasThirdPartyViewState as HasThirdPartyViewState
import fr.melrovik.app.R

/**
 * Composable lambdas used by [ThirdPartyScreen] and its preview.
 */
internal object ThirdPartyLambdas {
    /**
     * Preview state is not loading, and its callback ignores the chosen answer.
     */
    val previewContent: @Composable () -> Unit = {
        ThirdPartyScreen(
            viewState = HasThirdPartyViewState(isLoading = false),
            onUpdateThirdParty = {},
        )
    }

    /**
     * The text is resolved from string resources at composition time, so it follows the current
     * locale.
     */
    val errorMessageContent: @Composable () -> Unit = {
        markdownLabel(
            text = stringResource(id = R.string.third_party_screen_error_message),
        )
    }
}
