/*
 * Holds a reusable button content lambda showing the submit label in the theme's title style.
 */
package app.garage4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

internal object ButtonComposables {
    /**
     * The RowScope receiver lets it fill a Material button's content slot directly.
     */
    val buttonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.submit_button), color = AppColors.palette13,
            style = Typography.titleMedium
        )
    }
}
