/*
 * Draws a list of amenity types as checkboxes, a footer with buttons that depend on the view
 * state, and an error toast, all from AmenitiesViewState. Each user action goes out through a
 * callback, so the screen keeps no state of its own. A checkbox's checked state comes from
 * selectedTypes, and tapping it calls onClickAmenitiesType instead of changing anything on screen.
 * The none and next buttons show only when their view-state flags are set. The technical-error
 * toast reports through onTechnicalErrorDisplayed once it has shown.
 */
package amenities2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bigcheckbox.BigCheckbox
import app.checkbox.ScrollWithFooter as ScrollWithFooterContent
import app.checkbox.ShowToastEffect
import app.checkbox.titleText as TitleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow as LayoutButtonRow
import app.dialog5.loadingButtonPrimary as LoadingButtonPrimary
import app.checkbox.ErrorToast
import clickable.zones.testTag
import fr.melrovik.app.R

/**
 * The screen never clears hasTechnicalError itself. onTechnicalErrorDisplayed goes to
 * ShowToastEffect as its onDisplayed callback, and the flag stays true until the caller changes
 * the view state.
 */
@Composable
internal fun AmenitiesScreen(
    viewState: AmenitiesViewState,
    onClickAmenitiesType: (AmenityType) -> Unit,
    onClickNoAmenities: () -> Unit,
    onClickNext: () -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
) {
    // The toast goes in bottomContent, the buttons in footer, and the checkbox list in the
    // trailing content lambda; horizontalPadding is 0.dp for that content.
    ScrollWithFooterContent(
        bottomContent = {
            ShowToastEffect(
                visible = viewState.hasTechnicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = { ErrorToast(message = { Text(stringResource(R.string.technical_error)) }) },
            )
        },
        footer = {
            LayoutButtonRow(
                secondaryButton = if (viewState.hasNoneButton) {
                    {
                        // This is the same loading button as next, but with secondary colors so it
                        // looks like a secondary action. It is built only while hasNoneButton is
                        // true, and null is passed for the slot otherwise.
                        LoadingButtonPrimary(
                            text = stringResource(R.string.hq_select_amenities_button_none),
                            colors = ButtonDefaults.secondaryColors(),
                            testTag = "noAmenitiesButton",
                            onClick = onClickNoAmenities,
                        )
                    }
                } else null,
                primaryButton = if (viewState.hasNextButton) {
                    {
                        // The next button keeps the default colors and is built only while
                        // hasNextButton is true. The test tags nextButton and noAmenitiesButton
                        // are fixed strings, so UI tests depend on them.
                        LoadingButtonPrimary(
                            text = stringResource(R.string.general_next),
                            testTag = "nextButton",
                            onClick = onClickNext,
                        )
                    }
                } else null,
            )
        },
        horizontalPadding = 0.dp,
    ) {
        TitleText(
            text = stringResource(R.string.hq_select_amenities_title),
            topPadding = 0.dp,
            bottomPadding = 20.dp,
        )
        // The subtitle has a 20.dp spacer below it, which matches the title's bottom padding.
        Text(stringResource(R.string.hq_select_amenities_subtitle))
        Spacer(Modifier.height(20.dp))
        // The checkboxes are 12.dp apart and centered horizontally.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Entries are drawn in enum declaration order, so reordering AmenityType reorders the
            // screen. Each test tag is the entry name in lowercase, for example HeatPump becomes
            // heatpump, so renaming an entry breaks tests that look up its tag.
            AmenityType.entries.forEach { amenityType ->
                BigCheckbox(
                    modifier = Modifier
                        .heightIn(min = 88.dp)
                        .testTag(amenityType.name.lowercase()),
                    checked = amenityType in viewState.selectedTypes,
                    onCheckedChanged = {
                        onClickAmenitiesType(amenityType)
                    },
                    label = {
                        Text(
                            text = when (amenityType) {
                                // This when has no else branch. Adding an AmenityType entry will
                                // not compile until it gets a label here and an icon in the when
                                // below.
                                AmenityType.Veranda -> stringResource(R.string.hq_select_amenities_type_veranda_title)
                                AmenityType.OutdoorLivingSpaces -> stringResource(R.string.hq_select_amenities_type_outdoor_living_space)
                                AmenityType.AquaticFacilities -> stringResource(R.string.hq_select_amenities_type_aquatic_facilities_or_water_elements)
                                AmenityType.WoodHeating -> stringResource(R.string.hq_select_amenities_type_wood_heating)
                                AmenityType.SurveillanceSystem -> stringResource(R.string.hq_select_amenities_type_surveillance_system)
                                AmenityType.HeatPump -> stringResource(R.string.hq_select_amenities_type_heat_pump)
                                AmenityType.RenewableEnergy -> stringResource(R.string.hq_select_amenities_type_renewable_energy)
                            }
                        )
                    },
                    icon = {
                        Image(
                            painter = painterResource(
                                id = when (amenityType) {
                                    // The icon has a null contentDescription, so accessibility
                                    // relies on the label text alone.
                                    AmenityType.Veranda -> R.drawable.hq_amenities_veranda
                                    AmenityType.OutdoorLivingSpaces -> R.drawable.swimming_pool
                                    AmenityType.AquaticFacilities -> R.drawable.aquatic_facilities
                                    AmenityType.WoodHeating -> R.drawable.wood_heating
                                    AmenityType.SurveillanceSystem -> R.drawable.surveillance_system
                                    AmenityType.HeatPump -> R.drawable.heat_pump
                                    AmenityType.RenewableEnergy -> R.drawable.renewable_energy
                                }
                            ),
                            contentDescription = null,
                        )
                    },
                )
            }
        }
    }
}
