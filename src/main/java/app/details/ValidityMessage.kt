/*
 * Renders a full-width colored block whose text depends on validity. When validity is true, it
 * shows the given description above a compliant label. Otherwise it shows only a non-compliant
 * label.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography as AppTypo
import fr.melrovik.app.R

@Composable
fun showValidityMessage(validity: Boolean, validityDescription: String) {
    // The background and padding wrap the whole column, so both branches get the same frame.
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.palette01)
            .padding(horizontal = 20.dp, vertical = 16.dp),
    ) {
        // validityDescription is shown only in this branch. When validity is false, the string is
        // ignored.
        if (validity) {
            Text(
                text = validityDescription,
                modifier = Modifier.padding(bottom = 8.dp),
                style = AppTypo.bodySmall,
                color = AppColors.palette18
            )

            Text(
                text = stringResource(R.string.compliant),
                style = AppTypo.bodySmall,
                color = AppColors.palette18
            )
        } else {
            // This label uses a larger label style and a different palette color than both lines
            // in the valid branch.
            Text(
                text = stringResource(R.string.non_compliant),
                style = AppTypo.labelLarge,
                color = AppColors.palette28
            )
        }
    }
}
