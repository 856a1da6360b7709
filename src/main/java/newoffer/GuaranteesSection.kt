/*
 * Renders the guarantees part of a new-offer screen with Jetpack Compose. GuaranteesCard shows a
 * centred title, then an optional low-mileage card when a maximum annual kilometre value is
 * present, then one collapsible card for each guarantee item. Each card keeps its own expanded
 * flag in remembered local state and reports every toggle upward, so callers only observe changes
 * and never drive them. Card bodies are chosen by item type: a text item becomes a GuaranteeRow
 * with an optional details button, and a list item becomes a GuaranteeGroup that bullets each
 * sub-item and draws its row beneath it.
 */
package newoffer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.StyledText
import app.checkbox.titleText
import app.dialog5.IconTextButton as iconTextButton
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.CollapsableCard
import newoffer.OfferBodyItem.List as OfferBodyListItem
import newoffer.OfferBodyItem.Item as OfferBodyTextItem
import fr.melrovik.app.R

@Composable
internal fun GuaranteesCard(
    modifier: Modifier = Modifier,
    lowMileageDriver: NewOfferBodyLowMileageDriverViewData?,
    guaranteesViewData: GuaranteesViewData,
    onExpandedLowMileageDriverChange: (Boolean) -> Unit,
    onExpandedChange: (Boolean, String) -> Unit,
    onGuarantyDetailClick: (OfferBodyItem) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        val guaranteTitle = stringResource(R.string.res_offer_guaranties)
        titleText(
            modifier = Modifier.fillMaxWidth(),
            horizontalPadding = 0.dp,
            style = Typography.displayMedium,
            topPadding = 32.dp,
            textAlign = TextAlign.Center,
            text = guaranteTitle,
        )

        // The low-mileage card and its trailing spacer appear only when both lowMileageDriver and
        // its maxAnnualKilometers are non-null.
        lowMileageDriver?.maxAnnualKilometers?.let {
            // This state lives only while the block stays in composition, so if
            // maxAnnualKilometers turns null and back, the card reopens collapsed.
            var expanded by remember { mutableStateOf(false) }
            LowMileageSection(
                maxAnnualKilometers = it,
                expanded = expanded,
                onExpandedChange = {
                    expanded = !expanded
                    onExpandedLowMileageDriverChange(expanded)
                },
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
        }

        // Remembered state here follows the call position, which is the loop index, so reordering
        // or removing items moves the expanded flags onto whichever items land at those indices.
        guaranteesViewData.items.forEachIndexed { i, guarantee ->
            var expanded by remember { mutableStateOf(false) }
            CollapsableCard(
                expanded = expanded,
                onExpandedChange = {
                    expanded = !expanded
                    onExpandedChange(expanded, guarantee.trackerValue)
                },
                title = {
                    Text(
                        text = guarantee.title,
                    )
                },
            ) {
                // Only text items receive a click handler, which forwards the item itself to
                // onGuarantyDetailClick. List items pass none, so the nested rows fall back to
                // GuaranteeRow's empty default.
                when (guarantee) {
                    is OfferBodyTextItem -> GuaranteeRow(
                        modifier = Modifier.padding(24.dp),
                        guarantee = guarantee,
                        onClick = { onGuarantyDetailClick(guarantee) },
                    )

                    is OfferBodyListItem -> GuaranteeGroup(
                        modifier = Modifier.padding(24.dp),
                        guarantee = guarantee,
                    )
                }
            }

            // Puts spacers only between cards: with three items, indices 0 and 1 get one and index
            // 2 does not. An empty list draws no cards and no spacers.
            if (i < guaranteesViewData.items.size - 1) {
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LowMileageSection(
    expanded: Boolean,
    maxAnnualKilometers: Int,
    onExpandedChange: (Boolean) -> Unit,
) {
    // The empty title lambda leaves the card header without any text, so only the body identifies
    // this section.
    CollapsableCard(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        title = {},
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keeps the number and its unit side by side, letting the unit wrap onto the next line
            // when the width runs short.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // toString adds no grouping separators, so 12000 is shown as "12000".
                Text(
                    text = maxAnnualKilometers.toString(),
                    style = Typography.labelLarge,
                    color = AppColors.palette02,
                )

                // The 4dp bottom padding raises the unit text relative to the number beside it.
                Text(
                    text = stringResource(R.string.res_km_year),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = Typography.bodyLarge,
                    color = AppColors.palette19,
                )
            }
            StyledText(
                text = stringResource(R.string.new_offer_guarantees_low_mileage_discount),
                modifier = Modifier.padding(top = 4.dp),
                style = Typography.bodyLarge.copy(color = AppColors.palette18),
            )
        }
    }
}

@Composable
private fun GuaranteeGroup(
    modifier: Modifier,
    guarantee: OfferBodyListItem,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Each sub-item is drawn as a bullet with its title, followed by its content row indented
        // 16dp so the content sits beneath the title.
        guarantee.content.forEach {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the bullet as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(R.drawable.ic_bullet),
                    contentDescription = null,
                    modifier = Modifier.size(8.dp),
                    tint = AppColors.palette18,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = it.title,
                    style = Typography.bodyMedium,
                    color = AppColors.palette19,
                )
            }
            // No onClick is passed, so a details button shown in a nested row does nothing when
            // tapped.
            GuaranteeRow(
                modifier = Modifier.padding(
                    start = 16.dp,
                ),
                guarantee = it,
            )
        }
    }
}

@Composable
private fun GuaranteeRow(
    modifier: Modifier,
    guarantee: OfferBodyTextItem,
    onClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = guarantee.content,
            style = Typography.bodyLarge,
            color = AppColors.palette18,
        )
        // The details button appears only when guarantyDescription is non-null; the description
        // itself is not displayed here, and a tap simply calls onClick.
        guarantee.guarantyDescription?.let {
            iconTextButton(
                text = stringResource(R.string.res_details),
                textAlign = TextAlign.Start,
                icon = painterResource(R.drawable.ic_info_r500),
                tag = "guaranty_details",
                onClick = onClick,
            )
        }
    }
}
