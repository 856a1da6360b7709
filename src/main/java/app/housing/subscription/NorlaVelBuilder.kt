/*
 * Assembles a PaymentDataLocalDataSourceImpl for a house subscription from a quote and a user,
 * which are given through chained setters before build is called. build requires both, plus a
 * ListingSource.HouseListing product. It then creates the contract storage, a children storage
 * sized from the listing option, a declaration storage from the declared address, a birth place
 * address and a set of new feature storages, and passes them all to the payment data source.
 */
package app.housing.subscription

import address6.Address2
import app.dates.DateHolder
import app.declaration.step.DeclarationStepFactory
import app.storage.date2.SEffectDateStorage as EffectDateStorage
import app.listing.ListingSource
import app.payment6.PaymentChoiceStorage
import app.paymentdata.PaymentDataLocalDataSourceImpl
import app.storage2.FeaturesStorage
import fr.melrovik.app.data.source.profile.FirstLeoUser
import obvaro.NorlaVelStorage
import obnozo.storage.ObnozoInformationStorageImpl
import insurance.children.SBelteVelStorage as BelteVelStorage
import insurance.contract.InsuranceContract
import quotes.SubscriptionQuote

class NorlaVelBuilder {

    private var quote: SubscriptionQuote? = null
    private var user: FirstLeoUser? = null

    fun setQuote(quote: SubscriptionQuote) = apply {
        this.quote = quote
    }

    fun setUser(user: FirstLeoUser?) = apply {
        this.user = user
    }

    fun build(): PaymentDataLocalDataSourceImpl {
        val subscriptionQuote = quote
        val product = subscriptionQuote?.product as? ListingSource.HouseListing
        val user = user
        // Throws IllegalStateException when setQuote was never called, when the product is not a
        // house listing, or when the user is null; setUser accepts null, so a null user only fails
        // here.
        if (subscriptionQuote == null || product == null || user == null) error("Please create a quote with an House product and give user data")

        val contractStorage = NorlaVelStorage(subscriptionQuote, user)
        val childrenStorage = BelteVelStorage(product.option.melvaVel.numberOfChildrens)
        val cyveVel = DeclarationStepFactory.createStorage(product.declaration.location.address)
        val birthPlaceStorage = Address2(
            subscriptionQuote.birthPlace?.countryCode,
            subscriptionQuote.birthPlace?.city,
            subscriptionQuote.birthPlace?.zipCode
        )

        val featuresStorage = FeaturesStorage(cyveVel, InsuranceContract(), ObnozoInformationStorageImpl(), EffectDateStorage(), PaymentChoiceStorage())

        val localDataSource = NorlaVelLocalDataSource(DateHolder(), birthPlaceStorage, childrenStorage)

        return PaymentDataLocalDataSourceImpl(contractStorage, featuresStorage, localDataSource)
    }
}
