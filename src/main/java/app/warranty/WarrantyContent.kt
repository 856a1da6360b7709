/*
 * Renders a warranty details screen from a WarrantiesDetailsViewState: a top bar, a headline
 * naming the current offer, an optional formula-change button, and then either a loader or a card
 * listing each available warranty as a collapsible row. WarrantyPage only reads the view state and
 * forwards user actions through its callback parameters, holding no state of its own. Each row,
 * drawn by showWarrantyItem, keeps its own expanded flag and gets its title and description
 * strings from getWarrantyTextIds. It passes that flag to showCollapsableHeader so the header
 * colour follows it, and it reports each expansion change to onExpandedChange before flipping the
 * flag.
 */
package app.warranty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog5.loadingButtonPrimary as LeoButton
import app.dialog5.AppButtonDefaults as LeoButtonDefaults
import app.dialog5.LoadingButtonSecondary
import app.ui.cardselect.ContentWidgets.card as LeoCard
import app.ui.cardselect.CollapsableCardLayout as LeoCardCollapsable
import app.ui.cardselect.CardHeader as LeoCardCollapsableHeader
import app.summary2.SummaryLoader
import app.page.LeoHeadline
import app.checkbox.LeoScrollableContentPage
import app.page.LeoTopBar
import app.checkbox.ScrollMode
import app.theme.AppColors
import warranty.details.Warranty
import warranty.details.WarrantiesDetailsViewState

/**
 * Every callback defaults to a no-op, so callers pass only the actions they handle.
 */
@Composable
fun WarrantyPage(
    viewState: WarrantiesDetailsViewState,
    onRetry: () -> Unit = {},
    onDocumentClick: (String) -> Unit = {},
    onExpandedChange: (Warranty, Boolean) -> Unit = { _, _ -> },
    onSecondaryAction: () -> Unit = {}
) {
    // Copying the property into a local val lets the null check smart-cast it, so the click lambda
    // can hand onDocumentClick a non-null String.
    val documentUrl = viewState.contractDocumentUrl
    // The contract button is only shown when a document is available
    val documentButton: (@Composable () -> Unit)? = if (documentUrl == null) null else {
        {
            LeoButton(
                text = stringResource(R.string.warranty_document_button),
                colors = LeoButtonDefaults.colors(),
                onClick = { onDocumentClick(documentUrl) }
            )
        }
    }

    LeoScrollableContentPage(
        footer = documentButton,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        topBar = {
            LeoTopBar(
                title = viewState.title,
                onClose = onRetry,
                navigationIcon = {}
            )
        }
    ) {
        // The offer name goes after the localized prefix, wrapped in backticks: a name Basic
        // yields the prefix followed by " `Basic`".
        LeoHeadline(
            padding = 0.dp,
            text = stringResource(R.string.warranty_pro_offer) + " `" + viewState.currentOfferName + "`"
        )
        if (viewState.canChangeFormula) {
            // loading is fixed to false, so this button never shows a progress state here.
            LoadingButtonSecondary(
                loading = false,
                text = stringResource(R.string.btn_change_formula),
                onClick = onSecondaryAction
            )
            Spacer(Modifier.height(16.dp))
        }
        // While loading, the loader takes the place of the whole card, so no rows are composed and
        // any remembered expansion flags are discarded until loading ends.
        if (viewState.isLoading) {
            SummaryLoader(Modifier.fillMaxWidth().weight(1f).padding(16.dp))
        } else {
            LeoCard {
                Column {
                    // Rows are emitted without a key, so each row's remembered flag is tied to its
                    // position and not to the warranty; reordering availableWarranties keeps
                    // expansion at the same index. A divider precedes every row but the first, so
                    // three warranties produce two dividers.
                    viewState.availableWarranties.forEachIndexed { index, warranty ->
                        if (index != 0) {
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 16.dp).alpha(0.1f),
                                color = AppColors.textPrimary
                            )
                        }
                        showWarrantyItem(warranty, onExpandedChange)
                    }
                }
            }
        }
    }
}

@Composable
private fun showWarrantyItem(
    warranty: Warranty,
    onExpandedChange: (Warranty, Boolean) -> Unit
) {
    // Starts collapsed and lasts only while this row stays in composition.
    var isExpanded by remember { mutableStateOf(false) }

    val (titleId, descId) = getWarrantyTextIds(warranty)
    // The caller receives the requested value, but the local flag is toggled rather than set from
    // it; both click paths pass !isExpanded, so the two stay in agreement.
    val onExpandedChanged: (Boolean) -> Unit = { expanded ->
        onExpandedChange(warranty, expanded)
        isExpanded = !isExpanded
    }
    // The card's header click and the header composable's own click both route through
    // onExpandedChanged.
    LeoCardCollapsable(
        expanded = isExpanded,
        color = Color.White,
        border = null,
        onHeaderClick = { onExpandedChanged(!isExpanded) },
        header = {
            showCollapsableHeader(titleId, isExpanded, onExpandedChanged)
        },
        content = {
            Text(text = stringResource(descId), modifier = Modifier.padding(16.dp))
        }
    )
}

// First is the title, second the description
private fun getWarrantyTextIds(warranty: Warranty): Pair<Int, Int> {
    // Used as a return expression, this when must cover every Warranty value, so adding one does
    // not compile until a branch with both string ids exists here. For example, Theft returns
    // warranty_title_theft to warranty_desc_theft, and NaturalAndTechnologicalDisasters uses the
    // shorter natural_disasters ids.
    return when (warranty) {
        Warranty.CivilLiability -> R.string.warranty_title_civil_liability to R.string.warranty_desc_civil_liability
        Warranty.LegalDefense -> R.string.warranty_title_legal_defense to R.string.warranty_desc_legal_defense
        Warranty.DriverProtection -> R.string.warranty_title_driver_protection to R.string.warranty_desc_driver_protection
        Warranty.Assistance -> R.string.warranty_title_assistance to R.string.warranty_desc_assistance
        Warranty.GlassBreakage -> R.string.warranty_title_glass_breakage to R.string.warranty_desc_glass_breakage
        Warranty.FireAndExplosion -> R.string.warranty_title_fire_and_explosion to R.string.warranty_desc_fire_and_explosion
        Warranty.Theft -> R.string.warranty_title_theft to R.string.warranty_desc_theft
        Warranty.AllAccidentDamage -> R.string.warranty_title_all_accident_damage to R.string.warranty_desc_all_accident_damage
        Warranty.EnhancedCompensation -> R.string.warranty_title_enhanced_compensation to R.string.warranty_desc_enhanced_compensation
        Warranty.NaturalAndTechnologicalDisasters -> R.string.warranty_title_natural_disasters to R.string.warranty_desc_natural_disasters
        Warranty.PersonalEffects -> R.string.warranty_title_personal_effects to R.string.warranty_desc_personal_effects
        Warranty.Terrorism -> R.string.warranty_title_terrorism to R.string.warranty_desc_terrorism
        Warranty.ClimaticEvents -> R.string.warranty_title_climatic_events to R.string.warranty_desc_climatic_events
    }
}

@Composable
private fun showCollapsableHeader(
    titleId: Int,
    isExpanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit
) {
    LeoCardCollapsableHeader(
        paddingTop = 12.dp,
        paddingBottom = 16.dp,
        color = AppColors.surface,
        expanded = isExpanded,
        onClick = { onExpandedChanged(!isExpanded) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the title colour tracks expansion; the icon keeps the primary tint in both
            // states.
            val textColor = if (isExpanded) AppColors.primary else AppColors.textPrimary
            Icon(
                painter = painterResource(R.drawable.ic_warranty),
                contentDescription = stringResource(R.string.cd_warranty_icon),
                modifier = Modifier.size(12.dp),
                tint = AppColors.primary
            )
            Spacer(Modifier.width(8.dp))
            // The title aligns to the Row by its text baseline, while the icon stays vertically
            // centered.
            Text(
                text = stringResource(titleId),
                modifier = Modifier.alignByBaseline(),
                color = textColor
            )
            // The weighted spacer takes up the remaining width, which keeps the icon and title at
            // the start of the row.
            Spacer(Modifier.weight(1f))
        }
    }
}
