/*
 * Shows a scrollable form of vehicle fields built from the view state's vehicle needs, each with
 * an optional grid of brand logos beneath it. The screen holds no state of its own. It reads the
 * view state on each recomposition and passes every tap up through a callback: field taps, brand
 * taps, the primary action and help. A toast effect reports the view state's technical error flag
 * and calls back once it has been displayed, so the caller can reset the flag.
 */
package app.vehicle13

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.layoutGrid
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.PrimaryActionRow
import app.theme.Typography
import app.vehicle.manual.QManualVehicleViewState as ManualVehicleViewState
import app.vehicle.manual.VehicleState
import app.vehicle.mapper.VehicleComponentMapper
import clickable.zones.testTag
import datefield.TextFieldLayout
import datefield.ClickableTextField
import licenseplate.view.QVehicleField as VehicleField
import vehicle.registration.VehicleBrand
import fr.melrovik.app.R

@Composable
fun VehicleSelectionScreen(
    viewState: ManualVehicleViewState,
    onTechnicalErrorDisplayed: () -> Unit,
    onClickHelp: () -> Unit,
    onClickNext: () -> Unit,
    onClickVehicleField: (VehicleField) -> Unit,
    onClickBrand: (VehicleBrand) -> Unit,
) {
    // The main button stays disabled until the vehicle state is Complete, so
    // onClickNext is never reached with a partly filled vehicle.
    LeoScrollableContentPage(
        footer = {
            PrimaryActionRow(
                textPrimary = stringResource(R.string.vehicle_action_choose),
                onClickPrimary = onClickNext,
                onClickHelp = onClickHelp,
                colorsEnabled = viewState.viewData.vehicleState is VehicleState.Complete,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        toast = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = {},
            )
        },
    ) {
        // The title is a string resource id carried in the view data, so the caller chooses the
        // heading text per state.
        titleText(
            text = stringResource(viewState.viewData.title),
            topPadding = InternalSpacing.UpperPadding,
            bottomPadding = InternalSpacing.TitleSpacing,
        )

        val context = LocalContext.current
        // This call is not wrapped in remember, so the mapping runs again each time this content
        // recomposes. It needs the Android context, which the mapper may use to resolve text for
        // the fields.
        val fields = VehicleComponentMapper.mapComponents(viewState.viewData.vehicleState.needs, context)

        // Each field renders as a read-only clickable field. A null value shows as an empty
        // string, the placeholder shows field.key, and the test tag comes from field.testId. A tap
        // sends back the whole field object, not just its key.
        fields.forEach { field ->
            TextFieldLayout(
                label = { Text(field.title) },
                leoTextField = {
                    ClickableTextField(
                        value = field.value ?: "",
                        onClick = { onClickVehicleField(field) },
                        modifier = Modifier.testTag(field.testId),
                        placeholder = { Text(field.key) },
                    )
                },
            )

            // Brand suggestions are shown as a grid of logos below the field
            val brandSuggestions = field.brandSuggestions
            // isNullOrEmpty treats a null list and an empty list the same way, so in either case
            // neither the suggestion title nor the grid is drawn.
            if (!brandSuggestions.isNullOrEmpty()) {
                Spacer(Modifier.height(InternalSpacing.SuggestionTopSpacing))
                Text(
                    text = stringResource(R.string.vehicle_suggestion_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.bodyLarge,
                )
                Spacer(Modifier.height(InternalSpacing.SuggestionGridTopSpacing))
                // The grid builds one cell per suggestion by its index, laid out in four columns.
                layoutGrid(
                    modifier = Modifier.fillMaxWidth(),
                    columns = InternalGrid.BrandColumnCount,
                    count = brandSuggestions.size,
                ) { index ->
                    val brand = brandSuggestions[index]
                    // A logo tap goes to onClickBrand with the chosen brand, separately from the
                    // field's own onClickVehicleField path.
                    IconButton(
                        onClick = { onClickBrand(brand) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The brand's name serves as the icon's content description, for example
                        // TESLA for VehicleBrand.TESLA.
                        Icon(painterResource(brandIconResId(brand)), brand.name)
                    }
                }
            }
            // This spacer follows every field, whether or not a suggestion grid was drawn.
            Spacer(Modifier.height(InternalSpacing.AfterFieldSpacing))
        }
    }
}

/**
 * Vertical spacing for this screen. UpperPadding is zero, so the title sits right at the top of
 * the scrolling content.
 */
private object InternalSpacing {
    val UpperPadding = 0.dp
    val TitleSpacing = 20.dp
    val SuggestionTopSpacing = 20.dp
    val SuggestionGridTopSpacing = 32.dp
    val AfterFieldSpacing = 16.dp
}

private object InternalGrid {
    /**
     * Number of brand logos placed in each grid row.
     */
    const val BrandColumnCount = 4
}

/**
 * The when has no else branch, so it compiles only while it covers every VehicleBrand case. Adding
 * a brand therefore forces a matching logo drawable to be added here.
 */
private fun brandIconResId(brand: VehicleBrand): Int = when (brand) {
    VehicleBrand.TESLA -> R.drawable.vehicle_brand_logo_tesla
    VehicleBrand.MERCEDES -> R.drawable.vehicle_brand_logo_mercedes
    VehicleBrand.AUDI -> R.drawable.vehicle_brand_logo_audi
    VehicleBrand.BMW -> R.drawable.vehicle_brand_logo_bmw
    VehicleBrand.RENAULT -> R.drawable.vehicle_brand_logo_renault
    VehicleBrand.PEUGEOT -> R.drawable.vehicle_brand_logo_peugeot
    VehicleBrand.CITROEN -> R.drawable.vehicle_brands_logo_citroen
    VehicleBrand.VOLKSWAGEN -> R.drawable.vehicle_brand_logo_volkswagen
    VehicleBrand.YAMAHA -> R.drawable.vehicle_brand_logo_yamaha
    VehicleBrand.HONDA -> R.drawable.vehicle_brand_logo_honda
    VehicleBrand.KTM -> R.drawable.vehicle_brand_logo_ktm
    VehicleBrand.SUZUKI -> R.drawable.vehicle_brand_logo_suzuki
    VehicleBrand.TRIUMPH -> R.drawable.vehicle_brand_logo_triumph
    VehicleBrand.KAWASAKI -> R.drawable.vehicle_brand_logo_kawasaki
    VehicleBrand.PIAGGIO -> R.drawable.vehicle_brand_logo_piaggio
}
