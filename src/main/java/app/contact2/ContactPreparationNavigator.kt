/*
 * Callback telling the host that contact preparation is done.
 */
package app.contact2

interface ContactPreparationNavigator {

    fun onContactPreparationDone(from: ContactPreparationViewModel)
}
