/*
 * Renders a claim documents page from a ClaimDocumentsViewState: an optional banner at the top,
 * then one collapsible card per section listing that section's document items. When the upload
 * type is Declaration, the page also shows intro text and an upload button footer. Clicks are not
 * handled here. Section actions, item taps and uploads are passed to the caller through the
 * callbacks of ClaimDocumentsPage, which all default to no-ops. Each section card tracks its own
 * expanded flag, which starts from the section's view data and is kept across saved state.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults as LeoButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.ui.cardselect.CollapsableCardLayout as LeoCardCollapsable
import app.ui.cardselect.ContentWidgets.card
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.titleText
import claims.documents.ClaimDocumentUploadType
import app.claim.document.getTitleRes
import app.proof2.ProofSection as CardHeader
import app.proof2.drawProofItem as ClaimDocumentItem
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography as LeoTypography
import claims.documents.viewdata.ClaimBannerViewData
import claims.documents.viewdata.ClaimDocumentItemViewData
import claims.documents.viewdata.ClaimDocumentsSectionViewData
import claims.documents.viewdata.ClaimDocumentsViewState
import claims.documents.viewdata.DocumentSectionType
import claims.documents.viewdata.ItemAction
import fr.melrovik.app.R

@Composable
fun ClaimDocumentsPage(
    viewState: ClaimDocumentsViewState,
    onSectionClick: (DocumentSectionType) -> Unit = {},
    onItemClick: (ClaimDocumentItemViewData) -> Unit = {},
    onUploadClick: () -> Unit = {},
) {
    // This one flag picks the page background and decides whether the upload footer and the
    // declaration title and text are shown. Any upload type other than Declaration gets the plain
    // layout.
    val declaration = viewState.uploadType == ClaimDocumentUploadType.Declaration
    // For example, a Declaration upload gets palette13, and any other type gets palette14.
    val backgroundColor = if (declaration) AppColors.palette13 else AppColors.palette14

    // Horizontal padding is zero for the whole page, so the footer button adds
    // Dimens.contentPadding itself. The header is drawn only when bannerViewData is non-null.
    LeoScrollableContentPage(
        backgroundColor = backgroundColor,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        header = { viewState.viewData.bannerViewData?.let { banner -> ClaimBanner(viewData = banner) } },
        footer = if (declaration) {
            {
                // The button is built only in declaration mode, and each click calls
                // onUploadClick.
                loadingButtonPrimary(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                    text = stringResource(R.string.common_buttons_upload),
                    onClick = onUploadClick,
                    colors = LeoButtonDefaults.iconColors(),
                )
            }
        } else {
            // Non-declaration pages pass no footer at all.
            null
        },
        content = {
            Spacer(modifier = Modifier.height(10.dp))
            if (declaration) {
                // The top padding is zeroed because the 10dp spacer above already separates the
                // title from the page top.
                titleText(text = stringResource(R.string.claim_document_screen_declaration_title), topPadding = 0.dp)
                markdownLabel(
                    text = stringResource(R.string.claim_document_screen_declaration_text),
                    style = LeoTypography.bodyLarge,
                )

                // This leaves 30dp between the declaration text and the first section card.
                Spacer(modifier = Modifier.height(30.dp))
            }

            viewState.viewData.sections.forEach { claimDocumentSection ->
                ClaimDocumentSectionItem(
                    viewData = claimDocumentSection,
                    onActionClick = onSectionClick,
                    onItemClick = onItemClick,
                )
                // A 10dp gap follows every section, including the last one.
                Spacer(modifier = Modifier.height(10.dp))
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    )
}

/**
 * Draws one section as a collapsible card whose header toggles it open or shut. The header's
 * action button reports the section type, and each item row reports its item.
 */
@Composable
private fun ClaimDocumentSectionItem(
    modifier: Modifier = Modifier,
    viewData: ClaimDocumentsSectionViewData,
    onActionClick: (DocumentSectionType) -> Unit,
    onItemClick: (ClaimDocumentItemViewData) -> Unit,
) {
    // rememberSaveable uses viewData.expanded only when the state is first created or restored. If
    // the view data later carries a different expanded value, this card does not reset to it.
    var expanded by rememberSaveable { mutableStateOf(viewData.expanded) }
    LeoCardCollapsable(
        modifier = modifier,
        expanded = expanded,
        onHeaderClick = { expanded = !expanded },
        header = {
            val buttonColors = when (viewData.action) {
                // Only the Add action gets icon button colors. Every other action, and a null
                // action, gets secondary colors.
                ItemAction.Add -> LeoButtonDefaults.iconColors()
                else -> LeoButtonDefaults.secondaryColors()
            }
            CardHeader(
                viewData.sectionType.titleRes,
                null,
                viewData.state,
                viewData.action?.label,
                buttonColors,
                { onActionClick(viewData.sectionType) },
            )
        },
    ) {
        // Items are listed in the order given, with 10dp between rows inside 16dp of padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            viewData.items.forEach { item ->
                // Items whose type has no title are not shown
                item.category.getTitleRes()?.let { titleRes ->
                    ClaimDocumentItem(
                        previewUrl = item.previewUrl,
                        title = stringResource(titleRes),
                        subtitle = null,
                        proofStatusViewState = item.status,
                        onClick = { onItemClick(item) },
                    )
                }
            }
        }
    }
}

/**
 * Draws the banner as a full-width card that takes its background, icon, tint and label color from
 * the view data.
 */
@Composable
private fun ClaimBanner(
    viewData: ClaimBannerViewData,
) {
    // The container color comes from viewData, so every banner style is chosen by the view data
    // rather than by this function.
    card(
        modifier = Modifier.fillMaxWidth(),
        // Square top corners
        shape = MaterialTheme.shapes.medium.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)),
        containerColor = viewData.backgroundColor,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn only when icon is set. Without it the row holds only the
                // label, and the tint falls back to palette19 when iconTint is null.
                viewData.icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = viewData.iconTint ?: AppColors.palette19,
                    )
                }
                // The label is resolved from a string resource and rendered as markdown in
                // bodyMedium, using the banner's label color.
                markdownLabel(
                    text = stringResource(viewData.labelRes),
                    style = LeoTypography.bodyMedium,
                    color = viewData.labelColor,
                )
            }
        }
    }
}
