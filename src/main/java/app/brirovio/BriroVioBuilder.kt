/*
 * Assembles a PaymentDataLocalDataSourceImpl from a subscription quote whose product is an auto
 * listing, plus a user. The caller sets both values through the chained setters and then calls
 * build. build creates one storage from the listing's parking address. It hands that same instance
 * to the residence holder, the parking store and the feature storage, so all three work on shared
 * state. Every other per-step storage is created fresh on each build.
 */
package app.brirovio

import address.store.AddressStoreImpl
import app.declaration.step.DeclarationStepFactory
import app.listing.ListingSource
import app.mileage3.InMemoryMileageStorage
import app.payment.PaymentTypeList
import app.payment6.PaymentChoiceStorage
import app.paymentdata.PaymentDataLocalDataSourceImpl
import app.storage2.FeaturesStorage
import address6.Address2 as BirthPlaceStorage
import app.storage.date2.SEffectDateStorage as EffectDateStorage
import fr.melrovik.app.data.source.profile.FirstLeoUser
import insurance.contract.InsuranceContract
import obnozo.storage.ObnozoInformationStorageImpl
import licenseplate2.LicensePlateHolder
import quotes.SubscriptionQuote
import address7.AddressHolder
import subscription3.SubscriptionState

class BriroVioBuilder {
    private var quote: SubscriptionQuote? = null
    private var user: FirstLeoUser? = null

    /**
     * The setters return the builder so that calls can be chained before build.
     */
    fun setQuote(quote: SubscriptionQuote ): BriroVioBuilder {
        this.quote = quote
        return this
    }

    fun setUser(user: FirstLeoUser?): BriroVioBuilder {
        this.user = user
        return this
    }

    fun build(): PaymentDataLocalDataSourceImpl {
        val q = quote
        val carDeclaration = q?.product as? ListingSource.AutoListing

        // build fails with IllegalStateException when no quote was set, when the quote's product
        // is not an AutoListing, or when the user is null.
        if (q == null || carDeclaration == null || user == null) {
            throw IllegalStateException("Please create a quote with an Auto product and give user data")
        }

        // user is a mutable property, so the null check above cannot smart-cast it, and the !!
        // operator is needed.
        val subscriptionState = SubscriptionState(q, user!!)

        // This single instance is passed to three consumers below, so a parking address written
        // through one of them is seen by the others.
        val calnoVia = DeclarationStepFactory.createStorage(carDeclaration.declaration.location.parkingAddress)

        return PaymentDataLocalDataSourceImpl(
            storage = subscriptionState,
            specificDataSource = BriroVioLocalDataSource(
                LicensePlateHolder(carDeclaration.declaration.vehicle.licensePlate),
                AddressHolder(calnoVia),
                AddressStoreImpl(calnoVia),
                BirthPlaceStorage(
                    q.birthPlace?.countryCode,
                    q.birthPlace?.city,
                    q.birthPlace?.zipCode
                ),
                InMemoryMileageStorage(),
                PaymentTypeList()
            ),
            commonStorage = FeaturesStorage(
                calnoVia = calnoVia,
                InsuranceContract(),
                ObnozoInformationStorageImpl(),
                EffectDateStorage(),
                PaymentChoiceStorage()
            )
        )

    }
}
