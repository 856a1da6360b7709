/*
 * Shows the name step of a quote and hands every edit and the Next tap straight to an
 * IdentityViewModel, drawing whatever its state flow holds. The fragment is built through create,
 * which sets the view model and optional tracker after construction. NameField is the shared
 * layout for both name inputs and shows its error text only while isError is true.
 */
package app.settings2

import analytics.EventHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.dialog5.loadingButtonPrimary
import app.identity.drabebex.IdentityViewModel
import app.tracking2.TrackerView
import datefield.TextField
import datefield.TextFieldLayout
import fr.melrovik.app.R
import ui.fragment.BaseFragment

/**
 * The quote's identity step: the first and last name fields of the view model's state, each with its error
 * while invalid, and Next, enabled once both are valid.
 */
class Presenter : BaseFragment() {

    /**
     * Set only by create; for an instance made any other way it stays null and the content
     * composes nothing.
     */
    private var viewModel: IdentityViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(viewModel: IdentityViewModel, tracker: EventHandler?): Presenter =
            Presenter().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }

    @Composable
    override fun FragmentContent() {
        // Returns early with an empty screen when no view model was set through create.
        val viewModel = this.viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once on entering composition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.quoteIdentity())
        }
        // collectAsState subscribes to the state, so each new value recomposes both fields and
        // Next's enabled flag.
        val state = viewModel.state.collectAsState().value

        ScrollWithFooter(
            scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
            footer = {
                loadingButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.next),
                    enabled = state.isValid,
                    onClick = viewModel::didRequestNext,
                )
            },
        ) {
            // Each field shows the view model's value and sends every keystroke to the view
            // model's handler, so the text shown is the one held in state. isError is the inverse
            // of the field's validity flag.
            NameField(
                label = stringResource(R.string.common_field_firstName_label),
                hint = stringResource(R.string.common_field_firstName_placeholder),
                error = stringResource(R.string.common_field_firstName_error),
                value = state.firstName,
                isError = !state.isFirstNameValid,
                onValueChange = viewModel::onFirstNameChanged,
            )
            Spacer(Modifier.height(12.dp))
            NameField(
                label = stringResource(R.string.common_field_lastName_label),
                hint = stringResource(R.string.common_field_lastName_placeholder),
                error = stringResource(R.string.common_field_lastName_error),
                value = state.lastName,
                isError = !state.isLastNameValid,
                onValueChange = viewModel::onLastNameChanged,
            )
        }
    }
}

@Composable
private fun NameField(
    label: String,
    hint: String,
    error: String,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    // Both fields capitalise words and offer Next on the keyboard. When valid, error is passed as
    // null rather than an empty Text, so the layout gets no error slot at all.
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leoTextField = {
            TextField(
                value = value,
                onValueChange = onValueChange,
                placeholder = { Text(hint) },
                isError = isError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next
                )
            )
        },
        error = if (isError) {
            { Text(error) }
        } else null,
    )
}
