/*
 * Lists the four parking options, each tying a label string, an icon drawable and a
 * ParkingLocation2 value together. The screen's name and icon composables read textResId and
 * imageResId to draw each card.
 */
package app.quote.parkingtype

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.housing2.ParkingLocation2
import fr.melrovik.app.R

/**
 * Declaration order sets the card order whenever entries is used as the value list, as the preview
 * does, so reordering constants reorders the screen.
 */
enum class ParkingType(
    @StringRes val textResId: Int,
    @DrawableRes val imageResId: Int,
    val trackingValue: ParkingLocation2
) {
    PublicStreet(
        textResId = R.string.renrilix_parking_question_response_1_content,
        imageResId = R.drawable.ico_captiv_public_way,
        trackingValue = ParkingLocation2.PublicStreet
    ),
    Collective(
        textResId = R.string.parking_location_collective,
        imageResId = R.drawable.ico_captiv_public_parking,
        trackingValue = ParkingLocation2.Collective
    ),
    Garage(
        textResId = R.string.parking_location_garage,
        imageResId = R.drawable.ico_captiv_garage,
        trackingValue = ParkingLocation2.Garage
    ),
    PrivateStreet(
        textResId = R.string.parking_location_private_street,
        imageResId = R.drawable.ico_captiv_private_way,
        trackingValue = ParkingLocation2.PrivateStreet
    )
}
