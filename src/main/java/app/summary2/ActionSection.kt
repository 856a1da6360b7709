/*
 * Lays out an error state for a list that failed to load: SummaryLoader, a centred retry message
 * and a retry button, stacked in a centred column 16 dp apart. The button only forwards onClick,
 * so the caller decides what reloading means.
 */
package app.summary2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.LoadingButtonPrimary
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Stands where a list could not be loaded: the loader's animation, a short message and one button
 * that asks for the list again.
 */
@Composable
fun ActionSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SummaryLoader()
        // fillMaxWidth lets TextAlign.Center centre wrapped lines across the whole column rather
        // than within the text's own width.
        Text(
            text = stringResource(R.string.something_error_try_again),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.titleSmall.copy(color = AppColors.palette19),
        )
        LoadingButtonPrimary(
            text = stringResource(R.string.retry),
            onClick = onClick,
        )
    }
}
