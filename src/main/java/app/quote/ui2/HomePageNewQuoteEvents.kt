/*
 * Bundles six no-argument click callbacks into one value with data-class equality.
 */
package app.quote.ui2

data class HomePageNewQuoteEvents(
    val onHousingClick: () -> Unit,
    val onCarClick: () -> Unit,
    val onMotoClick: () -> Unit,
    val onSmartphoneClick: () -> Unit,
    val onBikeClick: () -> Unit,
    val onPetsClick: () -> Unit,
)
