package app.dialog7

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.DialogStrings as Strings

/**
 * Date picker dialog whose confirm button is enabled only once a date is selected.
 *
 * @param modifier The modifier applied to the dialog.
 * @param datePickerState The state of the date picker.
 * @param showModeToggle Whether the date picker shows its display mode toggle.
 * @param dateFormatter The formatter used by the date picker.
 * @param validateText The string resource shown on the confirm button.
 * @param dismissText The string resource shown on the dismiss button.
 * @param onClickValidate Called with the selected date in milliseconds when the confirm button is clicked.
 * @param onClickDismiss Called when the dialog is dismissed or the dismiss button is clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showValidatedDatePicker(
	modifier: Modifier = Modifier,
	datePickerState: DatePickerState = rememberDatePickerState(),
	showModeToggle: Boolean = false,
	dateFormatter: DatePickerFormatter = remember { DatePickerDefaults.dateFormatter() },
	validateText: Int = Strings.validate,
	dismissText: Int = Strings.dismiss,
	onClickValidate: (Long) -> Unit,
	onClickDismiss: () -> Unit
) {
	// derivedStateOf makes the confirm button recompose only when a selection appears or
	// disappears, not on every change of the selected millis.
	val canValidate by remember {
		derivedStateOf {
			hasValue(datePickerState)
		}
	}
	// The confirm click re-reads selectedDateMillis and does nothing when it is null, so
	// onClickValidate never runs without a selected date.
	DatePickerDialog(
		onDismissRequest = {
			invokeDismiss(onClickDismiss)
		},
		confirmButton = {
			TextButton(
				onClick = {
					datePickerState.selectedDateMillis?.let { onClickValidate(it) }
				},
				enabled = canValidate,
				content = {
					Text(stringResource(validateText))
				}
			)
		},
		modifier = modifier,
		dismissButton = {
			TextButton(
				onClick = onClickDismiss,
				content = {
					Text(stringResource(dismissText))
				}
			)
		}
	) {
		// This uses the same datePickerState that canValidate reads, so picking a date here
		// enables the confirm button.
		DatePicker(
			state = datePickerState,
			dateFormatter = dateFormatter,
			showModeToggle = showModeToggle
		)
	}
}

@OptIn(ExperimentalMaterial3Api::class)
private fun hasValue(
	state: DatePickerState
): Boolean {
	// A null selectedDateMillis means no date has been picked yet.
	return state.selectedDateMillis != null
}

/**
 * Closing the dialog from outside and tapping the dismiss button both end in onClickDismiss, so
 * the caller cannot tell them apart.
 */
private fun invokeDismiss(
	onClickDismiss: () -> Unit
) {
	onClickDismiss()
}

enum class DismissTarget {
	Negative,
	Outside
}
