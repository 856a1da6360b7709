/*
 * Splits a quote into pending and priced variants, both exposing product through the abstract
 * property.
 */
package app.home3

sealed class Quote {

    abstract val product: ProductType

    data class PendingQuote(
        override val product: ProductType,
    ) : Quote()

    data class PricedQuote(
        override val product: ProductType,
        val offerName: String,
        val price: Double
    ) : Quote() {
        /**
         * Replaces the generated text, printing the name Quote rather than PricedQuote.
         */
        override fun toString(): String =
            "Quote(product=$product, offerName=$offerName, price=$price)"
    }
}
