/*
 * Draws one claim as a card coloured from the claim's backgroundColor resource, with white
 * content. The situation text and the reference are always shown. The title icon, situation icon,
 * contract, date and step each appear only when not null. The contract line is rendered as
 * markdown from a description built with the current context.
 */
package app.claims.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownText
import app.claim.viewdata.ClaimCardViewData
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surface
import java.text.DateFormat

/**
 * Card for one claim on its status colour: nature icon, situation, reference, contract, last update
 * and the progress through its steps. Passing onClick makes the card clickable.
 */
@Composable
fun ClaimCard(
    modifier: Modifier = Modifier,
    claim: ClaimCardViewData,
    onClick: (() -> Unit)? = null,
) {
    // Read here because the contract's getDescription needs a context.
    val context = LocalContext.current
    surface(
        modifier = modifier.fillMaxWidth(),
        containerColor = colorResource(claim.backgroundColor),
        contentColor = Color.White,
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title holds a drawable, drawn as a 40.dp image; its 8.dp end padding lies
                // inside that size, so the picture itself is 32.dp wide.
                claim.title?.let { Image(painterResource(it), null, Modifier.size(40.dp).padding(end = 8.dp)) }
                // Same layout as the title: 24.dp with 4.dp of end padding inside it, so the icon
                // is 20.dp wide.
                claim.situationIcon?.let { Image(painterResource(it), null, Modifier.size(24.dp).padding(end = 4.dp)) }
                Text(text = stringResource(claim.situation), style = Typography.titleSmall)
            }
            Text(text = claim.reference, style = Typography.bodyMedium)
            claim.contract?.let { MarkdownText(text = it.getDescription(context), style = Typography.bodyMedium) }
            claim.updatedDate?.let {
                // Uses the device locale's short date format, so the field order and separators
                // vary with the locale.
                Text(text = DateFormat.getDateInstance(DateFormat.SHORT).format(it), style = Typography.bodySmall)
            }
            claim.step?.let {
                // The progress is the step over the step count: step 2 of 5 gives 0.4.
                LinearProgressIndicator(
                    progress = it.step.toFloat() / it.stepCount,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                )
            }
        }
    }
}
