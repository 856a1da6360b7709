/*
 * Two composables for the top of a page, a top bar and a headline, take their colours and type
 * styles from the app theme.
 */
package app.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography

/**
 * A page's top bar: the navigation icon, the title and a close button at the end.
 */
@Composable
fun LeoTopBar(
    title: String,
    onClose: () -> Unit,
    navigationIcon: @Composable () -> Unit = {},
) {
    // An elevation of zero draws no shadow under the bar. The background and content colours come
    // from the current theme.
    TopAppBar(
        title = { Text(text = title, style = Typography.titleMedium) },
        navigationIcon = navigationIcon,
        actions = {
            IconButton(onClick = onClose) {
                // The close button is always present, and onClose is the only action it triggers.
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close))
            }
        },
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.text,
        elevation = Dp(0f),
    )
}

/**
 * A page's headline, across the width, [padding] on each side.
 */
@Composable
fun LeoHeadline(text: String, modifier: Modifier = Modifier, padding: Dp = Dimens.contentPadding) {
    // The caller's modifier comes first, and full width and horizontal padding are appended after
    // it.
    Text(text = text, modifier = modifier.fillMaxWidth().padding(horizontal = padding), style = Typography.headlineLarge)
}
