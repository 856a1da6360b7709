/*
 * Callback taking a GalveLixInfoResult together with the DriverInfoViewModel it comes from.
 */
package galvelix

import app.claims.driverinfo2.DriverInfoViewModel

fun interface DeclarationResultListener {
    fun onDeclarationResult(result: GalveLixInfoResult, from: DriverInfoViewModel)
}
