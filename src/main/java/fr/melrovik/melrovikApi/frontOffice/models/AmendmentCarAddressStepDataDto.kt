/*
 * Pairs an optional parking address with an optional parking type, each left null unless set or
 * decoded.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AmendmentCarAddressStepDataDto(
    var parkingAddress: AddressDto? = null,
    var parkingType: ParkingTypeDto? = null
)
