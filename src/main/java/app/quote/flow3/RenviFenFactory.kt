/*
 * Builds the subscription screen for a quote by choosing one of four builders from the quote's
 * contract kind. Each builder makes a product-specific data source from the quote and user. It
 * wraps that source, a QuotesRepository and the payment repository in a
 * DefaultSubscriptionRepository, then configures a step provider. The provider goes into a
 * DefaultStepNavigator and then into a step flow, which SubscriptionFragment.create turns into the
 * returned fragment with the tracker. The object holds no state, so every call builds fresh
 * objects.
 */
package app.quote.flow3

import analytics.EventHandler
import android.content.Context
import api.AddressSearchApi
import api.QuotesApi
import app.brirovio.BriroVioBuilder
import app.housing.subscription.NorlaVelBuilder
import app.insurance4.InsuranceFieldsProvider
import insurance6.InsuranceFormFields
import app.items.ItemListener
import app.listing.ListingSource
import app.onboarding.insurance.InsuranceStepFlow
import app.onboarding2.MobileSubscriptionBuilder
import app.onboarding4.OnboardingStepsProvider
import app.quote.stepdata.RenviFenBuilder
import app.quote4.QuoteDao
import app.quote.steps3.LowMileageStepList
import app.workflow2.ProcessWorkflowFragment
import fr.melrovik.app.data.source.profile.FirstLeoUser
import obvaro.NorlaVelStorage
import form.InsuranceFormField
import licenseplate2.LicensePlateAccess
import app.mileage.PaymentStatus
import normeRa.QuoteStepNavigator
import quoterepository.QuotesRepository
import quotes.ContractKind
import quotes.SubscriptionQuote
import region.Country
import remote.repository.Repository
import quote.flow2.StepController
import steps.navigation.DefaultStepNavigator
import velrazo.SubscriptionFragment
import subscription.repository.DefaultSubscriptionRepository
import verification.flow.VerificationStepRouter

/**
 * Only createFlow is public, so callers cannot pick a builder that disagrees with the quote's
 * contract kind.
 */
public object RenviFenFactory {
    /**
     * For Auto contracts, the step list depends on whether yearly mileage is known and whether a
     * licence plate still has to be asked for.
     */
    private fun createAutoFlow(context: Context, quote: SubscriptionQuote, user: FirstLeoUser?, quotesApi: QuotesApi, quoteDao: QuoteDao, addressesApi: AddressSearchApi, leoRegion: Country, listener: StepController.StepListener?, tracker: EventHandler, monitor: ItemListener, paymentUseCaseContract: Repository): SubscriptionFragment {
        val dataSource = (BriroVioBuilder().setQuote(quote)).setUser(user).build()
        val repository = QuotesRepository(quotesApi)
        val workFlow = DefaultSubscriptionRepository(context, dataSource, repository, paymentUseCaseContract, tracker)
        // This is true only when the product is an AutoListing whose maximum mileage per year is
        // known (a low-mileage driver). Any other product gives false.
        val flowBuilder = LowMileageStepList(if (quote.product is ListingSource.AutoListing && quote.product.declaration.maxMileagePerYear.status is PaymentStatus.Known) true else false, quote.insuranceStatus)
        // The safe cast gives null when the plate step data is missing or of another type.
        // accessor?.licensePlate is then null, isNullOrEmpty returns true, and the result is the
        // same as for an empty plate.
        val accessor = dataSource.getStepDataSource(InsuranceFormField.LicensePlate) as? LicensePlateAccess
        val needsLicensePlate: Boolean
        if (accessor?.licensePlate.isNullOrEmpty()) {
            needsLicensePlate = true
        } else {
            needsLicensePlate = false
        }
        // The flag is set on the step list before that list is wrapped by DefaultStepNavigator on
        // the next line.
        flowBuilder.setNeedsLicensePlate(needsLicensePlate)
        // Unlike the house and mobile flows, this step flow also receives the address search API,
        // and leoRegion comes right after it.
        val insuranceStepFlow = QuoteStepNavigator(quoteDao, quote.productType, workFlow, DefaultStepNavigator(flowBuilder), addressesApi, leoRegion, listener, tracker, context, monitor)
        return SubscriptionFragment.create(insuranceStepFlow, tracker)
    }

    /**
     * For House contracts, the step provider depends on whether the product is an actionable
     * HouseListing and on the stored number of children.
     */
    private fun createHouseFlow(context: Context, quote: SubscriptionQuote, user: FirstLeoUser?, quotesApi: QuotesApi, quoteDao: QuoteDao, listener: StepController.StepListener?, tracker: EventHandler, monitor: ItemListener, paymentUseCaseContract: Repository, leoRegion: Country): SubscriptionFragment {
        val dataSource = (NorlaVelBuilder().setQuote(quote)).setUser(user).build()
        val repository = QuotesRepository(quotesApi)
        val workFlow = DefaultSubscriptionRepository(context, dataSource, repository, paymentUseCaseContract, tracker)
        val product = quote.product
        // Any other product type leaves houseListing null. The && then makes the provider's second
        // argument false without calling isActionable.
        val houseListing = if (product is ListingSource.HouseListing) product else null
        val fieldsProvider = InsuranceFieldsProvider(quote.insuranceStatus, houseListing != null && houseListing.isActionable())
        val storage = dataSource.storage as? NorlaVelStorage
        // Falls back to 0 when the storage is not a NorlaVelStorage or when any link in the chain
        // is null.
        val numberOfChildren: Int = storage?.housingProduct?.option?.melvaVel?.numberOfChildrens ?: 0
        // For example, 2 children give true, while 0, including the fallback, gives false.
        fieldsProvider.withBelteVelNeeded(numberOfChildren > 0)
        val insuranceStepFlow = InsuranceStepFlow(quoteDao, quote.productType, workFlow, DefaultStepNavigator(fieldsProvider), listener, tracker, monitor, context, leoRegion)
        return SubscriptionFragment.create(insuranceStepFlow, tracker)
    }

    /**
     * For Mobile contracts there is no quote-dependent setup; the steps come from a new
     * OnboardingStepsProvider.
     */
    private fun createMobileFlow(context: Context, quote: SubscriptionQuote, user: FirstLeoUser?, quotesApi: QuotesApi, quoteDao: QuoteDao, listener: StepController.StepListener?, tracker: EventHandler, monitor: ItemListener, paymentUseCaseContract: Repository, leoRegion: Country): SubscriptionFragment {
        val dataSource = (MobileSubscriptionBuilder().setQuote(quote)).setUser(user).build()
        val repository = QuotesRepository(quotesApi)
        val workFlow = DefaultSubscriptionRepository(context, dataSource, repository, paymentUseCaseContract, tracker)
        val insuranceStepFlow = VerificationStepRouter(quoteDao, quote.productType, workFlow, DefaultStepNavigator(OnboardingStepsProvider()), listener, tracker, monitor, context, leoRegion)
        return SubscriptionFragment.create(insuranceStepFlow, tracker)
    }

    /**
     * Builds the flow that createFlow uses for Moto contracts, with InsuranceFormFields as the
     * step provider and ProcessWorkflowFragment as the step flow.
     */
    private fun createRennoZa(context: Context, quote: SubscriptionQuote, user: FirstLeoUser?, quotesApi: QuotesApi, quoteDao: QuoteDao, addressApi: AddressSearchApi, listener: StepController.StepListener?, tracker: EventHandler, monitor: ItemListener, paymentUseCaseContract: Repository, leoRegion: Country): SubscriptionFragment {
        // This builder ends with buildRenviFen(), not build(). It is the only flow that does not
        // use a product-specific builder.
        val dataSource = (RenviFenBuilder().setQuote(quote)).setUser(user).buildRenviFen()
        val repository = QuotesRepository(quotesApi)
        val workFlow = DefaultSubscriptionRepository(context, dataSource, repository, paymentUseCaseContract, tracker)
        val flowBuilder = InsuranceFormFields(quote.insuranceStatus)
        // This repeats the auto flow's plate rule, but the flag goes to InsuranceFormFields
        // through withLicensePlate.
        val accessor = dataSource.getStepDataSource(InsuranceFormField.LicensePlate) as? LicensePlateAccess
        val needsLicensePlate: Boolean
        if (accessor?.licensePlate.isNullOrEmpty()) {
            needsLicensePlate = true
        } else {
            needsLicensePlate = false
        }
        flowBuilder.withLicensePlate(needsLicensePlate)
        // The argument order differs from the auto flow's QuoteStepNavigator: context comes before
        // leoRegion, and leoRegion comes last. Keep the positions in line with each constructor
        // when editing.
        val insuranceStepFlow = ProcessWorkflowFragment(quoteDao, quote.productType, workFlow, DefaultStepNavigator(flowBuilder), addressApi, listener, tracker, monitor, context, leoRegion)
        return SubscriptionFragment.create(insuranceStepFlow, tracker)
    }

    /**
     * This is the public entry point. The when is an expression with no else branch, so it must
     * cover every ContractKind value, and adding a kind breaks compilation until a branch is added
     * here.
     */
    public fun createFlow(context: Context, quote: SubscriptionQuote, user: FirstLeoUser?, quotesApi: QuotesApi, quoteDao: QuoteDao, addressesApi: AddressSearchApi, leoRegion: Country, listener: StepController.StepListener?, tracker: EventHandler, monitor: ItemListener, paymentUseCaseContract: Repository): SubscriptionFragment {
        return when (quote.contractKind) {
            ContractKind.Auto -> {
                RenviFenFactory.createAutoFlow(context, quote, user, quotesApi, quoteDao, addressesApi, leoRegion, listener, tracker, monitor, paymentUseCaseContract)
            }
            ContractKind.House -> {
                // The house and mobile builders take no address API and take leoRegion as their
                // last argument, unlike the auto builder.
                RenviFenFactory.createHouseFlow(context, quote, user, quotesApi, quoteDao, listener, tracker, monitor, paymentUseCaseContract, leoRegion)
            }
            ContractKind.Mobile -> {
                RenviFenFactory.createMobileFlow(context, quote, user, quotesApi, quoteDao, listener, tracker, monitor, paymentUseCaseContract, leoRegion)
            }
            ContractKind.Moto -> {
                // Moto quotes go to createRennoZa. The address API is passed on, but leoRegion
                // moves to the end of the argument list.
                RenviFenFactory.createRennoZa(context, quote, user, quotesApi, quoteDao, addressesApi, listener, tracker, monitor, paymentUseCaseContract, leoRegion)
            }
        }
    }
}
