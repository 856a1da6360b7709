/*
 * Shows a Material 3 TimePicker inside an AlertDialog, over a TimePickerState that the caller
 * creates and keeps. On confirm it passes the state's current hour and minute to onValidateClick;
 * dismiss sends no time.
 */
package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.DialogStrings as Strings

/**
 * Time picker dialog: the confirm button hands back the picked hour and minute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    timeState: TimePickerState,
    onValidateClick: (hour: Int, minute: Int) -> Unit,
    onDismissClick: () -> Unit,
) {
    // Tapping outside or pressing back reaches onDismissRequest, so those end the dialog the same
    // way the dismiss button does.
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = {
            TextButton(onClick = { onValidateClick(timeState.hour, timeState.minute) }) {
                Text(stringResource(Strings.validate))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissClick) {
                Text(stringResource(Strings.dismiss))
            }
        },
        text = { TimePicker(state = timeState) },
    )
}
