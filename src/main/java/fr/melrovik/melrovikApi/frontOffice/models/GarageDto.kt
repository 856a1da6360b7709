/*
 * Holds one garage record for kotlinx.serialization, with nested enum values, a PointDto location
 * and a BookingServiceDto. Only _id and audawatch have no default, so decoding needs them. Every
 * other property defaults to null, so a missing key decodes to null instead of failing. All
 * properties are var and can change after decoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GarageDto(var _id: String,
                     var audawatch: Boolean,
                     @SerialName("address_1") var address1: String? = null,
                     @SerialName("address_2") var address2: String? = null,
                     var darvaId: String? = null,
                     var email: String? = null,
                     var faxNumber: String? = null,
                     var name: String? = null,
                     var phoneNumber: String? = null,
                     var siretNumber: String? = null,
                     var town: String? = null,
                     var type: String? = null,
                     var zipCode: String? = null,
                     var category: EGarageCategory? = null,
                     var electricOrHybridRepair: Boolean? = null,
                     var carWreck: Boolean? = null,
                     var towing: ETowing? = null,
                     var replacementVehicleTypes: List<EReplacementVehicleType>? = null,
                     var locationPoint: PointDto? = null,
                     var isPartner: Boolean? = null,
                     var supportedVehicleBrands: List<String>? = null,
                     var bookingService: BookingServiceDto? = null,
                     var distanceFromAddress: Double? = null)
