/*
 * Shows a centred chat notice: a header with the chat app-bar label and a close action, a centred
 * title, then a centred message. Both title and message must be string resource ids, because each
 * is resolved with stringResource.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.CloseableTitleBar
import compose.showSectionHeader
import fr.melrovik.app.R

@Composable
fun ChatDialog(
    title: Int,
    message: Int,
    onCloseClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close bar fills the header's icon slot and the title text fills its title slot;
        // onCloseClick is wired only to the close bar.
        showSectionHeader(
            icon = {
                CloseableTitleBar(
                    onClickClose = onCloseClick,
                    closeableTitle = stringResource(id = R.string.appBar_chat),
                )
            },
            title = {
                Text(text = stringResource(title), textAlign = TextAlign.Center)
            },
        )
        // A 10dp gap separates the header from the message. The message has 24dp padding on each
        // side, so long text wraps clear of the edges.
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(id = message),
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
        )
    }
}
