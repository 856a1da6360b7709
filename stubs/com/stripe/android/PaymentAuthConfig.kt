// Stand-in for Stripe's PaymentAuthConfig (com.stripe:stripe-android), a billing service the build
// can't reach: it keeps the 3-D Secure settings the app starts with (timeout, screen look); no
// payment is ever authenticated.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config) {

    class Builder {
        private var stripe3ds2Config = Stripe3ds2Config.Builder().build()

        fun set3ds2Config(config: Stripe3ds2Config): Builder = apply { stripe3ds2Config = config }

        fun build(): PaymentAuthConfig = PaymentAuthConfig(stripe3ds2Config)
    }

    /** The challenge screens' timeout, in minutes, and their look. */
    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization) {

        class Builder {
            private var timeout = 5
            private var uiCustomization = Stripe3ds2UiCustomization.Builder().build()

            fun setTimeout(timeout: Int): Builder = apply { this.timeout = timeout }

            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization): Builder =
                apply { this.uiCustomization = uiCustomization }

            fun build(): Stripe3ds2Config = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    /** The challenge screens' look; the stand-in keeps Stripe's own. */
    class Stripe3ds2UiCustomization private constructor() {

        class Builder {
            fun build(): Stripe3ds2UiCustomization = Stripe3ds2UiCustomization()
        }
    }

    companion object {
        var instance: PaymentAuthConfig = Builder().build()
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
