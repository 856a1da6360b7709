/*
 * Maps each ReassureScreen case to a ChatDialog with that case's title and message strings,
 * passing the same close callback through.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import app.home2.ReassureScreen
import fr.melrovik.app.R

@Composable
fun ChatStatus(
    viewState: ReassureScreen,
    onCloseClick: () -> Unit,
) {
    // The when is returned as a value with no else branch, so it must cover every ReassureScreen
    // subtype. Adding a subtype fails compilation until a branch is added here.
    return when (viewState) {
        is ReassureScreen.ReassureCustomerService -> ChatDialog(
            title = R.string.reassureScreen_customerService_title,
            message = R.string.reassureScreen_customerService_message,
            onCloseClick = onCloseClick,
        )

        is ReassureScreen.ReassureClaims -> ChatDialog(
            title = R.string.reassureScreen_claims_title,
            message = R.string.reassureScreen_claims_message,
            onCloseClick = onCloseClick,
        )

        is ReassureScreen.ReassureSubscription -> ChatDialog(
            title = R.string.reassureScreen_subscription_title,
            message = R.string.reassureScreen_subscription_message,
            onCloseClick = onCloseClick,
        )
    }
}
