/*
 * Shows titles in displayMedium with 20dp above and 10dp below. showTitleRes resolves a string
 * resource and delegates to showTitle, so both give the same look.
 */
package app.claims.ui4

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Typography

@Composable
internal fun showTitleRes(modifier: Modifier = Modifier, @StringRes titleRes: Int) {
    showTitle(
        modifier = modifier,
        title = stringResource(id = titleRes)
    )
}

@Composable
internal fun showTitle(modifier: Modifier = Modifier, title: String) {
    Text(
        modifier = modifier.padding(top = 20.dp, bottom = 10.dp),
        text = title,
        style = Typography.displayMedium
    )
}
