/*
 * Holds composable lambdas that callers pass as values into text field and selection slots. Only
 * selectContent needs a BoxScope receiver; the others take none, and each reads resources and
 * theme values without keeping state.
 */
package app.dialogs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ErrorToastPreview as ToastPreview
import app.theme.Typography

internal object TextFieldComposables {
    val previewContent = @Composable {
        ToastPreview()
    }

    val placeholderContent = @Composable {
        // Icon and title sit side by side, centred vertically, inside 16 dp of padding on every
        // edge.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the title beside it.
            Icon(
                painter = painterResource(id = 2131230956),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            // Keeps an 8 dp gap between the icon and the title.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = 2131955434),
                style = Typography.titleMedium
            )
        }
    }

    val supportingTextContent = @Composable {
        Text(text = stringResource(id = 2131955435))
    }

    /**
     * Takes a BoxScope receiver, the same type as selectDialogContent.
     */
    val selectContent: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(id = 2131955433))
    }
}
