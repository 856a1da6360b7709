// Stand-in for Stripe's PaymentMethod (com.stripe:stripe-android), a billing service the build can't
// reach: a saved method's id and type, and the types the app names.
package com.stripe.android.model

data class PaymentMethod(val id: String?, val type: Type?) {
    enum class Type(val code: String) {
        Card("card"),
        SepaDebit("sepa_debit"),
        Eps("eps"),
    }
}
