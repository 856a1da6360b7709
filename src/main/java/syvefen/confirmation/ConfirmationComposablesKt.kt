/*
 * Lays out the confirmation screen: the shared scrollable body from ComposableSingletons above a
 * footer holding one OK button wired to the caller's handler.
 */
package syvefen.confirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as DialogButtons
import fr.melrovik.app.R

@Composable
fun ConfirmButton(onClick: () -> Unit = {}) {
    // The footer's primary click is the only use of onClick.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollableContent = ComposableSingletons.scrollableContent,
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.action_ok),
                onPrimaryClick = onClick
            )
        }
    )
}
