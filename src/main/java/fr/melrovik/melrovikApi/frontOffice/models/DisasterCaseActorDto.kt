/*
 * Holds one case actor's data as a kotlinx-serializable class, where only the category is required
 * and every other field is nullable.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DisasterCaseActorDto(
    var category: EDisasterCaseActorCategory,
    var firstname: String? = null,
    var name: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var address: String? = null,
    var zipCode: String? = null,
    var town: String? = null,
    var registrationNumber: String? = null,
    var generated: Boolean? = null,
    var driverDetails: DriverDetailsDto? = null,
    var driverLicenceNumber: String? = null,
    var driverLicenceObtentionDate: String? = null,
    var hitAndRun: Boolean? = null,
    var positiveAlcoholOrDrugTest: Boolean? = null,
    var garageId: String? = null,
    var siretNumber: String? = null,
    var certifiedGarage: Boolean? = null,
)
