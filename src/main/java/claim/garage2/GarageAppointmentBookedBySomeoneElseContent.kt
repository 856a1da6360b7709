/*
 * Lays out the screen as scrollable content above a fixed footer, whose single primary button
 * calls onClickUnderstood. The content runs in this order: image, title, markdown text, garage
 * card and a call button. Apart from the footer, the other two callbacks are wired to the card and
 * to the call button.
 */
package claim.garage2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.claims.ui2.showSectionCard
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.IconTextButton
import summary.SummarySection
import fr.melrovik.app.R

@Composable
fun BookedBySomeoneElseContent(
    viewState: CDGarageAppointmentBookedBySomeoneElseViewState,
    onClickUnderstood: () -> Unit,
    onClickCallGarage: () -> Unit,
    onClickGarageDetails: () -> Unit
) {
    ScrollWithFooter(
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.is_subject_adjustment_warning_title),
                onPrimaryClick = onClickUnderstood
            )
        }
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(  id = R.drawable.car_collision_placeholder),
            modifier = Modifier.height(88.dp).align(Alignment.CenterHorizontally),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(20.dp))
        titleText(
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            text = stringResource(R.string.is_subject_adjustment_warning_heading)
        )
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.is_subject_adjustment_warning)
        )
        // Weighted, so it shares the leftover height with the final spacer. This keeps the card
        // and call button between the text and the bottom when the content is shorter than the
        // screen.
        Spacer(modifier = Modifier.weight(1f).height(20.dp))
        // Null name or city is shown as an empty string. The flag string appears only for approved
        // garages, and tapping the card calls onClickGarageDetails.
        SummarySection.ActorInfoSection(
                actorType = R.string.garage_name_input_field_hint,
                actorName = viewState.garageName ?: "",
                actorDescription = viewState.garageCity ?: "",
                actorImage = R.drawable.icon_map,
                flag = if (viewState.garageApproved) R.string.truRepairer else null
        ).showSectionCard(action = onClickGarageDetails)
        Spacer(modifier = Modifier.height(20.dp))
        IconTextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.action_call_garage),
            icon = painterResource(R.drawable.icon_call_reverse),
            buttonColors = ButtonDefaults.textColors(),
            onClick = onClickCallGarage
        )
        // Takes the remaining height below the call button, balancing the weighted spacer above
        // the card.
        Spacer(modifier = Modifier.weight(1f))
    }
}
