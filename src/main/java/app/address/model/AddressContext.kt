package app.address.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How the address step looks for one workflow: its icon, title and subtitle, and whether it shows
 * the phone number and checks the kilometers.
 */
data class AddressContext(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val displayPhoneNumber: Boolean,
    @StringRes val kilometers: Int,
    val controlKilometers: Boolean,
)
