/*
 * Lays out the category step as a scrollable form with a footer Next button. The form holds a
 * title, a description, a tap-only category field and, when the state carries a business-use
 * question, a yes/no selector. It keeps no state of its own: every value comes from the passed
 * view state, and every interaction is reported through the callback parameters, so the caller
 * decides what changes.
 */
package app.renrilix.lormerix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.theme.Typography
import app.ui.cardselect.YesNoSelector
import app.ui.cardselect.ContentWidgets.simpleTextButton
import datefield.ClickableTextField
import datefield.TextFieldLayout

@Composable
fun LormeRixCategoryContent(
    viewState: CQLormeRixCategoryViewState,
    onClickLormeRixCategoryInput: () -> Unit,
    onIsUsedForBusiness: (Boolean) -> Unit,
    onClickNext: () -> Unit,
    onTechnicalErrorDisplayed: () -> Unit
) {
    // The footer button shows progress while loading and is disabled until nextEnabled is true.
    // The bottom toast shows while technicalError is true and calls onTechnicalErrorDisplayed once
    // it is displayed, so the caller can clear the flag.
    scrollWithFooterContent(
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.ui_next),
                primaryLoading = viewState.loading,
                primaryEnabled = viewState.nextEnabled,
                onPrimaryClick = onClickNext
            )
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = {
                    onTechnicalErrorDisplayed()
                },
                content = {
                    Text(text = stringResource(R.string.error_technical))
                }
            )
        },
    ) {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(R.string.carquotesocioprofessional_title)
        )
        Text(
            text = stringResource(R.string.carquotesocioprofessional_description),
            style = Typography.titleMedium
        )
        Spacer(Modifier.height(20.dp))
        // The field is not typed into: a tap calls onClickLormeRixCategoryInput, and its text is
        // the formatter's label for the current value, which may be null.
        TextFieldLayout(
            label = {
                Text(text = stringResource(R.string.carquotesocioprofessional_category_label))
            },
            leoTextField = {
                val context = LocalContext.current

                ClickableTextField(
                    value = LormeRixCategoryFormatter.formatLabel(context, viewState.value, null),
                    onClick = onClickLormeRixCategoryInput
                )
            }
        )
        // Present only for the eight sedentary categories, so this block disappears whenever
        // another category is chosen.
        viewState.usedForBusiness?.let {
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.carquotesocioprofessional_businessquestion),
                style = Typography.bodyLarge
            )
            Spacer(Modifier.height(20.dp))
            // The value is null until answered; a tap passes the chosen Boolean straight to
            // onIsUsedForBusiness.
            YesNoSelector(
                value = it.value,
                onValueClick = onIsUsedForBusiness
            )
            Spacer(Modifier.height(20.dp))
            simpleTextButton(
                text = {
                    Text(text = stringResource(R.string.carquotesocioprofessional_businesstitle))
                }
            )
        }
    }
}
