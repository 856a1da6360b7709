/*
 * Renders a screen of variability options for one formula. It shows a header row with the formula
 * name and its price per month or year, and a loader replaces the price while loading. Below that
 * is a scrollable list of cards, each showing the value of its selected level as a clickable
 * field, then a save button and an error toast. Everything displayed is read from the view state.
 * Every user action leaves only through the callbacks, so the caller owns all state changes.
 */
package app.preview3

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText as TitleText
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.dividerDotted
import app.checkbox.markdownLabel
import app.dialog5.displayButtons as dialogButtons
import app.summary2.SummaryLoader
import app.text2.formatCurrency
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults
import app.variability2.VariabilityType
import app.variability2.FCVariabilityViewData as VariabilityViewData
import app.variability2.FCVariabilitiesViewState as VariabilityViewState
import datefield.ClickableTextField
import datefield.TextFieldLayout
import clickable.zones.testTag as setTestTag

/**
 * Stateless entry point. onItemClick receives the card's own VariabilityViewData, onFirstCallback
 * fires on the save button, and onSecondCallback is handed to the toast effect as its onDisplayed
 * hook while hasError is true.
 */
@Composable
fun showVariabilityPage(
    viewState: VariabilityViewState,
    onItemClick: (VariabilityViewData) -> Unit = {},
    onFirstCallback: () -> Unit = {},
    onSecondCallback: () -> Unit = {},
) {
    // Horizontal padding is zero here, so each card adds Dimens.contentPadding itself. The header
    // row does the same in showScreenContent.
    ScrollWithFooter(
        modifier = Modifier,
        header = {
            showScreenContent(viewState = viewState)
        },
        footer = {
            dialogButtons(
                primaryText = stringResource(id = R.string.generic_save),
                primaryEnabled = viewState.canContinue,
                onPrimaryClick = onFirstCallback
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        topSpacing = 0.dp,
        bottomContent = {
            ShowToastEffect(visible = viewState.hasError, onDisplayed = onSecondCallback, content = { ErrorToastMessage() })
        },
        scrollableContent = {
            Spacer(modifier = Modifier.height(24.dp))
            TitleText(text = stringResource(id = R.string.something_not_seems_correct))

            viewState.viewData?.let { viewData ->
                for (viewDataInfo in viewData.variabilities) {
                    // When viewData is null no cards render, but the spacer and title above still
                    // do. Each click lambda captures its own viewDataInfo, so a click reports the
                    // card that was tapped.
                    showVariabilityField(
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                        data = viewDataInfo,
                        onFieldClick = {
                            onItemClick(viewDataInfo)
                        }
                    )
                }
            }
        }
    )
}

@Composable
private fun showVariabilityField(
    modifier: Modifier = Modifier,
    data: VariabilityViewData,
    onFieldClick: () -> Unit,
) {
    // Picks the value whose level equals selectedLevel. With duplicate levels, the first match
    // wins. If nothing matches, for example selectedLevel 3 with levels 1 and 2 only, the whole
    // card and its trailing spacer are skipped.
    val selectedVariability = data.values.firstOrNull { it.level == data.selectedLevel }
        ?: return

    surfaceWithDefaults(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The small label above and the markdown name below are both resolved from the type
            // through the mappings at the end of this file.
            Text(
                text = stringResource(id = data.type.typeLabelRes()),
                style = Typography.titleSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            markdownLabel(
                text = stringResource(id = data.type.getTypeNameRes()),
                style = Typography.titleMedium,
                color = AppColors.palette18
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The amount is shown with no fraction digits. The field only reports clicks, and the
            // caller decides what happens next. The test tag comes from the type, so two cards of
            // the same type would share a tag.
            TextFieldLayout(modifier = Modifier.fillMaxWidth(), leoTextField = {
                ClickableTextField(
                    value = selectedVariability.value.formatCurrency(maximumFractionDigits = 0, minimumFractionDigits = 0),
                    modifier = Modifier
                        .fillMaxWidth()
                        .setTestTag(data.type.getTypeKey()),
                    onClick = onFieldClick
                )
            })
        }
    }
    // This spacer sits outside the surface, so every card, including the last, is followed by 24dp
    // of space.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun showScreenContent(viewState: VariabilityViewState) {
    // With no viewData, nothing renders here, not even the divider.
    val viewData = viewState.viewData ?: return

    Row(
        modifier = Modifier
            .heightIn(min = 54.dp)
            .padding(horizontal = Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the subtitle take the remaining width, which pushes the price or loader
        // to the end of the row.
        Text(
            text = stringResource(id = R.string.variability_notification_subtitle, viewData.formulaName),
            modifier = Modifier.weight(1f),
            style = Typography.titleSmall
        )

        // The loader takes the price's place at a fixed 100dp width while loading.
        if (viewState.isLoading) {
            SummaryLoader(modifier = Modifier.width(100.dp))
        } else {
            // Builds one text from two styled runs. The first is the price in palette02 with a
            // trailing space, and the second is the period word, giving "<price> <month>" or
            // "<price> <year>".
            val text = buildAnnotatedString {
                withStyle(
                    style = Typography.titleSmall
                        .copy(
                            color = AppColors.palette02
                        )
                        .toSpanStyle()
                ) {
                    append(viewData.price.formatCurrency())
                    append(" ")
                }
                withStyle(
                    style = Typography.titleMedium.toSpanStyle()
                ) {
                    // isMonthlyPaid picks the month string. Anything else shows the year string.
                    append(
                        if (viewData.isMonthlyPaid) {
                            stringResource(id = R.string.generic_month)
                        } else {
                            stringResource(id = R.string.generic_year)
                        }
                    )
                }
            }

            Text(
                text = text
            )
        }
    }

    dividerDotted()
}

/**
 * Public, unlike the other two mappings. The when has no else branch, so a new VariabilityType
 * case will not compile until a label is added here and in the mappings below.
 */
@StringRes
fun VariabilityType.typeLabelRes(): Int {
    return when (this) {
        VariabilityType.DriverProtection ->
            R.string.insurance_variability_driver_protection_label
        VariabilityType.CarGlassBreakage ->
            R.string.insurance_variability_car_glass_breakage_label
        VariabilityType.AllRisksDeductible ->
            R.string.insurance_variability_all_risks_deductible_label
        VariabilityType.VehicleContent ->
            R.string.insurance_variability_vehicle_content_label
    }
}

/**
 * These keys serve only as test tags on each card's field, one fixed key per type.
 */
private fun VariabilityType.getTypeKey(): String {
    return when (this) {
        VariabilityType.DriverProtection ->
            "variability_driver_protection"
        VariabilityType.CarGlassBreakage ->
            "variability_car_glass_breakage"
        VariabilityType.AllRisksDeductible ->
            "variability_all_risks_deductible"
        VariabilityType.VehicleContent ->
            "variability_vehicle_content"
    }
}

/**
 * The resource resolved here is drawn through markdownLabel, so its text may carry markdown.
 */
@StringRes
private fun VariabilityType.getTypeNameRes(): Int {
    return when (this) {
        VariabilityType.DriverProtection ->
            R.string.insurance_home_review_variability_card_driver_protection_name
        VariabilityType.CarGlassBreakage ->
            R.string.insurance_home_review_variability_card_car_glass_breakage_name
        VariabilityType.AllRisksDeductible ->
            R.string.insurance_home_review_variability_card_all_risks_deductible_name
        VariabilityType.VehicleContent ->
            R.string.insurance_home_review_variability_card_vehicle_content_name
    }
}
