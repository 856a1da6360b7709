/*
 * Groups a product's icon and name with an optional value and a unity Int.
 */
package app.quote.exclusion2

data class QuoteExclusionPickerInfo(val product: Product, val value: String?, val unity: Int) {
    data class Product(val icon: Int, val name: Int)
}
