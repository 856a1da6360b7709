/*
 * Holds a reusable composable lambda that shows the localized drivers search label as Text.
 */
package app.driver2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

object AdditionalDriversComposables {
    val labelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.drivers_search_label))
    }
}
