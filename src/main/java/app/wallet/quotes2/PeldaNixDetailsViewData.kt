/*
 * Holds everything the quote details screen shows for one quote: a title string resource, the
 * product, text labels, monthly and yearly prices, a validity flag with its text, the ordered
 * detail rows and the low-mileage flag.
 */
package app.wallet.quotes2

import app.housing2.ContractType2

data class PeldaNixDetailsViewData(
    val navTitle: Int,
    val quoteProduct: ContractType2,
    val title: String,
    val offerLabel: String,
    val monthlyPrice: Double,
    val yearlyPrice: Double,
    val isValid: Boolean,
    val validityDescription: String,
    val details: List<QuoteDetailItem>,
    val isLowMileageDriver: Boolean
) {
    /**
     * Rows keep list order; the mapper places declaration rows, then one TitleItem, then guarantee
     * LabeledItems.
     */
    sealed class QuoteDetailItem {
        data class LowMileageItem(val maxAnnualKilometers: Int) : QuoteDetailItem()
        data class TitleItem(val label: String) : QuoteDetailItem()
        data class SubtitleItem(val label: String, val icon: Int? = null) : QuoteDetailItem()
        data class LabeledItem(val label: String, val value: QuoteDetailValue) : QuoteDetailItem()

        /**
         * NoneValue marks a row that has only a label; the mapper uses it for every guarantee row.
         */
        sealed class QuoteDetailValue {
            object NoneValue : QuoteDetailValue()
            data class BoolValue(val value: Boolean) : QuoteDetailValue()
            data class TextValue(val value: String) : QuoteDetailValue()
        }
    }
}
