/*
 * Renders one claim circumstance section as a padded, full-width column: a title from a string
 * resource, an optional centered description, then one row per entry of the section's declaration
 * list. showSection dispatches each entry by type, sending boolean entries to showItem and text
 * entries to showKeyValue. Both read their labels as string resources. Entries are drawn in list
 * order, and no state is kept between them.
 */
package app.claims.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import claim.dashboard.ValteToDetailCircumstanceSectionViewData as ClaimCircumstanceSectionViewData
import claim.dashboard.SectionItem
import fr.melrovik.app.R

@Composable
internal fun showSection(viewData: ClaimCircumstanceSectionViewData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding),
    ) {
        showTitleRes(titleRes = viewData.title)
        // describe needs the current Context. When it returns null, the description label is
        // skipped and the items follow the title directly.
        viewData.describe(context = LocalContext.current)?.let {
            markdownLabel(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                style = Typography.titleMedium,
                textAlign = TextAlign.Center
            )
        }
        viewData.declarationList.forEach { item ->
            when (item) {
                is SectionItem.BooleanItem -> showItem(item)
                is SectionItem.TextItem -> showKeyValue(item)
            }
        }
    }
}

@Composable
private fun showItem(item: SectionItem.BooleanItem) {
    // A true value picks the checked drawable with the palette02 tint, and false picks the
    // unchecked drawable with the palette18 tint.
    val resID = if (item.value) {
        R.drawable.ic_circle_checked
    } else {
        R.drawable.ic_circle_unchecked
    }
    Row(
        modifier = Modifier
            .heightIn(min = 22.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Icon(
            modifier = Modifier.size(16.dp).semantics {},
            painter = painterResource(resID),
            contentDescription = null,
            tint = if (item.value) AppColors.palette02 else AppColors.palette18
        )
        val description =
            stringResource(id = if (item.value) R.string.booleanItem_value_true else R.string.booleanItem_value_false)
        Box(
            modifier = Modifier.semantics {
                contentDescription = description
            }
        ) {
            Text(text = stringResource(id = item.label))
        }
    }
}

/**
 * Draws a text entry as a label resource in titleSmall, followed by its raw string value. The
 * padding (10dp above and 8dp below the label, plus 10dp under the value) separates consecutive
 * entries.
 */
@Composable
private fun showKeyValue(item: SectionItem.TextItem) {
    Text(
        modifier = Modifier
            .padding(top = 10.dp, bottom = 8.dp),
        text = stringResource(id = item.label),
        style = Typography.titleSmall
    )
    markdownLabel(
        modifier = Modifier
            .padding(bottom = 10.dp),
        text = item.value,
        style = Typography.titleMedium
    )
}
