package theme

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.theme.AppTheme
import fr.melrovik.app.R

/**
 * The app's theme with its text set in Montserrat: `MontserratTheme { ... }` lays [AppTheme] and
 * gives the content's text the Montserrat font.
 */
@Composable
fun MontserratTheme(content: @Composable () -> Unit) {
    AppTheme {
        ProvideTextStyle(LocalTextStyle.current.copy(fontFamily = FontFamily(Font(R.font.monteserrat_bold))), content)
    }
}
