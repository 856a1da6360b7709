/*
 * Shows the large home greeting, with the given name or a default wording.
 */
package app.compliance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    // Null, empty and whitespace-only text take the default; otherwise only the first character is
    // title-cased, so "abc" becomes "Abc".
    val title = if (!text.isNullOrBlank()) {
        val normalizedText = text.replaceFirstChar { char ->
            char.titlecase()
        }
        stringResource(R.string.home_welcome, normalizedText)
    } else {
        stringResource(R.string.home_welcome_default)
    }
    Text(
        modifier = modifier,
        text = title,
        style = Typography.headlineLarge
    )
}
