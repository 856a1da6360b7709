package app.uicore.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Autofill on a field.
 *
 * @param types the list of [AutofillType] that are associated with that field
 * @param onFill callback that should set the value to the field
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Modifier.autofill(
    types: List<AutofillType>,
    onFill: (String) -> Unit
): Modifier {
    // The node calls the latest onFill through this state.
    val currentOnFill by rememberUpdatedState(onFill)

    // Create the `AutofillNode` that holds the autofill semantics
    val autofillNode = remember(types) { AutofillNode(autofillTypes = types, onFill = { currentOnFill(it) }) }

    // Store these values in local variables so we can later use smart cast
    val autofillTree = LocalAutofillTree.current
    // LocalAutofill may be null when no autofill service is available, so it is checked before
    // use.
    val autofill = LocalAutofill.current

    // Add it to the autofill tree
    autofillTree.plusAssign(autofillNode)

    // The window bounds are stored on every layout pass so the autofill request can be placed at
    // the field.
    return this
        .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
        // Listen to focus event
        .onFocusChanged {
            // Focus changes before the first layout, or without an autofill service, are ignored.
            if (autofillNode.boundingBox != null && autofill != null) {
                if (it.isFocused) {
                    autofill.requestAutofillForNode(autofillNode)
                } else {
                    // Losing focus cancels any pending autofill request for this node.
                    autofill.cancelAutofillForNode(autofillNode)
                }
            }
        }
}
