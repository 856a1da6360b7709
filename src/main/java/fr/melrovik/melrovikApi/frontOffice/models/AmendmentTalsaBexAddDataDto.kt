/*
 * Holds optional driver and claims-history data for an amendment in a kotlinx-serializable data
 * class whose fields are all mutable and nullable.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AmendmentTalsaBexAddDataDto (

    var driverAge : Int? = null,
    var drivingLicenceAcquisitionAge : Int? = null,
    var ralviZo : Double? = null,
    var driverBirthdate: String? = null,
    var drivingLicenceAcquisitionDate: String? = null,
    var numberOfMaterialAccidents: Int? = null,
    var numberOfPersonalAccidents: Int? = null,
    var numberOfThefts: Int? = null,
    var numberOfBrokenGlassAccidents: Int? = null,
    var numberOfFireAccidents: Int? = 0,
    var numberOfNotResponsibleMaterialAccidents: Int? = null,
    var numberOfNotResponsiblePersonalAccidents: Int? = null,
    var numberOfOtherClaims: Int? = null,
    var relativeLink: ERelativeLink? = null,
    var hasRequiredRenvoNix: Boolean? = null,
    var isLegalHistoryValid: Boolean? = null,
)
