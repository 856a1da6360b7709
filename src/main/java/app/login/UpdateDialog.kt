/*
 * Draws the content of the clock-not-synchronised sheet: a centred message, then a primary and a
 * secondary button. Opening the date settings and closing are left to the two callbacks, so the
 * caller decides what each does.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.displayButtons
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

/**
 * The sheet shown when the phone's clock is not synchronised: it says so, and offers to open the
 * system's date settings or to close.
 */
@Composable
fun showUpdateDialog(
    onClose: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The message gets the content padding on its sides. The buttons below get only the
        // column's vertical padding.
        Text(
            text = stringResource(R.string.generic_erreur_clock_not_synchronised),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
            style = Typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        // The primary button calls onOpenSettings. The secondary button, labelled cancel, calls
        // onClose.
        displayButtons(
            primaryText = stringResource(R.string.prelogin_open_date_settings),
            secondaryText = stringResource(R.string.cancel),
            onPrimaryClick = onOpenSettings,
            onSecondaryClick = onClose,
        )
    }
}
