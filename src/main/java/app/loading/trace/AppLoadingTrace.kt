/*
 * Defines the fixed loading traces, each named from its category value and label. For example,
 * QuotesTrace is named "app_loading_wallet_quotes". No trace carries arguments.
 */
package app.loading.trace

import app.items.ItemInfo
import java.util.HashMap

sealed class AppLoadingTrace(private val category: LoadingCategory, private val value: String) : ItemInfo {
    override val name: String = "app_loading_${category.value}_${value}"

    object QuotesTrace : AppLoadingTrace(LoadingCategory.Wallet, "quotes")

    object QuoteCreationTrace : AppLoadingTrace(LoadingCategory.Offer, "quoteCreation")

    object ContractDocumentsGenerationTrace : AppLoadingTrace(
        LoadingCategory.Subscription,
        "contractDocumentsGeneration"
    )

    /**
     * Each read returns a new, empty map.
     */
    override val arguments: Map<DiagnosticKey, String>
        get() = HashMap()
}
