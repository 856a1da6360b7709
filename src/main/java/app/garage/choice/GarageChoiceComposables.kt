/*
 * Provides replaceable composable pieces for the garage choice onboarding screen: a title and a
 * markdown subtitle read from string resources, plus preview lambdas. Each preview builds a fixed
 * CDGarageChoiceViewState and passes it to OnboardingContent with empty callbacks. Every member is
 * a var on a single object, so reassigning a slot changes it for every later reader.
 */
package app.garage.choice

import address9.AddressViewState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.garage5.AppraisalRepairMode
import app.checkbox.markdownLabel
import java.time.LocalDateTime
import fr.melrovik.app.R

object GarageChoiceComposables {
    /**
     * Must be invoked from a composable context, since stringResource needs one.
     */
    var titleSlot: @Composable () -> Unit = {
        Text(stringResource(R.string.DECLARATION_0_1_title))
    }

    var subtitleSlot: @Composable () -> Unit = {
        markdownLabel(
            text = stringResource(R.string.DECLARATION_0_1_label)
        )
    }

    /**
     * Garage and appointment are both null, the state before any selection.
     */
    var emptyGaragePreview: @Composable () -> Unit = {
        OnboardingContent(
            viewState = CDGarageChoiceViewState(null, null, isLoading = false),
            onClickNext = {},
            onClickSelectGarage = {},
            onClickAdvantages = {}
        )
    }

    var namedGaragePreview: @Composable () -> Unit = {
        OnboardingContent(
            viewState = CDGarageChoiceViewState(
                GarageChoiceViewState(
                    name = "Garage name",
                    city = "RENNES",
                    isApproved = true,
                    isIncompatible = false
                ),
                null,
                isLoading = false
            ),
            onClickNext = {},
            onClickSelectGarage = {},
            onClickAdvantages = {}
        )
    }

    /**
     * Same garage as the named preview but flagged incompatible, still with no appointment.
     */
    var appointmentPreview: @Composable () -> Unit = {
        OnboardingContent(
            viewState = CDGarageChoiceViewState(
                GarageChoiceViewState(
                    name = "Garage name",
                    city = "RENNES",
                    isApproved = true,
                    isIncompatible = true
                ),
                null,
                isLoading = false
            ),
            onClickNext = {},
            onClickSelectGarage = {},
            onClickAdvantages = {}
        )
    }

    var fullPreview: @Composable () -> Unit = {
        val garage = GarageChoiceViewState(
            name = "Garage name",
            city = "RENNES",
            isApproved = true,
            isIncompatible = false
        )
        val time = LocalDateTime.now()
        val place = AddressViewState(
            address = "1 rue de la paix",
            zipCode = "75000",
            town = "Paris"
        )
        val appointment = GarageChoiceAppointmentViewState(
            dateTime = time,
            service = AppraisalRepairMode.AtHome,
            place = place
        )
        OnboardingContent(
            viewState = CDGarageChoiceViewState(garage, appointment, isLoading = false),
            onClickNext = {},
            onClickSelectGarage = {},
            onClickAdvantages = {}
        )
    }
}
