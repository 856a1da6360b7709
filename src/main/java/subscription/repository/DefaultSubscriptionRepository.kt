/*
 * Implements the subscription repository on top of a local payment data source and a remote
 * payment source. Plan, session storage and step state are read from the local source on each
 * access, and observeState fetches a payment intent for the current plan. recordPurchase marks the
 * local data complete and, for contracts not already paid, sends a purchase analytics event. That
 * event is built from the session settings, the prices, a label resolved by session type, and any
 * promo code.
 */
package subscription.repository

import form.InsuranceFormField
import io.reactivex.rxjava3.core.Single
import analytics.EventHandler
import android.content.Context
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.FurnishingLabelMapper
import app.housing2.PaymentProvider
import app.payment6.PaymentChoice
import app.paymentdata.PaymentDataLocalDataSource
import app.storage2.SessionState
import quote.status.Storage
import app.subscription.storage.SubscriptionMobileStorage
import app.text2.formatCurrency
import app.tracking2.TrackerEvent
import app.ixtador.PaymentIntent
import contract.view.ContractInfo
import house.declaration.SubscriptionHouseDeclarationStepType.Product.FurnishedProduct
import obvaro.NorlaVelStorage
import remote.repository.Repository
import pricing.ProductPrices
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState
import payment.remote.PaymentRemoteDataSource

/** Purchase facing repository providing contract info and payment state. */
internal data class DefaultSubscriptionRepository(
    private val context: Context,
    private val local: PaymentDataLocalDataSource,
    private val paymentRemote: PaymentRemoteDataSource,
    private val googlePayUseCase: Repository,
    private val tracker: EventHandler?
) : SubscriptionRepository {

    /**
     * This is a getter rather than a stored value, so createDataSource runs on every read and each
     * observeState call uses the plan as it is at that moment.
     */
    override val plan: ContractInfo get() = local.createDataSource()
    override val storage: SessionState get() = local.storage

    override fun getStepState(step: InsuranceFormField): Storage = local.getStepDataSource(step)

    override fun observeState(): Single<PaymentIntent> {
        return paymentRemote.fetchPaymentIntent(plan)
    }

    override fun recordPurchase(contractAlreadyPayed: Boolean, paymentType: PaymentProvider) {
        // Completion is marked on every call; tracking is skipped only when the contract was
        // already paid.
        local.markComplete()
        if (!contractAlreadyPayed) {
            sendTrackingEvent(paymentType)
        }
    }

    private fun sendTrackingEvent(paymentType: PaymentProvider) {
        // Storage is read once, so every parameter and the label come from the same session
        // snapshot.
        val storage = this.storage
        // The promo code is added only when the payment step state is a PaymentChoice with a
        // non-null code.
        val paymentState = getStepState(InsuranceFormField.PaymentChoice) as? PaymentChoice
        val promoCode = paymentState?.promoCode
        val params = mutableListOf<AnalyticsParam>()
        val code = storage.settings.offerCode.name
        val label = resolveLabel(storage)
        val prices: ProductPrices = storage.settings.productPrices
        // Payment type, code and label are always sent, and the label may be empty; the monthly
        // price, yearly price and promo code are added only when present.
        params += StringParam(AnalyticsKey.PaymentType, paymentType.value)
        params += StringParam(AnalyticsKey.Code, code)
        params += StringParam(AnalyticsKey.Label, label)
        prices.monthly?.let { monthly ->
            params += StringParam(AnalyticsKey.MonthlyPrice, monthly.amount.formatCurrency())
        }
        prices.yearly?.let { annual ->
            params += StringParam(AnalyticsKey.AnnualPrice, annual.amount.formatCurrency())
        }
        promoCode?.let { code ->
            params += StringParam(AnalyticsKey.PromoCode, code)
        }
        // With a null tracker, the parameters are built but no event is sent.
        tracker?.track(
            TrackerEvent.purchaseEvent(),
            *params.toTypedArray()
        )
    }

    private fun resolveLabel(storage: SessionState): String {
        // The label resource is chosen by the concrete session type; any other type gives null.
        val labelRes = when (storage) {
            is SubscriptionState -> FurnishingLabelMapper.labelForCode(storage.settings.offerCode.name)
            is NorlaVelStorage -> {
                // A product that is not a FurnishedProduct counts as not furnished.
                val isFurnished =
                    (storage.housingProduct.declaration.type.product as? FurnishedProduct)?.isFurnished
                        ?: false
                FurnishingLabelMapper.labelForFurnishedCode(storage.settings.offerCode.name, isFurnished)
            }
            is SubscriptionQuoteState -> FurnishingLabelMapper.labelForCodeCompat(storage.settings.offerCode.name)
            is SubscriptionMobileStorage -> FurnishingLabelMapper.defaultLabelRes(storage.settings.offerCode.name)
            else -> null
        }
        // The resource id is resolved through the context, and a null id becomes an empty label.
        return labelRes?.let(context::getString).orEmpty()
    }

    /**
     * Prints all five constructor values, including the context, under the SubscriptionRepository
     * name.
     */
    override fun toString(): String {
        return "SubscriptionRepository(context=" + context + ", local=" + local + ", paymentRemote=" + paymentRemote +
            ", googlePayUseCase=" + googlePayUseCase + ", tracker=" + tracker + ")"
    }
}
