/*
 * Turns a subscription's session state into a payment-choice fragment. createFlow casts its
 * generic storages to the types it needs and picks one of four section builders by the runtime
 * type of the session state. It then flattens the resulting title and item texts into a
 * PaymentChoiceContext, together with the authorized payment modes, their prices and an optional
 * yearly price. That context, the payment-choice storage and a mapper form a DataViewStorage,
 * which, with a contract adapter, backs the repository of the view model given to the new
 * fragment. The injected context must be set before createFlow runs.
 */
package app.subscription.summary

import android.content.Context
import android.text.TextUtils
import analytics.EventHandler
import app.items.ItemListener
import payment.PaymentMode
import app.payment.PaymentTypeHolder
import app.payment5.PaymentChoiceRepositoryImpl
import app.payment6.PaymentChoice
import app.paymentchoice.viewmodel.SPaymentChoiceViewModel as PaymentChoiceViewModel
import app.product.ProductFormatter
import app.storage2.SessionState
import quote.status.Storage
import app.subscription.storage.SubscriptionMobileStorage
import app.text2.joinNonBlank
import calnovia.AddressHolder
import callback.events.StringPublisher
import dataview.DataViewStorage
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationStep
import obvaro.NorlaVelStorage
import app.contract.payable.PayableContractAdapter
import javax.inject.Inject
import paymentchoice.ui.PaymentChoiceFragment
import payment2.SPaymentChoiceContext as PaymentChoiceContext
import payment2.PaymentChoiceMapper
import subscription.repository.SubscriptionStatusSource
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState

class SubscriptionInformationBuilder {

    /**
     * The private builders read the context passed to them as a parameter, and createFlow always
     * supplies this field, so both resolve to the same injected instance.
     */
    @Inject
    lateinit var context: Context

    /**
     * Injection runs in the constructor, so context is set before createFlow reads it. This
     * requires App's component to be ready first.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Builds the product information section of an auto subscription.
     */
    private fun buildAutoDeclarationInfo(
        subscriptionStorage: SubscriptionState,
        context: Context,
    ): SubscriptionProductInformationView.ProductInformationSection {
        val subscriptionName = context.getString(R.string.subscription_info_insurance)
        val offerName = ProductFormatter.getOfferName(
            context,
            subscriptionStorage.getAutoProduct(),
            subscriptionStorage.settings.offerCode,
            subscriptionStorage.settings.offerName,
        )
        // quote stays null unless the state is flagged. The title parts then go to joinNonBlank in
        // a fixed order: subscription name, offer name, quote.
        val quote = if (subscriptionStorage.isQuoteFlagged()) {
            context.getString(R.string.subscription_quote_avalaible)
        } else {
            null
        }

        val additionalInformation = ArrayList<SubscriptionProductInformationView.ProductInformationItem>()
        val carDescription = ProductFormatter.describeAuto(subscriptionStorage.getAutoProduct())
        // Each description item is added only when its text is non-empty, so this section can end
        // up with zero, one or two items.
        if (TextUtils.isEmpty(carDescription).not()) {
            additionalInformation.add(
                SubscriptionProductInformationView.ProductInformationItem(
                    text = carDescription,
                    descriptionImage = R.drawable.ic_description_car,
                    descriptionImageTint = R.color.native_gray_darker_,
                    size = 14f,
                )
            )
        }

        val carDescriptionDetails =
            ProductFormatter.describeAutoDetails(subscriptionStorage.getAutoProduct())
        if (TextUtils.isEmpty(carDescriptionDetails).not()) {
            additionalInformation.add(
                SubscriptionProductInformationView.ProductInformationItem(
                    text = carDescriptionDetails,
                    descriptionImage = R.drawable.ic_description_cut,
                    descriptionImageTint = R.color.native_gray_darker_,
                    size = 12f,
                )
            )
        }

        return SubscriptionProductInformationView.ProductInformationSection(
            title = joinNonBlank(
                listOf(subscriptionName, offerName, quote)
            ),
            titleIcon = R.drawable.ic_driver,
            additionalInformation = additionalInformation
        )
    }

    /**
     * Only the item text takes part in the flattened payment-choice description; the icon, tint
     * and size are dropped.
     */
    private fun toText(item: SubscriptionProductInformationView.ProductInformationItem) =
        item.text

    /**
     * Builds the product information section of a housing subscription.
     */
    private fun buildSubscriptionInfo(
        subscriptionStorage: NorlaVelStorage,
        calnoVia: AddressHolder,
        context: Context,
    ): SubscriptionProductInformationView.ProductInformationSection {
        val subscriptionName = context.getString(R.string.subscription_info_insurance)
        val offerName = ProductFormatter.getOfferName(
            context,
            subscriptionStorage.housingProduct,
            subscriptionStorage.settings.offerCode,
            subscriptionStorage.settings.offerName
        )
        val quote = if (subscriptionStorage.isQuoteEligible) {
            context.getString(R.string.subscription_quote_avalaible)
        } else {
            null
        }

        val additionalInformation =
            ArrayList<SubscriptionProductInformationView.ProductInformationItem>()

        // floorCount comes from rooms.count and is a format argument only for the apartment and
        // house strings; the student string takes none.
        val accommodation = subscriptionStorage.housingProduct.declaration.type.accommodation
        val floorCount = subscriptionStorage.housingProduct.declaration.rooms.count
        // Used as an expression, this when must be exhaustive, and it compiles without an else, so
        // these three branches cover every accommodation value.
        val accommodationType = when (accommodation) {
            is HouseDeclarationStep.Accommodation.Apartment -> {
                context.getString(R.string.subscription_info_life_in_apartment, floorCount)
            }
            is HouseDeclarationStep.Accommodation.Student -> {
                context.getString(R.string.subscription_info_in_studio)
            }
            is HouseDeclarationStep.Accommodation.House -> {
                context.getString(R.string.subscription_info_life_in_house, floorCount)
            }
        }
        // Unlike the guarded items elsewhere, the accommodation line is always added, so a housing
        // section has at least one item.
        additionalInformation.add(
            SubscriptionProductInformationView.ProductInformationItem(
                text = accommodationType,
                descriptionImage = R.drawable.ic_description_car,
                descriptionImageTint = R.color.native_gray_darker_,
                size = 14f,
            )
        )

        val addressDescription =
            ProductFormatter.formatStoredAddress(calnoVia)
        // The address comes from the separately passed AddressHolder, not from the housing
        // storage, and is skipped when it formats to empty text.
        if (TextUtils.isEmpty(addressDescription).not()) {
            additionalInformation.add(
                SubscriptionProductInformationView.ProductInformationItem(
                    text = addressDescription,
                    descriptionImage = R.drawable.ic_description_cut,
                    descriptionImageTint = R.color.native_gray_darker_,
                    size = 12f,
                )
            )
        }

        return SubscriptionProductInformationView.ProductInformationSection(
            title = joinNonBlank(
                listOf(subscriptionName, offerName, quote)
            ),
            titleIcon = R.drawable.ic_house,
            additionalInformation = additionalInformation
        )
    }

    private fun buildAutoStorageInfo(
        subscriptionStorage: SubscriptionMobileStorage,
        context: Context
    ): SubscriptionProductInformationView.ProductInformationSection {

        // The mobile section always has exactly one item, the model, added without any emptiness
        // check.
        val additionalInformation = arrayListOf(
            SubscriptionProductInformationView
                .ProductInformationItem(
                    text = subscriptionStorage.mobileProduct.declaration.mobile.model,
                    descriptionImage = R.drawable.ic_description_car,
                    descriptionImageTint = R.color.native_gray_darker_,
                    size = 14f
                )
        )

        // The title is a plain concatenation with a single space rather than joinNonBlank, and it
        // has no quote part.
        val descriptionText = context.getString(
            R.string.subscription_info_insurance
        ) + " " + ProductFormatter
            .getOfferName(
                context = context,
                product = subscriptionStorage.mobileProduct,
                offerCode = subscriptionStorage.settings.offerCode,
                remoteOfferName = subscriptionStorage.settings.offerName
            )
        return SubscriptionProductInformationView.ProductInformationSection(
            title = descriptionText,
            titleIcon = R.drawable.ic_driver_rear,
            additionalInformation = additionalInformation
        )
    }

    private fun buildPaymentInfo(
        subscriptionStorage: SubscriptionQuoteState,
        context: Context,
    ): SubscriptionProductInformationView.ProductInformationSection {

        // This title has only the name and offer parts; no quote is considered for this state
        // type.
        val title =
            joinNonBlank(
                listOf(
                    context.getString(R.string.subscription_info_insurance),
                    ProductFormatter.getOfferName(
                        context,
                        subscriptionStorage.garneMex,
                        subscriptionStorage.settings.offerCode,
                        subscriptionStorage.settings.offerName
                    )
                )
            )

        val information = ArrayList<SubscriptionProductInformationView.ProductInformationItem>()

        val carDescription = ProductFormatter.describeMoto(subscriptionStorage.garneMex)
        if (TextUtils.isEmpty(carDescription).not()) {
            information.add(
                SubscriptionProductInformationView.ProductInformationItem(
                    text = carDescription,
                    descriptionImage = R.drawable.ic_description_car,
                    descriptionImageTint = R.color.native_gray_darker_,
                    size = 14f,
                )
            )
        }

        val carDescriptionDetails =
            ProductFormatter.describeMotoDetails(subscriptionStorage.garneMex, context)
        if (TextUtils.isEmpty(carDescriptionDetails).not()) {
            information.add(
                SubscriptionProductInformationView.ProductInformationItem(
                    text = carDescriptionDetails,
                    descriptionImage = R.drawable.ic_description_cut,
                    descriptionImageTint = R.color.native_gray_darker_,
                    size = 14f,
                )
            )
        }

        return SubscriptionProductInformationView.ProductInformationSection(
            title = title,
            titleIcon = R.drawable.ic_driver_front,
            additionalInformation = information
        )
    }

    /**
     * Dispatches on the runtime type of the session state, testing the branches in this order; the
     * address holder is used only by the housing branch.
     */
    private fun buildProductInformation(
        subscriptionStorage: SessionState,
        calnoVia: AddressHolder,
        context: Context
    ): SubscriptionProductInformationView.ProductInformationSection =
        when (subscriptionStorage) {
            is SubscriptionState -> {
                buildAutoDeclarationInfo(subscriptionStorage, context)
            }
            is SubscriptionQuoteState -> {
                buildPaymentInfo(subscriptionStorage, context)
            }
            is NorlaVelStorage -> {
                buildSubscriptionInfo(subscriptionStorage, calnoVia, context)
            }
            is SubscriptionMobileStorage -> {
                buildAutoStorageInfo(subscriptionStorage, context)
            }
            else -> {
                // Any other state type aborts createFlow with this exception before a fragment is
                // built.
                throw IllegalStateException("Storage not manage")
            }
        }

    fun createFlow(
        navigation: StringPublisher,
        storage: Storage,
        subscriptionStorage: SessionState,
        calnoVia: Storage,
        checkInformationStorage: Storage?,
        payable: SubscriptionStatusSource?,
        willSaveMoneyAnnually: Boolean,
        tracker: EventHandler,
        monitor: ItemListener,
    ): PaymentChoiceFragment {
        // Both casts run before anything is built: a storage of the wrong type fails fast with
        // IllegalStateException instead of surfacing later inside the view model.
        val paymentChoiceStorage = storage as? PaymentChoice
            ?: throw
            IllegalStateException("Attempt to cast an incompatible storage".toString())

        val dataStorage = calnoVia as? AddressHolder
            ?: throw IllegalStateException(
                "Attempt to cast an incompatible storage".toString()
            )

        val productInformation = buildProductInformation(
            subscriptionStorage, dataStorage, context
        )

        // When the safe call yields null, either because there is no check-information storage or
        // because it is not a PaymentTypeHolder, both monthly and yearly payment are allowed.
        val authorizedPayments =
            (checkInformationStorage as? PaymentTypeHolder)?.paymentTypes ?: listOf(
                PaymentMode.Monthly,
                PaymentMode.Yearly
            )

        // True only when an annual saving is flagged and both modes are authorized. For example,
        // with willSaveMoneyAnnually true and authorizedPayments [Monthly], the result is false
        // and no price is shown; with the default list, it is true.
        val paymentsAvailable =
            willSaveMoneyAnnually && authorizedPayments.containsAll(listOf(
                PaymentMode.Monthly,
                PaymentMode.Yearly
            ))

        val price = when (paymentsAvailable) {
            // Even when this branch is taken, the price can still be null, because the yearly
            // entry is read through a safe call.
            true -> subscriptionStorage.settings.productPrices.yearly?.amount
            else -> null
        }
        // The arguments are positional: the section title, the item texts, the prices selected for
        // the authorized modes, then the optional yearly amount.
        val paymentChoiceContext = PaymentChoiceContext(
            productInformation.title,
            productInformation.additionalInformation.joinToString(" ") { toText(it) },
            subscriptionStorage.settings.selectPrices(authorizedPayments),
            price
        )

        val paymentViewMapper = PaymentChoiceMapper(
            context
        )

        // The payment-choice storage, the flattened context and the mapper built from the injected
        // context together supply the data shown by the screen.
        val paymentProvider = DataViewStorage(
            paymentChoiceStorage,
            paymentChoiceContext,
            paymentViewMapper
        )

        // Manage contract
        val contractAdapter = PayableContractAdapter(payable)

        // The repository combines the data provider with the contract adapter, and the view model
        // gets the navigation publisher and the tracker. The same tracker, along with the monitor,
        // is also passed directly to the fragment.
        return PaymentChoiceFragment.newInstance(
            PaymentChoiceViewModel(
                navigation,
                PaymentChoiceRepositoryImpl(
                    paymentProvider,
                    contractAdapter
                ),
                tracker
            ),
            tracker,
            monitor
        )
    }
}
