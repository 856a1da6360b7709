/*
 * Shows a context menu over wrapped content while the shared ChildComponent is in its Open state.
 * ContextMenuArea attaches right-click gestures that open the menu and always composes ContextMenu
 * on top of the content. ContextMenu reads the state and, only when it is Open, builds the menu
 * with the stored position.
 */
package contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import offset.wrap

@Composable
internal fun ContextMenu(
    child: ChildComponent,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onItemClick: (ContractComponent) -> Unit,
) {
    // The state is read once per composition, so a state change recomposes this function and shows
    // or hides the menu.
    val state = child.state
    if (state is ChildComponent.State.Open) {
        // Keyed on state, so each new Open state builds a new AttachmentUploadUseCase, while
        // recomposing with the same state reuses it.
        val useCase = remember(state) { AttachmentUploadUseCase(state.position.wrap()) }
        ProfileRepository(useCase = useCase, onDismissRequest = onDismiss, modifier = modifier, onItemClick = onItemClick)
    }
}

@Composable
fun ContextMenuArea(
    child: ChildComponent,
    onDismiss: () -> Unit,
    onItemClick: (ContractComponent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // When disabled, no gestures are attached, but a menu already in the Open state is still
    // shown.
    Box(
        modifier = if (enabled) modifier.contextMenuGestures(child) else modifier,
        propagateMinConstraints = true
    ) {
        content()
        // ContextMenu is placed after the content, so the Box stacks it above the content.
        ContextMenu(child = child, onDismiss = onDismiss, onItemClick = onItemClick)
    }
}
