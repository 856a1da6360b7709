/*
 * Maps the app's housing type onto the API's EHousingType; Student and a null receiver both become
 * Other.
 */
package housing.quote

import fr.melrovik.melrovikApi.frontOffice.models.EHousingType
import housing.type.HousingType

internal fun HousingType?.toHousingType(): EHousingType = when (this) {
    HousingType.Apartment -> EHousingType.Flat
    HousingType.House -> EHousingType.House
    HousingType.Student -> EHousingType.Other
    null -> EHousingType.Other
}
