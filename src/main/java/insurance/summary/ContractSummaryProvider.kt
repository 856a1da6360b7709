/*
 * Sends a contract summary request to one builder, chosen by the runtime type of the session
 * state, and passes along the storages, phone formatter and context. The when branches are tested
 * in order, so the first matching type wins. A session of any other type throws
 * IllegalStateException.
 */
package insurance.summary

import android.content.Context
import app.phone2.PhoneRegionFormatter
import app.storage2.SessionState
import app.subscription.storage.SubscriptionMobileStorage
import summary3.AddressStorages
import summary3.CarStorages
import summary3.LicencePlateStorages
import obvaro.NorlaVelStorage
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState

object ContractSummaryProvider {
    fun rowsFor(
        context: Context,
        phoneNumberFormatter: PhoneRegionFormatter,
        storages: AddressStorages,
        subscriptionStorage: SessionState
    ) =
        when (subscriptionStorage) {
            is SubscriptionState -> {
                // The storages are cast without a check, so a SubscriptionState paired with
                // storages that are not CarStorages fails with ClassCastException. The quote
                // branch below does the same with LicencePlateStorages.
                SubscriptionCardBuilder.buildSummaryCards(
                    storages as CarStorages,
                    subscriptionStorage,
                    phoneNumberFormatter,
                    context
                )
            }

            is SubscriptionQuoteState -> {
                SummaryBuilder.buildCards(
                    storages as LicencePlateStorages,
                    subscriptionStorage,
                    phoneNumberFormatter,
                    context
                )
            }

            is NorlaVelStorage -> {
                DetailsBuilder.buildSections(
                    storages, subscriptionStorage,
                    phoneNumberFormatter, context
                )
            }

            is SubscriptionMobileStorage -> {
                PlanDetailsBuilder.buildSections(
                    storages, subscriptionStorage,
                    phoneNumberFormatter, context
                )
            }

            else -> throw IllegalStateException("Not supported contract type")
        }
}
