/*
 * Selects the driver form's source and target: Standalone uses a stored profile and optional
 * navigation, Injured an optional result listener.
 */
package app.claims.driverinfo2

import galvelix.DeclarationNavigation
import galvelix.DeclarationResultListener
import app.driver.profile.DriverProfileRepository

sealed class DriverInfoMode {
    data class Standalone(
        val repository: DriverProfileRepository,
        val navigation: DeclarationNavigation?
    ) : DriverInfoMode()

    data class Injured(
        val navigation: DeclarationResultListener?
    ) : DriverInfoMode()
}
