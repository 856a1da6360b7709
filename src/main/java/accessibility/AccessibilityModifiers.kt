package accessibility

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

/**
 * Compose UI 1.7 names the semantics receiver's hiding call invisibleToUser (hideFromAccessibility
 * from 1.8 on).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.hideFromAccessibility(): Modifier {
    return semantics {
        invisibleToUser()
    }
}
