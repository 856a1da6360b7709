/*
 * Composables for a document upload instruction panel: a centered title, one icon line per item
 * resource, a fixed line stating the per-file size limit, and an optional info banner.
 * SelectionItems lays these out top to bottom, delegating each line to IconLabel and the banner to
 * InfoBanner; both helpers are private, so SelectionItems is the only entry point. All text
 * arrives as string resource ids and is resolved inside the composables.
 */
package documentupload.instructions

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton
import featureflags.DocumentUploadConfig
import fr.melrovik.app.R

@Composable
internal fun SelectionItems(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes itemResIds: List<Int> = emptyList(),
    @StringRes infoRes: Int? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 26.dp)
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MarkdownLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            text = stringResource(id = titleRes),
            style = Typography.displayMedium,
            textAlign = TextAlign.Center,
        )
        // Each id becomes one icon line in list order; an empty list shows none, leaving only the
        // size-limit line.
        itemResIds.forEach { commonResId ->
            IconLabel(
                modifier = Modifier.padding(top = 10.dp),
                text = stringResource(id = commonResId),
            )
        }
        // Always shown after the items; the limit is formatted into the string from
        // DocumentUploadConfig.maxFileSizeMo rather than passed in by the caller.
        IconLabel(
            modifier = Modifier.padding(top = 10.dp),
            text = stringResource(id = R.string.document_upload_instructions_30_mb_max_per_file, DocumentUploadConfig.maxFileSizeMo),
        )
        // The banner appears only when infoRes is non-null, and then always sits last, below every
        // line.
        infoRes?.let {
            InfoBanner(
                messageRes = it,
            )
        }
    }
}

@Composable
private fun InfoBanner(
    modifier: Modifier = Modifier,
    @StringRes messageRes: Int,
) {
    simpleTextButton(
        modifier = modifier.padding(top = 20.dp),
        text = {
            MarkdownLabel(
                text = stringResource(id = messageRes),
            )
        },
    )
}

@Composable
private fun IconLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon, so contentDescription is null and screen readers skip it.
        Image(
            painter = painterResource(id = R.drawable.view_ic_celia),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        MarkdownLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = text,
            style = Typography.bodyLarge,
        )
    }
}
