package app.dialog5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

/**
 * The help link under a page's content: the help icon and label, drawn as a text button.
 */
@Composable
fun HelpButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconTextButton(
        modifier = modifier,
        text = stringResource(R.string.cta_help),
        icon = painterResource(R.drawable.ic_help),
        tag = "help",
        onClick = onClick,
    )
}
