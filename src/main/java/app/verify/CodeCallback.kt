/*
 * Reports a dismissal or an entered code, together with the originating view model.
 */
package app.verify

import app.promocode3.PromoCodeViewModelBase

interface CodeCallback {

    fun onDismissed(from: PromoCodeViewModelBase)

    fun onCodeEntered(code: String, from: PromoCodeViewModelBase)
}
