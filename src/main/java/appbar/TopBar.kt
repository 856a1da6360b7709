package appbar

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The colours and elevation of a page's top bar; standard() is the plain bar on the page
 * background.
 */
class TopBarStyle(val backgroundColor: Color, val contentColor: Color, val elevation: Dp) {
    companion object {
        fun standard() = TopBarStyle(AppTheme.colors.background, AppTheme.colors.text, 0.dp)
    }
}

/**
 * A page's top bar with only a navigation icon, drawn in [style].
 */
@Composable
fun topBar(navigationIcon: @Composable () -> Unit, style: TopBarStyle) {
    TopAppBar(
        title = {},
        navigationIcon = navigationIcon,
        backgroundColor = style.backgroundColor,
        contentColor = style.contentColor,
        elevation = style.elevation,
    )
}
