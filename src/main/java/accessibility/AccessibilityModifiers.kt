package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

/**
 * Inside semantics, the call resolves to the semantics receiver's hideFromAccessibility, not to
 * this extension.
 */
fun Modifier.hideFromAccessibility(): Modifier {
    return semantics {
        hideFromAccessibility()
    }
}
