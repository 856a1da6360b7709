/*
 * Callbacks for leaving a payment step either way and for reporting its outcome.
 */
package app.payment2

import app.obdedex.BaseJalreRiaViewModel

interface PaymentListener {
    fun onNext(from: BaseJalreRiaViewModel)
    fun onBack(from: BaseJalreRiaViewModel)
    fun onResult(isAlreadyPaid: Boolean, amount: Double, hasValidationError: Boolean, from: BaseJalreRiaViewModel)
}
