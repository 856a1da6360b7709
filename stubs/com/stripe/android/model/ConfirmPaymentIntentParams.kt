// Stand-in for Stripe's ConfirmPaymentIntentParams (com.stripe:stripe-android), a billing service the
// build can't reach: what a payment intent is confirmed with, named by its client secret. Nothing
// confirms it here; the payment sheet stand-in answers unpaid.
package com.stripe.android.model

class ConfirmPaymentIntentParams(val clientSecret: String)
