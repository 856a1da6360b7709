/*
 * Renders the top block of an offer screen from a TopSection value, with one layout per variant.
 * AMDTOfferTopSection picks the layout by the section's subtype. Three variants pass the caller's
 * action on, where it becomes either an info icon or an edit link next to a dated label.
 * sectionTitle fills a string resource with a date, renders it as markdown styled by
 * markdownStyle, and adds a 16dp gap below itself.
 */
package app.offer.ui2

import app.checkbox.markdownLabel as LeoTextMarkdown
import app.dialog5.renderActionRow as TextActionRow
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.offer.viewdata.TopSection
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.melrovik.app.R

/**
 * The when is an expression with no else branch, so a new TopSection subtype fails to compile
 * until it gets a branch here. EldeTec ignores action, so the default empty lambda goes unused for
 * it.
 */
@Composable
fun ColumnScope.AMDTOfferTopSection(
    section: TopSection,
    action: () -> Unit = {}
) = when (section) {
    is TopSection.BriroNoTopSection -> briroNo(section, action)
    is TopSection.GaltaLiaTopSection -> galtaLia(section, action)
    is TopSection.AlveNexTopSection -> alveNex(section, action)
    is TopSection.EldeTecTopSection -> eldeTec(section)
}

@Composable
private fun ColumnScope.galtaLia(section: TopSection.GaltaLiaTopSection, action: () -> Unit) =
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        Text(stringResource(section.titleResId), style = Typography.titleSmall)
        Spacer(Modifier.height(16.dp))
        // Passing action makes sectionTitle show an edit link beside the effective-from date.
        sectionTitle(R.string.offerEffectiveFrom, section.date, action)
        // Each address gets its own 16dp spacer, so the last one also leaves a trailing gap. An
        // empty list draws nothing after the date.
        section.addresses.forEach {
            itemRow(it.image, stringResource(it.addressType), it.address)
            Spacer(Modifier.height(16.dp))
        }
    }

@Composable
private fun ColumnScope.alveNex(section: TopSection.AlveNexTopSection, action: () -> Unit) =
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        Text(stringResource(section.titleResId), style = Typography.titleSmall)
        Spacer(Modifier.height(16.dp))
        // Same layout as galtaLia, but without the address list.
        sectionTitle(R.string.offerEffectiveFrom, section.date, action)
    }

@Composable
private fun ColumnScope.briroNo(section: TopSection.BriroNoTopSection, action: () -> Unit) =
    Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Text(stringResource(section.titleResId), style = Typography.titleSmall)
            Spacer(Modifier.height(4.dp))
            Text(
                text = section.effectDate,
                style = Typography.titleSmall,
                color = AppColors.palette02
            )
        }
        // The weighted spacer takes all spare width in the Row, which pushes the info icon to the
        // right edge.
        Spacer(Modifier.weight(1f))
        // The icon is the only tap target in this layout, so when showInfo is false, action cannot
        // be triggered.
        if (section.showInfo) {
            Icon(
                painterResource(R.drawable.info),
                stringResource(R.string.accessibilityInfoButton),
                modifier = Modifier.clickable(onClick = action),
                tint = Color.Unspecified
            )
        }
    }

@Composable
private fun ColumnScope.eldeTec(section: TopSection.EldeTecTopSection) =
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        Text(stringResource(section.titleResId), style = Typography.titleSmall)
        Spacer(Modifier.height(16.dp))
        // No action is passed, so no edit link appears for this date.
        sectionTitle(R.string.addressInsuredFrom, section.newAddressInsuredFrom)
        section.newAddress.let {
            itemRow(it.image, stringResource(it.addressType), it.address)
        }
        Spacer(Modifier.height(16.dp))
        // Both old fields must be set. If only one is present, neither the date nor the old
        // address is shown. The checks also let both be treated as non-null inside the branch.
        if (section.oldAddress != null && section.oldAddressInsuredUntil != null) {
            sectionTitle(R.string.addressInsuredUntil, section.oldAddressInsuredUntil)
            section.oldAddress.let {
                itemRow(it.image, stringResource(it.addressType), it.address)
            }
        }
        // When the old address is absent, this spacer follows the one above directly, giving a
        // 32dp gap.
        Spacer(Modifier.height(16.dp))
    }

@Composable
private fun sectionTitle(labelRes: Int, date: String, action: (() -> Unit)? = null) {
    Row(Modifier, Arrangement.Start, Alignment.Top) {
        // weight(1f) lets the label wrap while the edit link keeps its natural width at the end of
        // the row.
        LeoTextMarkdown(
            modifier = Modifier.weight(1f),
            text = stringResource(labelRes, date),
            style = Typography.bodyLarge,
            configure = MarkdownRenderer::markdownStyle
        )
        if (action != null) {
            TextActionRow(text = stringResource(R.string.btnEdit), onClick = action)
        }
    }
    // The spacer sits outside the Row, so every call adds 16dp below, whether or not action is
    // given.
    Spacer(Modifier.height(16.dp))
}

// Inline code spans are shown in 16sp, in the accent colour and the custom font.
private fun MarkdownRenderer.markdownStyle() {
    addOption(MarkdownToken.Code, MarkdownRenderer.TextOption.TextOptionSize(16.sp))
    addOption(MarkdownToken.Code, MarkdownRenderer.TextOption.TextOptionColor(AppColors.palette02))
    addOption(
        MarkdownToken.Code,
        MarkdownRenderer.TextOption.TextOptionFont(
            FontFamily(
                Font(R.font.excola_text_titleMedium)
            )
        )
    )
}
