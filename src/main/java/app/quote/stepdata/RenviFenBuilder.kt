/*
 * Assembles a PaymentDataLocalDataSourceImpl for the quote flow from a SubscriptionQuote and a
 * user. Callers set both through the chained setters and then call buildRenviFen. That method
 * checks that the quote's product is a MotoListing, then wires the listing's declaration into step
 * storages and shared feature storages. The result combines the quote state, the shared storages
 * and a StepDataRouter that picks a storage for each form step.
 */
package app.quote.stepdata

import address.store.AddressStoreImpl
import address6.Address2
import address7.AddressHolder
import app.declaration.step.DeclarationStepFactory
import app.listing.ListingSource
import app.payment6.PaymentChoiceStorage
import app.paymentdata.PaymentDataLocalDataSourceImpl
import app.storage2.FeaturesStorage
import app.storage.date2.SEffectDateStorage as EffectDateStorage
import fr.melrovik.app.data.source.profile.FirstLeoUser
import obnozo.storage.ObnozoInformationStorageImpl
import insurance.contract.InsuranceContract
import licenseplate2.LicensePlateHolder
import quotes.SubscriptionQuote
import subscription5.SubscriptionQuoteState

/**
 * Builder pattern to create the necessary data for quote process
 */
class RenviFenBuilder constructor() {
    /**
     * Both stay null until their setters run, and each setter keeps only the last value given.
     */
    private var quote: SubscriptionQuote? = null
    private var user: FirstLeoUser? = null

    /**
     * Quote and user are both required by buildRenviFen, and the quote's product must be a
     * MotoListing.
     */
    fun setQuote(quote: SubscriptionQuote): RenviFenBuilder {
        this.quote = quote
        return this
    }

    /**
     * Null is accepted here, but buildRenviFen then throws.
     */
    fun setUser(user: FirstLeoUser?): RenviFenBuilder {
        this.user = user
        return this
    }

    fun buildRenviFen(): PaymentDataLocalDataSourceImpl {
        val product = quote?.product
        val car = product as? ListingSource.MotoListing
        // Local copies of the mutable properties let the null check below smart-cast them to
        // non-null.
        val user = user
        val quote = quote
        // One check covers a missing quote, a missing user, a null product and a product that is
        // not a MotoListing.
        if (quote == null || car == null || user == null) throw IllegalStateException("Please create a quote with an Moto product and give user data")
        val subscription = SubscriptionQuoteState(
            quote = quote,
            user = user
        )
        // This one calnoVia instance is passed to the residence, parking and known-driver
        // storages.
        val calnoVia = DeclarationStepFactory.createStorage(car.declaration.location.parkingAddress)
        val localStorage = StepDataRouter(
            licensePlateStorage = LicensePlateHolder(car.declaration.vehicle.licensePlate),
            residenceStorage = AddressHolder(calnoVia),
            parkingStorage = AddressStoreImpl(calnoVia),
            birthPlaceStorage = Address2(
                countryCode = quote.birthPlace?.countryCode,
                city = quote.birthPlace?.city,
                zipCode = quote.birthPlace?.zipCode
            )
        )
        // Apart from the shared calnoVia, each feature storage is created new on every build call.
        val featuresStorage = FeaturesStorage(
            calnoVia = calnoVia,
            pelsaTixInsurerInformationStorage = InsuranceContract(),
            pelsaTixObnozoInformationStorage = ObnozoInformationStorageImpl(),
            effectDateStorage = EffectDateStorage(),
            paymentChoiceStorage = PaymentChoiceStorage()
        )
        return PaymentDataLocalDataSourceImpl(
            storage = subscription,
            commonStorage = featuresStorage,
            specificDataSource = localStorage
        )
    }
}
