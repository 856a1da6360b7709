/*
 * Lays out one consent type as a padded, full-width column: a header with the type's title, a 30dp
 * gap, optional help text, then an accept button. Every string comes from a resource id, and the
 * only outward effect is the onDismiss callback fired by that button.
 */
package consent3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import consent2.ConsentType
import fr.melrovik.app.R

/**
 * onDismiss defaults to an empty lambda, so a caller that omits it gets an accept button with no
 * effect.
 */
@Composable
internal fun ConsentSection(
    consentType: ConsentType,
    onDismiss: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header shows the consent type's own title.
        showSectionHeader(
            title = { Text(text = stringResource(id = consentType.title)) }
        )
        Spacer(Modifier.height(30.dp))
        // help is a nullable resource id; when it is null nothing is drawn and the button follows
        // the spacer directly.
        consentType.help?.let {
            markdownLabel(text = stringResource(id = it))
        }
        // Tapping accept only calls onDismiss; this section stores no consent choice itself.
        loadingButtonPrimary(
            modifier = Modifier.padding(vertical = 20.dp),
            text = stringResource(id = R.string.forms_accept),
            onClick = onDismiss
        )
    }
}
