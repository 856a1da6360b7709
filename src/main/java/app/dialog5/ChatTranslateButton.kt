package app.dialog5

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

/**
 * The chat action beside a page's footer buttons: the chat icon, which opens the chat.
 */
@Composable
fun ChatTranslateButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier.testTag("chat_button")) {
        Icon(
            painter = painterResource(R.drawable.ic_chat),
            contentDescription = stringResource(R.string.contacts_overview_go_to_chat),
        )
    }
}
