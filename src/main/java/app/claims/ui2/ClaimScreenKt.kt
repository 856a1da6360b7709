/*
 * Draws a claim summary screen in Jetpack Compose: a scrolling column with a title and one block
 * per entry of viewState.viewData.sections, with a submit button in the footer. showClaimScreen
 * matches each section by subtype and calls a public show* function, and most of these just
 * forward to a private Render* function. Section headings share RenderInfoRow, and lists of
 * SummaryItem entries go through DetailItem for text and OptionItem with CheckableItem for boolean
 * values. No state is held here; every call draws straight from the view state it is given.
 */
package app.claims.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.ScrollWithFooter
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.checkbox.titleText as TitleText
import app.dialog5.displayButtons as DialogButtons
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Typography
import app.ui.contract.ContractHeader
import summary.SummaryItem
import summary.SummarySection
import summary.SummaryViewState
import fr.melrovik.app.R

@Composable
fun showClaimScreen(viewState: SummaryViewState, onClick: () -> Unit = { }) {
    ScrollWithFooter(
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.label_btn_submit),
                onPrimaryClick = onClick
            )
        }
    ) {
        TitleText(topPadding = 0.dp, text = stringResource(R.string.summary_submit))
        // Sections are drawn in list order, and each is matched to its renderer by subtype.
        viewState.viewData.sections.forEach { section ->
            when (section) {
                is SummarySection.ContractInfoSection -> showContractInfoSection(section)
                is SummarySection.ClaimInfoSection -> showClaimInfoSection(section)
                is SummarySection.TextSection -> showTextSection(section)
                is SummarySection.DeclarationSection -> showDeclarationSection(section)
                is SummarySection.ActorInfoSection -> showActorInfoSection(section)
                is SummarySection.CarDamagesSection -> showCarDamagesSection(section)
            }

            // The spacer follows every section, including the last, so the final section is also
            // followed by 24dp.
            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
fun showCarDamagesSection(section: SummarySection.CarDamagesSection) {
    RenderCarDamagesSection(section)
}


@Composable
private fun RenderCarDamagesSection(section: SummarySection.CarDamagesSection) {
    // Both icon arguments are null, so this heading is drawn as plain text with no icon.
    RenderInfoRow(null, null, stringResource(R.string.label_damages))
    Spacer(Modifier.height(10.dp))
    MarkdownText(text = section.description)
}

@Composable
fun showActorInfoSection(
    contractInfoSection: SummarySection.ActorInfoSection,
    onClick: (() -> Unit)? = null
) {
    // The optional heading and the card are spaced 20dp apart; when title is null, only the card
    // is drawn.
    Column(verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
        contractInfoSection.title?.let {
            // title is a string resource id, resolved here; icon and iconTint are handed to
            // RenderInfoRow, which picks Icon or Image by whether the tint is set.
            RenderInfoRow(contractInfoSection.icon, contractInfoSection.iconTint, stringResource(it))
        }
        // showClaimScreen calls this without onClick, so action is null on that path.
        contractInfoSection.showSectionCard(action = onClick)
    }
}

@Composable
fun showClaimInfoSection(section: SummarySection.ClaimInfoSection) {
    RenderClaimInfoSection(section)
}


@Composable
private fun RenderClaimInfoSection(section: SummarySection.ClaimInfoSection) {
    RenderInfoRow(null, null, stringResource(section.title))
    Spacer(Modifier.height(10.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The nature image appears only when natureIcon is set, at a fixed 88 by 88dp, with the
        // text column beside it.
        section.natureIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.height(88.dp).width(88.dp),
            )
        }
        // Every line but the address is optional, so the column can shrink to the address alone.
        Column {
            section.claimDate?.let {
                Text(it, style = Typography.titleLarge)
            }

            section.nature?.let {
                // nature is a string resource id, while claimDate and natureDescription are
                // already strings and go in as they are.
                Text(stringResource(it), style = Typography.titleLarge.copy(color = AppTheme.colors.accent))
            }

            section.natureDescription?.let {
                Text(it, style = Typography.titleMedium.copy(color = AppTheme.colors.primary))
            }

            Text(
                section.address,
                style = Typography.bodyLarge
            )
        }
    }
}

@Composable
fun showContractInfoSection(section: SummarySection.ContractInfoSection) {
    RenderContractInfoSection(section)
}

@Composable
private fun RenderContractInfoSection(section: SummarySection.ContractInfoSection) {
    RenderInfoRow(null, null, stringResource(section.title))
    Spacer(Modifier.height(10.dp))
    // contractIcon goes through painterResource, so it must be a drawable resource id, not an
    // image already loaded.
    ContractHeader(
        icon = painterResource(section.contractIcon),
        title = section.contractTitle,
        subtitle = section.contractSubtitle,
        description = section.contractDescription,
    )
}

@Composable
fun showDeclarationSection(section: SummarySection.DeclarationSection) {
    RenderDeclarationSection(section)
}

@Composable
private fun RenderDeclarationSection(section: SummarySection.DeclarationSection) {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // Items are drawn in list order, 24dp apart, each as a text row or a checkable row by its
        // type.
        section.items.forEach { item ->
            when (item) {
                is SummaryItem.TextItem -> DetailItem(item)
                is SummaryItem.BoolItem -> OptionItem(item)
            }
        }
    }
}


@Composable
private fun RenderInfoRow(
    iconRes: Int? = null,
    iconTint: Color? = null,
    text: String
) {
    // With iconRes null, iconTint is ignored and only the text is drawn.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconRes?.let {
            // A set tint uses Icon so the drawable is recoloured; otherwise Image keeps the
            // drawable's own colours.
            if (iconTint != null) {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconTint
                )
            } else {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        Text(text, style = Typography.titleMedium)
    }
}


@Composable
private fun DetailItem(item: SummaryItem.TextItem) {
    Column(horizontalAlignment = Alignment.Start) {
        // Top alignment keeps the 16dp icon level with the first line of text when the text wraps.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            item.icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                Text(item.text, style = Typography.bodyLarge)
                // An alert adds a small StatusIndicator in palette26 under the text; items without
                // one show only the text.
                item.alert?.let {
                    StatusIndicator(
                        containerColor = AppColors.palette26,
                        label = it,
                        size = ButtonSize.Small()
                    )
                }
            }
        }
    }
}

@Composable
private fun RenderTextSection(section: SummarySection.TextSection) {
    RenderInfoRow(section.icon, null, section.title)
    // The spacer and the item column exist only when textBlocks is non-empty, so an empty section
    // is just its heading with no extra 16dp gap.
    if (section.textBlocks.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))
        Column(verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
            section.textBlocks.forEach { item ->
                when (item) {
                    is SummaryItem.TextItem -> {
                        DetailItem(item)
                    }

                    is SummaryItem.BoolItem -> {
                        OptionItem(item)
                    }
                }
            }
        }
    }
}

@Composable
fun showTextSection(section: SummarySection.TextSection) {
    RenderTextSection(section)
}

@Composable
private fun OptionItem(item: SummaryItem.BoolItem) {
    CheckableItem(item.value, {
        // item.title is a string resource id; the label is passed as a slot so CheckableItem adds
        // the checked state around it.
        Text(stringResource(item.title), style = Typography.bodyLarge)
    })
}

@Composable
private fun CheckableItem(
    checked: Boolean,
    content: @Composable () -> Unit
) {
    // mergeDescendants makes screen readers treat the icon and label as one element, and heightIn
    // keeps the row at least 22dp tall even when the label is shorter.
    Row(
        modifier = Modifier
            .heightIn(min = 22.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(if (checked) 2131230945 else 2131230951),
            contentDescription = null,
            modifier = Modifier.size(16.dp).semantics {},
            tint = if (checked) AppTheme.colors.primary else AppTheme.colors.accent
        )
        // The checked state is announced through the content's description
        val description = stringResource(if (checked) 2131953227 else 2131953079)
        // The description chosen above is set on the Box around the label, so the merged row's
        // description reflects the checked state.
        Box(Modifier.semantics { contentDescription = description }) {
            content()
        }
    }
}
