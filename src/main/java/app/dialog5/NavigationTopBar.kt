/*
 * Builds a Material (not Material 3) top app bar: a back icon that calls onNavigationClick, then
 * the title in titleMedium. Its background and content colors come from a ButtonColors object read
 * in its enabled state, so the bar reuses a button palette.
 */
package app.dialog5

import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R
import app.theme.Typography

/**
 * A page's top bar: a back button, then the title, both in the enabled colors of [colors].
 */
@Composable
fun NavigationTopBar(
    title: String,
    colors: ButtonColors,
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // backgroundColor and contentColor return State; reading .value during composition makes the
    // bar recompose if those colors change.
    TopAppBar(
        title = { Text(text = title, style = Typography.titleMedium) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    painter = painterResource(R.drawable.ic_back_button),
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
        backgroundColor = colors.backgroundColor(enabled = true).value,
        contentColor = colors.contentColor(enabled = true).value,
    )
}
