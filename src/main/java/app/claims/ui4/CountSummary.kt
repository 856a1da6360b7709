/*
 * Renders a claim's document section as a title showing how many documents were uploaded, followed
 * by one tappable row that leads to submitting more. ShowSummary builds the title from viewData
 * and passes the missing-document flag and the click callback to ShowOptionRow, which draws the
 * row inside ContentWidgets.surface.
 */
package app.claims.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import garbebex.ValteToDetailDocumentSectionViewData
import fr.melrovik.app.R

/**
 * onClick defaults to a no-op, so a caller that leaves it out gets a row that does nothing when
 * tapped.
 */
@Composable
fun ShowSummary(viewData: ValteToDetailDocumentSectionViewData, onClick: () -> Unit = {}) {
    Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // viewData.title is a string resource with one format argument, and the count is turned
        // into text first, so a count of 3 fills the placeholder as "3".
        showTitle(
                Modifier.padding(horizontal = Dimens.contentPadding),
                stringResource(
                        viewData.title,
                        viewData.uploadedDocumentsCount.toString()
                ),
        )
        // hasMissingDocument becomes the row's selected flag, which decides whether the check icon
        // appears.
        ShowOptionRow(viewData.hasMissingDocument, onClick)
        // A fixed 10 dp gap below the row separates this section from whatever the parent lays out
        // next.
        Spacer(Modifier.height(10.dp))
    }
}

/**
 * Both parameters have defaults, so a bare call draws a row with no check icon and a no-op tap.
 */
@Composable
private fun ShowOptionRow(selected: Boolean = false, onClick: () -> Unit = {}) {
    ContentWidgets.surface(
            modifier = Modifier
                    .padding(horizontal = Dimens.contentPadding),
            onClick = onClick
    ) {
        Row(
                modifier = Modifier.padding(Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it; the same holds for both icons below.
            Image(
                    painter = painterResource(id = R.drawable.ic_camera_jobs),
                    contentDescription = null,
            )
            // weight(1f) gives the text column all the width left over by the image and icons,
            // which keeps the check and chevron pinned to the row's end.
            Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) { 
                Text(text = stringResource(id = R.string.claim_dashboard_submit_additional_documents), color = AppColors.palette19, style = Typography.titleSmall)
                Text(text = stringResource(id = R.string.claim_dashboard_view_upload_document), color = AppColors.palette18, style = Typography.bodyLarge)
            }
            // When selected is false, only the chevron follows the text.
            if (selected) {
                // Color.Unspecified leaves the drawable's own colors untinted, unlike the chevron,
                // which is tinted palette18.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified
                )
            }

            Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.palette18
            )
        }
    }
}
