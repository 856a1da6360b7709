/*
 * Renders the document upload template screen in Compose. A scrolling body sits above footer
 * buttons: refresh always, and cancel only when viewData.cancelButton is true. The body stacks a
 * full-width thumbnail on a tinted band, then padded text made of markdown description labels, one
 * icon button per item, and an optional information banner. The screen holds no state: all content
 * comes from viewData, and every interaction goes out through three callbacks whose defaults do
 * nothing.
 */
package app.documentlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.markdownLabel
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.IconTextButton as iconTextButton
import app.documents.upload.DocumentUploadTemplateViewData as DocumentUploadTemplate
import app.documents.upload.DocumentUploadTemplateItemViewData as DocumentUploadTemplateItem
import app.theme.AppColors
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

/**
 * Descriptions, item labels and informationBanner are passed to stringResource, so they hold
 * string resource ids; thumbnail is passed to painterResource as a drawable id.
 */
@Composable
fun DocumentListScreen(
    modifier: Modifier = Modifier,
    viewData: DocumentUploadTemplate,
    onBackPressed: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    onItemClick: (DocumentUploadTemplateItem) -> Unit = {},
) {
    // Horizontal padding and top spacing are zero so the thumbnail band spans the full width from
    // the top; the text column adds its own side padding instead.
    scrollWithFooterContent(
        modifier = modifier,
        footer = {
            val backTest = if (viewData.cancelButton) {
                // When cancelButton is false a null secondary text is passed, although
                // onBackPressed is still supplied.
                stringResource(id = R.string.cancel)
            } else null

            DialogButtons(
                secondaryText = backTest,
                primaryText = stringResource(R.string.refresh),
                onSecondaryClick = onBackPressed,
                onPrimaryClick = onRefreshClick
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        topSpacing = 0.dp
    ) {
        // The caller's modifier applies only to the outer container. The nested columns and labels
        // start from a fresh Modifier.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.thumbnailBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // FillWidth scales the image to the column width and keeps its aspect ratio, so
                // the band's height follows the drawable; the null contentDescription marks it as
                // decorative for accessibility.
                Image(
                    painter = painterResource(id = viewData.thumbnail),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }

            // The two padding calls give 20 dp on the left and right and 24 dp at the top and
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each label gets 16 dp of bottom padding; an empty list emits nothing, and the
                // item buttons follow directly.
                for (item in viewData.descriptions) {
                    markdownLabel(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        text = stringResource(item)
                    )
                }

                for (item in viewData.items) {
                    // Every item button uses the same docs icon; the click lambda captures its own
                    // item, so onItemClick receives the tapped entry.
                    iconTextButton(
                        text = stringResource(item.label),
                        icon = painterResource(id = R.drawable.ic_docs),
                        onClick = { onItemClick(item) }
                    )
                }

                // When informationBanner is null no banner is emitted; otherwise it sits 20 dp
                // below the last item button.
                viewData.informationBanner?.let { informationMessage ->
                    ContentWidgets.simpleTextButton(
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        markdownLabel(
                            text = stringResource(informationMessage)
                        )
                    }
                }
            }
        }
    }
}
