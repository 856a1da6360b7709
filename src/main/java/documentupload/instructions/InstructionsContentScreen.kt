/*
 * Renders one instruction page from a ClaimDocumentLannoRenViewData through
 * scrollWithFooterContent. The footer holds a single primary button, and the body lambda holds
 * four things: a thumbnail on a tinted band, a markdown description, an optional template download
 * button and a text button. The caller wires behaviour through two callbacks. The primary button
 * calls onPrimaryClick, and the template button passes the template's url to onTemplateClick. Both
 * callbacks default to no-ops, so the page can be shown without handling any taps.
 */
package documentupload.instructions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.claim.document.ClaimDocumentLannoRenViewData
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import app.ui.cardselect.ContentWidgets.simpleTextButton
import fr.melrovik.app.R

/**
 * viewData.thumbnail and viewData.description are passed to painterResource and stringResource, so
 * they must be a drawable id and a string id. viewData.template may be null.
 */
@Composable
fun ContentPage(
    viewData: ClaimDocumentLannoRenViewData,
    onPrimaryClick: () -> Unit = {},
    onTemplateClick: (String) -> Unit = {},
) {
    // SCROLLABLE_OVERFLOW is passed with zero top spacing and zero bottom padding. The trailing
    // lambda becomes the scrolled body.
    scrollWithFooterContent(
        footer = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                loadingButtonPrimary(
                    text = stringResource(R.string.understood),
                    onClick = onPrimaryClick,
                )
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        topSpacing = 0.dp,
        bottomPadding = 0.dp,
    ) {
        // The Box fills the width and centres the image on the palette14 colour, so the band spans
        // the full width whatever the image's own width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.palette14),
            contentAlignment = Alignment.Center,
        ) {
            // FillHeight scales the image to the height it receives, at least 140dp inside 20dp
            // padding. A null contentDescription leaves it out of accessibility services.
            Image(
                painter = painterResource(viewData.thumbnail),
                contentDescription = null,
                modifier = Modifier
                    .padding(20.dp)
                    .heightIn(min = 140.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
        markdownLabel(
            modifier = Modifier.padding(Dimens.contentPadding),
            text = stringResource(viewData.description),
        )
        // The label string and the ic_download2 icon are looked up only inside let, so nothing is
        // resolved when the template is null.
        viewData.template?.let {
            val text = stringResource(it.label)
            val icon = painterResource(R.drawable.ic_download2)
            // This align overload takes a horizontal alignment, which the body's column-style
            // receiver provides. The tag "template" lets tests find the button. The click forwards
            // it.url, the template captured by let.
            iconTextButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Dimens.contentPadding),
                text = text,
                icon = icon,
                tag = "template",
                onClick = {
                    onTemplateClick(it.url)
                },
            )
        }
        // The label is the shared textPreview lambda, so every page ends with the instruction text
        // and its file size limit. No click handler is passed here.
        simpleTextButton(
            modifier = Modifier.padding(20.dp),
            text = ComposableSingletons.textPreview,
        )
    }
}
