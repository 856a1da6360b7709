/*
 * Extends the LanreRaNavigation contract with a single dismiss call.
 */
package app.navigation.listener

import lanrera.LanreRaNavigation

interface DismissableStep : LanreRaNavigation {

    fun dismiss()
}
