/*
 * Builds the garage-choice onboarding screen in Compose. OnboardingContent branches on whether the
 * view state holds a garage. With a garage, it shows GarageContent and a Next footer button.
 * Without one, it shows AdvantagesSection and a footer button that starts garage selection.
 * GarageContent draws appointment rows through InfoRow only when an appointment exists, then the
 * garage card, a change-garage button and a bottom note. Every user action arrives as a callback,
 * and the screen keeps no remembered state of its own.
 */
package app.garage.choice

import app.theme.AppTheme
import androidx.compose.material3.Text as AppText
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import app.claims.ui2.showSectionCard
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.TwoLineTextField
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.loadingButtonPrimary
import app.onboarding.AdvantagesList
import app.theme.Typography
import app.theme.SurfaceDefaults
import app.garage5.AppraisalRepairMode
import app.text2.formatDayOfWeekCapitalized
import app.ui.cardselect.ButtonSpecDefaults
import app.ui.cardselect.ContentWidgets
import address9.formatViewState
import summary.SummarySection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import fr.melrovik.app.R

/**
 * Shown only when no garage is chosen. Its single button forwards to onClickAdvantages, below a
 * title and the shared AdvantagesList.
 */
@Composable
private fun AdvantagesSection(
    onClickAdvantages: () -> Unit
) {
    ContentWidgets.surface {
        Column(Modifier.padding(horizontal = 20.dp, vertical = 30.dp)) {
            AppText(
                text = stringResource(R.string.garage_choice_detail_advantages),
                style = Typography.titleLarge
            )

            Spacer(Modifier.height(20.dp))

            AdvantagesList()
            Spacer(Modifier.height(24.dp))

            iconTextButton(
                text = stringResource(R.string.garage_choice_advantages_detail),
                buttonColors = ButtonDefaults.textColors(),
                onClick = onClickAdvantages,
            )
        }
    }
}


/**
 * Both the footer and the content test viewState.garage against null, so they always switch
 * together: Next plus garage details, or select-garage plus advantages.
 */
@Composable
fun OnboardingContent(
    viewState: CDGarageChoiceViewState,
    onClickNext: () -> Unit,
    onClickSelectGarage: () -> Unit,
    onClickAdvantages: () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            if (viewState.garage != null) {
                // An incompatible garage still gets a Next button, only with secondary colors. The
                // != true test treats both false and null as compatible, so those get primary
                // colors.
                loadingButtonPrimary(
                    text = stringResource(R.string.Next),
                    colors = if (viewState.garage?.isIncompatible != true) ButtonDefaults.primaryColors() else ButtonDefaults.secondaryColors(),
                    onClick = onClickNext,
                )
            } else {
                // This footer action uses the same onClickSelectGarage callback as the
                // change-garage button inside GarageContent.
                loadingButtonPrimary(
                    text = stringResource(R.string.garage_choice_select_garage),
                    onClick = onClickSelectGarage,
                )
            }

        },
        content = {

            titleText(
                topPadding = 0.dp,
                text = stringResource(R.string.garage_choice_title)
            )
            Spacer(Modifier.height(12.dp))
            AppText(stringResource(R.string.garage_choice_description))


            Spacer(Modifier.height(20.dp))
            if (viewState.garage != null) {

                // GarageContent is a ColumnScope extension, so this content slot must supply a
                // ColumnScope receiver. Its centered button and weighted spacer rely on that
                // column.
                GarageContent(
                    garageViewState = viewState.garage,
                    appointment = viewState.appointment,
                    onClickSelectGarage = onClickSelectGarage
                )

            } else {

                AdvantagesSection(
                    onClickAdvantages = onClickAdvantages
                )

            }
        }
    )
}


/**
 * Draws one card row: a 32dp icon with no content description, a title from a string resource, and
 * a description passed as plain text. Callers therefore format dates and places before calling.
 */
@Composable
private fun InfoRow(
    iconRes: Int,
    titleRes: Int,
    description: String
) {
    ContentWidgets.card {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                AppText(
                    text = stringResource(titleRes),
                    style = Typography.titleSmall,
                )
                AppText(
                    text = description,
                    color = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }
        }
    }
}


@Composable
private fun ColumnScope.GarageContent(
    garageViewState: GarageChoiceViewState,
    appointment: GarageChoiceAppointmentViewState?,
    onClickSelectGarage: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (appointment != null) {
            // Both when expressions here have no else branch, so a new AppraisalRepairMode value
            // needs a case in each of them. The two garage modes share a title but keep separate
            // descriptions.
            InfoRow(
                iconRes =  R.drawable.car_services_fill,
                // Both garage modes share the same title
                titleRes = when (appointment.service) {
                    AppraisalRepairMode.GarageAppraisalThenRepairs,
                    AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime -> R.string.show_garage_choice_view2_appoiontment_service_garage_at_same_time
                    AppraisalRepairMode.AtHome -> R.string.garage_choice_view2_appoiontment_service_home
                },
                description = stringResource(
                    when (appointment.service) {
                        AppraisalRepairMode.GarageAppraisalThenRepairs -> R.string.service_by_expert_repair_description
                        AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime -> R.string.service_by_expert_estimate_and_repair_description
                        AppraisalRepairMode.AtHome -> R.string.service_by_expert_at_home_description
                    }
                )
            )
            // The place is turned into display text by formatViewState before it reaches InfoRow.
            InfoRow(
                iconRes =  R.drawable.location_5,
                titleRes = R.string.show_garage_choice_view2_appoiontment_target_place,
                description = appointment.place.formatViewState()
            )
            // The date is rendered with its day of week capitalized, as text for InfoRow.
            InfoRow(
                iconRes = R.drawable.calendar,
                titleRes = R.string.show_garage_choice_view2_appoiontment_select_date,
                description = appointment.dateTime.formatDayOfWeekCapitalized()
            )

        }
        // A null name or city shows as an empty string rather than hiding the card. The Approved
        // flag appears only when isApproved is true.
        SummarySection.ActorInfoSection(
            actorType = R.string.UserGarage,
            actorName = garageViewState.name ?: "",
            actorDescription = garageViewState.city ?: "",
            actorImage = R.drawable.store,
            flag = if (garageViewState.isApproved) R.string.Approved else null
        ).showSectionCard()
    }

    Spacer(Modifier.height(20.dp))
    // isLoading is fixed to false, so this button never shows a loading state. It is centered
    // through the ColumnScope align modifier.
    loadingButtonPrimary(
        onClick = onClickSelectGarage,
        text = stringResource(R.string.show_repair_appointment_project_change_garage),
        isLoading = false,
        colors = ButtonDefaults.indicatorColors(),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
    )

    // The weighted spacer takes the leftover height of the parent column, pushing the note below
    // toward the bottom.
    Spacer(Modifier.weight(1f))
    Spacer(Modifier.height(20.dp))
    // At most one note is shown. The incompatible warning wins over the hint. For example, with
    // isIncompatible true and appointment null, only the warning appears. A compatible garage that
    // has an appointment shows neither.
    when {
        garageViewState.isIncompatible == true -> {
            ContentWidgets.textButton(
                spec = ButtonSpecDefaults.Warning,
                text = {
                    AppText(stringResource(R.string.garage_choice_incompatible_warning))
                }
            )
        }
        appointment == null -> {
            ContentWidgets.simpleTextButton(
                text = {
                    AppText(stringResource(R.string.garage_choice_select_garage_hint))
                }
            )
        }
    }

}
