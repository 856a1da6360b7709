package newoffer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.AppButtonDefaults
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.ui.cardselect.CardSelectable
import app.ui.cardselect.CardSelectableDefaults
import app.ui.cardselect.ContentWidgets.surface
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
fun renderHelpSection(
    modifier: Modifier = Modifier,
    viewData: NewOfferBodyLowMileageDriverViewData,
    onValueChanged: (AnnualMileageBand) -> Unit,
    onHelpClick: () -> Unit,
) {
    surface(
        modifier = modifier.fillMaxWidth(),
        containerColor = AppColors.palette13,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header and description
            markdownLabel(
                text = stringResource(R.string.annual_mileage_label),
                style = AppTypography.titleLarge,
            )
            Spacer(modifier = Modifier.height(4.dp))
            markdownLabel(
                text = stringResource(R.string.annual_miles_sub_header),
                style = AppTypography.body,
                color = AppColors.palette18,
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Options
            renderMileageOptions(
                viewData = viewData,
                onValueChanged = onValueChanged,
            )
            Spacer(modifier = Modifier.height(4.dp))

            // I don't know button

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = AppButtonDefaults.largeSize)
                    .clickable(onClick = onHelpClick),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.i_dont_know),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.palette02,
                    style = AppTypography.bodyBold,
                )
            }
        }
    }
}


@Composable
fun renderMileageOptions(
    modifier: Modifier = Modifier,
    viewData: NewOfferBodyLowMileageDriverViewData,
    onValueChanged: (AnnualMileageBand) -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium,
            )
            .padding(all = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        viewData.items.forEach { item ->
            val isSelected = item == viewData.selected
            CardSelectable(
                modifier = Modifier
                    .testTag("clickable_low_mileage_driver_${item.name}"),
                selected = isSelected,
                onClick = { onValueChanged(item) },
                colors = CardSelectableDefaults
                    .colors(
                        selectedContainerColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                border = if (isSelected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null,
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // There is no else branch, so adding a band to AnnualMileageBand breaks
                    // compilation here until that band gets a label string.
                    val resId = when (item) {
                        AnnualMileageBand.LessThan5000 -> R.string.option_less_than_5000_miles
                        AnnualMileageBand.LessThan8000 -> R.string.option_less_than_8000_miles
                        AnnualMileageBand.GreaterThan8000 -> R.string.option_more_than_8000_miles
                    }
                    // Both branches show the same label; only colour and weight mark the
                    // selection.
                    if (isSelected) {
                        Text(
                            text = stringResource(resId),
                            color = AppColors.palette02,
                            style = AppTypography.bodyBold,
                            textAlign = TextAlign.Center,
                        )
                    } else {
                        Text(
                            text = stringResource(resId),
                            color = AppColors.palette18,
                            style = AppTypography.body,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
