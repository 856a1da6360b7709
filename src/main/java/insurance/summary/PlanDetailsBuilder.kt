/*
 * Builds the summary for a mobile subscription as a list holding exactly one section.
 * buildSections delegates to buildCompactSection, which passes the storages, subscription storage
 * and phone formatter straight to SummaryRowFactory.buildSection.
 */
package insurance.summary

import android.content.Context
import app.contract.summary.SSummaryDetailDataView.SummarySection
import app.phone2.PhoneRegionFormatter
import summary3.AddressStorages
import app.subscription.storage.SubscriptionMobileStorage

object PlanDetailsBuilder {
    fun buildSections(
        storages: AddressStorages,
        subscriptionStorage: SubscriptionMobileStorage,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context,
    ): List<SummarySection> {
        return listOf(
            buildCompactSection(storages, subscriptionStorage, phoneNumberFormatter, context)
        )
    }

    private fun buildCompactSection(
        storages: AddressStorages,
        subscriptionStorage: SubscriptionMobileStorage,
        phoneNumberFormatter: PhoneRegionFormatter,
        context: Context,
    ): SummarySection {
        // No title argument is passed here, unlike the housing premium section, which supplies its
        // own title.
        return SummaryRowFactory.buildSection(
            storages = storages,
            subscriptionStorage = subscriptionStorage,
            phoneNumberFormatter = phoneNumberFormatter,
            context = context,
        )
    }
}
