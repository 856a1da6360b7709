package app.claims.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.claims.ui4.drawRecordCard
import app.resources.IconResources
import summary.SummarySection

/**
 * An actor as a card: its type, picture, name and description, its flag as a chip and its
 * appointment as the header. With an action the card is clickable and shows a chevron.
 */
@Composable
fun SummarySection.ActorInfoSection.showSectionCard(action: (() -> Unit)? = null) =
    drawRecordCard(
        modifier = Modifier.fillMaxWidth(),
        titleRes = actorType,
        iconRes = actorImage,
        line1 = actorName,
        line2 = actorDescription,
        subtitleRes = flag,
        trailingIconRes = action?.let { IconResources.trailingIcon },
        time = appointment,
        onClick = action,
    )
