/*
 * Renders a form asking about a found contract: a prompt, an explanation, an insurer field and a
 * contract-number field, with a footer row holding No, help and Next buttons. It keeps no state of
 * its own. Every value is read from viewState and every user action goes to a caller callback, so
 * edits appear only once the caller updates viewState. The insurer field is not typed into: a tap
 * hands its label, hint and current name to onClickInsurer, and the shown name changes only when
 * viewState.insurerName changes.
 */
package app.contract14

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import datefield.ClickableTextField as clickableTextField
import datefield.TextField as textField
import datefield.TextFieldLayout as textFieldLayout
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.TextButton
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary
import app.insurer.InsurerInformationState
import fr.melrovik.app.R

/**
 * onClickInsurer receives the insurer field's label, its hint, the current name (an empty string
 * when viewState.insurerName is null) and the fixed integer 524288. onContractNumberChange
 * receives each new text of the number field. Null values in viewState are never shown as text;
 * the fields display an empty string instead.
 */
@Composable
fun ContractForm(
    viewState: InsurerInformationState,
    onClickNext: (String?) -> Unit,
    onClickNo: () -> Unit,
    onClickHelp: () -> Unit,
    onClickInsurer: (String, String, String, Int) -> Unit,
    onContractNumberChange: (String) -> Unit,
) {
    // The primaryButton slot holds the No button drawn with secondary colours. The secondaryButton
    // slot holds the help and Next buttons in a row spaced 20 dp apart. The scrollable content
    // holds the prompt, the explanation and the two fields.
    scrollWithFooterContent(
        footer = {
            layoutButtonRow(
                primaryButton = {
                    loadingButtonPrimary(
                        text = stringResource(R.string.no),
                        colors = ButtonDefaults.secondaryColors(),
                        onClick = onClickNo,
                    )
                },
                secondaryButton = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        // Help gets only its click callback; no viewState value is passed to it,
                        // so it looks the same whatever the form holds.
                        TextButton(onClick = onClickHelp)
                        // Enabled only when viewState.nextEnabled is true. The click passes the
                        // insurer name as it is at that moment, possibly null; the contract number
                        // is not passed and is only in the caller's state.
                        loadingButtonPrimary(
                            text = stringResource(R.string.next),
                            enabled = viewState.nextEnabled,
                            onClick = { onClickNext(viewState.insurerName) },
                        )
                    }
                },
            )
        },
        scrollableContent = {
            titleText(
                text = stringResource(R.string.contract_found_prompt),
                topPadding = 0.dp,
                bottomPadding = 20.dp,
            )
            Text(text = stringResource(R.string.explanation_one))
            Spacer(modifier = Modifier.height(20.dp))

            val label = stringResource(R.string.contract_insurer_input)
            val hint = stringResource(R.string.contract_insurer_hint)
            val insurerName = viewState.insurerName ?: ""
            textFieldLayout(
                label = { Text(text = label) },
                leoTextField = {
                    clickableTextField(
                        value = insurerName,
                        placeholder = { Text(text = hint) },
                        keyboardOptions =
                            KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Text,
                            ),
                        trailingIcon = {},
                        onClick = { onClickInsurer(label, hint, insurerName, 524288) },
                    )
                },
            )
            Spacer(modifier = Modifier.height(24.dp))

            textFieldLayout(
                label = { Text(text = stringResource(R.string.contract_number_input)) },
                leoTextField = {
                    textField(
                        viewState.contractNumber ?: "",
                        trailingIcon = {},
                        onValueChange = onContractNumberChange,
                    )
                },
            )
        },
    )
}
