/*
 * Turns an ordered list of vehicle selections into form fields. It keeps fields up to and
 * including the first one whose selection has a null description, so later fields appear only
 * after earlier ones are filled. Each selection maps to a field with its own localized title and
 * placeholder, its description as the value, the selection itself as the type, and a fixed test
 * id.
 */
package vehicle5

import android.content.Context
import vehicle.registration.VehicleBrand
import licenseplate.view.QVehicleField as VehicleField
import app.vehicle10.VehicleSelection
import fr.melrovik.app.R

object VehicleFormFieldMapper {
  // A field is only added while the previous field already has a value.
  fun toFields(vehicleComponents: List<VehicleSelection>, context: Context): List<VehicleField> =
    vehicleComponents.fold(listOf()) { acc, component ->
      val currentList = acc.toMutableList()
      // This is the last field kept so far. Skipped selections never change it.
      val lastItem = acc.lastOrNull()
      // Example: Brand with description "X", Model with null, Year with "2020". Brand is kept
      // because the list is empty, and Model is kept because Brand's description is non-null. Year
      // is dropped because Model's is null. An empty string description counts as filled.
      val canBeShown = lastItem?.type?.description != null || acc.isEmpty()
      if (canBeShown) {
        currentList += component.toField(context)
      }
      // The copy becomes the next accumulator, so each step sees every field kept so far.
      currentList
    }

  /**
   * Only Brand adds suggestions, a fixed list of eight brands, and only while its description is
   * null or empty. Otherwise the suggestions are null.
   */
  private fun VehicleSelection.toField(context: Context): VehicleField = when (this) {
    is VehicleSelection.Brand -> VehicleField(
      title = context.getString(R.string.daz_vehicle_brand_title),
      placeholder = context.getString(R.string.daz_vehicle_brand_placeholder),
      value = description,
      type = this,
      brandSuggestions = takeIf { it.description.isNullOrEmpty() }?.let { brand ->
        listOf(
          VehicleBrand.TESLA, VehicleBrand.MERCEDES,
          VehicleBrand.AUDI, VehicleBrand.BMW, VehicleBrand.RENAULT,
          VehicleBrand.PEUGEOT, VehicleBrand.CITROEN, VehicleBrand.VOLKSWAGEN
        )
      },
      testId = "brand_text_field"
    )

    is VehicleSelection.Model -> VehicleField(
      title = context.getString(R.string.daz_vehicle_model_title),
      placeholder = context.getString(R.string.daz_vehicle_model_placeholder),
      value = description,
      type = this,
      testId = "model_text_field"
    )

    is VehicleSelection.Month -> VehicleField(
      title = context.getString(R.string.daz_vehicle_month_title),
      placeholder = context.getString(R.string.daz_vehicle_month_placeholder),
      value = description,
      type = this,
      testId = "month_text_field"
    )

    is VehicleSelection.Version -> VehicleField(
      title = context.getString(R.string.daz_vehicle_version_title),
      placeholder = context.getString(R.string.daz_vehicle_version_placeholder),
      value = description,
      type = this,
      testId = "version_text_field"
    )

    is VehicleSelection.Year -> VehicleField(
      title = context.getString(R.string.daz_vehicle_year_title),
      placeholder = context.getString(R.string.daz_vehicle_year_placeholder),
      value = description,
      type = this,
      testId = "year_text_field"
    )
  }
}
