/*
 * Draws a stateless license plate entry screen that reads everything from viewState and reports
 * user actions through callbacks. A scrollable page holds the plate field and its format error,
 * with a footer row for the next and help actions. A toast appears while technicalError is set and
 * calls onTechnicalErrorDisplayed once shown. Below the plate field, the screen shows either the
 * vehicle description with tappable vehicle fields or the find-vehicle button, depending on
 * whether vehicleState.description is present.
 */
package jaldero

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.LeoScrollableContentPage as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.PrimaryActionRow
import app.dialog5.loadingButtonPrimary
import clickable.zones.testTag
import datefield.ClickableTextField
import datefield.TextFieldContent
import datefield.TextFieldLayout
import licenseplate.view.QLicensePlateViewState as LicensePlateViewState
import licenseplate.view.QVehicleField as VehicleField
import licenseplate.view.VehicleFieldMapper
import fr.melrovik.app.R

/**
 * Keeps no state of its own, so typed plate text only appears once the caller feeds it back
 * through viewState after onLicensePlateChange. A null plate is shown as empty text.
 */
@Composable
fun LicensePlateContent(viewState: LicensePlateViewState, onTechnicalErrorDisplayed: () -> Unit, onClickHelp: () -> Unit, onClickNext: () -> Unit, onClickFindVehicle: () -> Unit, onClickVehicleField: (VehicleField) -> Unit, onLicensePlateChange: (String) -> Unit, ) {

	//region Scaffold

	scrollWithFooterContent(
		scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
		footer = {
			PrimaryActionRow(
				textPrimary = stringResource(R.string.proposal5_button_label),
				onClickPrimary = onClickNext,
				onClickHelp = onClickHelp,
				colorsEnabled = viewState.canGoNext,
			)
		},
		toast = {
			ShowToastEffect(
				visible = viewState.technicalError,
				onDisplayed = onTechnicalErrorDisplayed,
				content = { ErrorToastMessage() },
			)
		},
		content = {
			titleText(
				text = stringResource(viewState.viewData.title),
				topPadding = 0.dp,
				bottomPadding = 32.dp,
			)

			TextFieldLayout(
				leoTextField = {
					TextFieldContent(
						value = viewState.viewData.licensePlate ?: "",
						onValueChange = onLicensePlateChange,
					)
				},
				error = {
					if (viewState.viewData.licensePlateFormatError) {
						// Shown only while licensePlateFormatError is true, matching the plate field's error
						// state.
						Text(
							text = stringResource(R.string.vehicle_validation_add_license_plate_invalid_alphanum),
						)
					}
				}
			)

			if (viewState.viewData.vehicleState.description != null) {
				// This branch runs only when a description exists, so the vehicle fields and the
				// find-vehicle button are never on screen together.
				Spacer(
					modifier = Modifier.height(20.dp),
				)

				// The empty-string fallback only satisfies the type, since the enclosing check has
				// already excluded null.
				markdownLabel(
					modifier = Modifier.fillMaxWidth(),
					text = viewState.viewData.vehicleState.description ?: "",
					textAlign = TextAlign.Center,
				)

				Spacer(
					modifier = Modifier.height(20.dp),
				)

				// The context must be read here, inside composable scope, because toVehicleFields
				// takes a context and cannot reach LocalContext itself.
				val context = LocalContext.current

				// Nothing is remembered, so the field list is rebuilt from needs each time this
				// block recomposes.
				val fields = VehicleFieldMapper.toVehicleFields(
					vehicleComponents = viewState.viewData.vehicleState.needs,
					context = context,
				)

				// Each field is tagged with its testId and has field.key passed as its
				// placeholder, and a null value shows as empty. Tapping hands the whole field
				// object to onClickVehicleField.
				fields.forEach { field ->
					TextFieldLayout(
						label = {
							Text(
								text = field.title,
							)
						},
						leoTextField = {
							ClickableTextField(
								modifier = Modifier.testTag(id = field.testId),
								value = field.value ?: "",
								placeholder = {
									Text(
										text = field.key,
									)
								},
								onClick =  { onClickVehicleField(field) },
							)
						},
					)

					// Adds a 16dp gap after every field, including the last one.
					Spacer(
						modifier = Modifier.height(16.dp),
					)
				}
			} else {
				// Adds a 32dp gap between the plate field and the lookup button, in place of the
				// description block.
				Spacer(
					modifier = Modifier.height(32.dp),
				)

				// Enabled only when a plate is entered and passes validation, so "" or a plate
				// with licensePlateFormatError true keeps the lookup disabled.
				loadingButtonPrimary(
					text = stringResource(R.string.vehicle_validation_find_vehicle_button_label),
					enabled = viewState.viewData.licensePlate.isNullOrEmpty().not() && viewState.viewData.licensePlateFormatError.not(),
					onClick = {
						onClickFindVehicle()
					},
				)
			}
		},
	)

	//endregion

}
