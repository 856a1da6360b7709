/*
 * Builds an instruction screen from a DocumentLannoRenViewData: a scrollable body of thumbnails
 * and selection items sits above a footer of action buttons. The caller supplies both callbacks,
 * and each defaults to doing nothing, so the buttons do nothing unless the caller wires them.
 */
package documentupload.instructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.theme.Dimens
import fr.melrovik.app.R
import lannoren.DocumentLannoRenViewData

@Composable
fun ContentPage(
    modifier: Modifier = Modifier,
    viewData: DocumentLannoRenViewData,
    onClick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    LeoScrollableContentPage(
        modifier = modifier,
        footer = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The secondary button appears only when help is non-null; only its presence
                // matters, its value is unused, and the button calls onRetry.
                viewData.help?.let {
                    app.dialog5.TextButton(
                        onClick = onRetry
                    )
                }

                // The continue button is always shown and follows the optional button, 20 dp
                // apart.
                app.dialog5.loadingButtonPrimary(
                    text = stringResource(R.string.documentupload_instructions_continue),
                    onClick = onClick,
                )
            }
        },
        scrollMode = app.checkbox.ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Thumbnails render first, then the instruction title, items and information banner,
            // stacked from the top.
            showThumbnails(thumbnails = viewData.thumbnails)
            SelectionItems(titleRes = viewData.instructionTitle, itemResIds = viewData.instructions, infoRes = viewData.informationBanner)
        }
    }
}
