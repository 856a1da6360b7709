/*
 * Renders a form screen from a QRalviZoViewState with a coefficient field, an optional years
 * picker, an error toast and a continue/help footer. Every user action goes back to the caller
 * through lambdas; nothing here changes state. showScreen lays out the page, and each private
 * helper reads only the view state and the callbacks passed down to it.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.bonus.YearsClaimsState
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.TextButton
import app.dialog5.loadingButtonPrimary
import app.text2.roundTo as roundDecimals
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import clickable.zones.testTag
import datefield.ClickableTextField
import datefield.TextFieldLayout
import ralvizo.model.NoClaimBonusYears
import ralvizo.model.QRalviZoViewState
import rank.rankOf
import fr.melrovik.app.R

/**
 * The caller owns all state. onClickCrmPicker and onClickForHowManyYearsPicker only report taps,
 * and getYearsLabel turns a YearsClaimsState into the text shown in the years field.
 */
@Composable
fun showScreen(
    viewState: QRalviZoViewState,
    onClickCrmPicker: () -> Unit,
    onClickForHowManyYearsPicker: () -> Unit,
    onClickContinue: () -> Unit,
    onClickHelp: () -> Unit,
    onToastDisplayed: () -> Unit,
    getYearsLabel: (YearsClaimsState) -> String
) {
    // Page padding is zero, so the title and footer add their own 20dp. The content lambda has a
    // ColumnScope receiver, which is passed to showBonusField as this.
    LeoScrollableContentPage(
        header = {
            showTitle(viewState = viewState)
        },
        footer = {
            showContinueSection(viewState, onClickContinue, onClickHelp)
        },
        horizontalPadding = 0.dp,
        toast = {
            showToast(viewState = viewState, onToastDisplayed)
        },
        content = {
            Text(
                text = stringResource(viewState.viewData.descriptionResId),
                style = Typography.titleMedium
            )

            Spacer(modifier = Modifier.height(30.dp))

            showBonusField(
                scrollableScaffold = this,
                viewState = viewState,
                onClickCrmPicker = onClickCrmPicker
            )

            showYearsPicker(
                viewState = viewState,
                onClickForHowManyYearsPicker = onClickForHowManyYearsPicker,
                getYearsLabel = getYearsLabel
            )
        }
    )
}

@Composable
private fun showToast(
    viewState: QRalviZoViewState,
    onToastDisplayed: () -> Unit
) {
    // The toast is visible while viewState.error is true, and onToastDisplayed is forwarded so the
    // caller is told once it has been shown.
    ShowToastEffect(
        visible = viewState.error,
        onDisplayed = onToastDisplayed,
        content = TextFieldComposables.previewContent
    )
}

@Composable
private fun showTitle(
    viewState: QRalviZoViewState
) {
    titleText(
        horizontalPadding = 20.dp,
        text = stringResource(viewState.viewData.titleResId)
    )
}

@Composable
private fun showYearsPicker(
    viewState: QRalviZoViewState,
    onClickForHowManyYearsPicker: () -> Unit,
    getYearsLabel: (YearsClaimsState) -> String
) {

    // The whole section, including its spacer, is skipped while forHowManyYears is null.
    viewState.viewData.forHowManyYears?.let { years ->
        Spacer(modifier = Modifier.height(34.dp))
        when (years){
            // LessThanOneYear shows a static card instead of a field, so no picker can be opened
            // in that case.
            NoClaimBonusYears.LessThanOneYear -> {
                ContentWidgets.card(content = TextFieldComposables.placeholderContent)
            }

            is NoClaimBonusYears.OneYearOrMore -> {
                // For OneYearOrMore the field value is getYearsLabel(years.years), or an empty
                // string when years.years is null; taps go to onClickForHowManyYearsPicker.
                TextFieldLayout(
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = TextFieldComposables.supportingTextContent,
                    leoTextField = {
                        val label = years.years?.let(getYearsLabel) ?: ""
                        ClickableTextField(
                            modifier = Modifier.fillMaxWidth(),
                            value = label,
                            onClick = onClickForHowManyYearsPicker,
                            placeholder = TextFieldComposables.selectContent
                        )
                    }
                )
            }
        }
    }
}

@Composable
private fun showContinueSection(
    viewState: QRalviZoViewState,
    onClickContinue: () -> Unit,
    onClickHelp: () -> Unit
) {
    // End alignment puts both buttons on the right edge, spaced 20dp apart.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.End
    ) {
        TextButton(
            onClick = onClickHelp
        )

        // isLoading follows viewState.loading and enabled follows
        // viewState.validationState.requiresReview; the "next" tag lets UI tests find the button.
        loadingButtonPrimary(
            testTag = "next",
            text = stringResource(R.string.common_continue),
            isLoading = viewState.loading,
            enabled = viewState.validationState.requiresReview,
            onClick = onClickContinue,
        )
    }
}

/**
 * scrollableScaffold must be the enclosing ColumnScope. It is used only to centre the rank label
 * under the field.
 */
@Composable
private fun showBonusField(
    scrollableScaffold: ColumnScope,
    viewState: QRalviZoViewState,
    onClickCrmPicker: () -> Unit,
) {

    // The label text comes from hintResId, while the placeholder inside the field uses labelResId.
    TextFieldLayout(
        modifier = Modifier
            .fillMaxWidth(),
        label = { Text(text = stringResource(viewState.viewData.hintResId)) },
        leoTextField = {

            val modifier = Modifier
                .fillMaxWidth()
                .testTag("no_claim_bonus_field")

            val crmString = when {
                // A null value gives an empty string, so the field carries no text.
                viewState.viewData.value == null -> ""
                // Values above 1.0 use the crm string with the excess as a whole percent. For
                // example, 1.25 gives "1.25" and Math.round(0.25 * 100) = 25.
                viewState.viewData.value > 1.0 -> {
                    val crm = viewState.viewData.value
                    // "%.2f".format uses the default locale, so the decimal separator may be a
                    // comma.
                    stringResource(
                        id = R.string.enter_crm_value_crm,
                        "%.2f".format(crm),
                        Math.round((crm - 1).roundDecimals(2) * 100).toInt()
                    )
                }
                else -> {
                    // Values up to and including 1.0 use the percent string with the shortfall.
                    // For example, 0.85 gives "0.85" and 15, and exactly 1.0 gives 0.
                    val percent = viewState.viewData.value
                    stringResource(
                        id = R.string.enter_crm_value_percent,
                        "%.2f".format(percent),
                        Math.round((1 - viewState.viewData.value).roundDecimals(2) * 100).toInt()
                    )
                }
            }

            val keyBoardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Decimal
            )

            ClickableTextField(
                modifier = modifier,
                value = crmString,
                keyboardOptions = keyBoardOptions,
                onClick = onClickCrmPicker,
                placeholder = { Text(text = stringResource(viewState.viewData.labelResId)) }
            )
        }
    )

    // rankOf is applied to the value as a Float; a null value gives no rank and hides the label.
    val rankForCrm = viewState.viewData.value?.let { it.toFloat().rankOf() }

    if (rankForCrm != null) {
        Spacer(modifier = Modifier.height(10.dp))
        // The rank is passed both as the plural quantity and as the format argument, so the label
        // picks its plural form from the number it prints.
        markdownLabel(
            modifier = with(scrollableScaffold) {
                // Modifier.align with a horizontal alignment exists only inside ColumnScope, hence
                // the with block on the passed scope.
                Modifier.align(Alignment.CenterHorizontally)
            },
            text = pluralStringResource(R.plurals.label_years_multiline, rankForCrm, rankForCrm),
            style = Typography.bodyLarge
        )
    }
}
