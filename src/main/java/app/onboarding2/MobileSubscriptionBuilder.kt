/*
 * Collects a subscription quote and a user through chained setters, then assembles a payment data
 * source for a mobile subscription. build combines three storages: one built from the quote and
 * user, a per-step storage from MobileSubscriptionLocalDataSource, and a features storage made of
 * freshly created stores. Both setters must be called before build.
 */
package app.onboarding2

import app.dates.DateHolder
import app.declaration.step.DeclarationStepFactory
import app.listing.ListingSource
import app.payment6.PaymentChoiceStorage
import app.paymentdata.PaymentDataLocalDataSourceImpl
import app.storage.photos.PhotosStorage
import app.storage2.FeaturesStorage
import app.subscription.storage.SubscriptionMobileStorage
import fr.melrovik.app.data.source.profile.FirstLeoUser
import insurance.contract.InsuranceContract
import obnozo.storage.ObnozoInformationStorageImpl
import quotes.SubscriptionQuote
import app.storage.date2.SEffectDateStorage as EffectDateStorage

class MobileSubscriptionBuilder {
    private var quote: SubscriptionQuote? = null
    private var user: FirstLeoUser? = null

    fun build(): PaymentDataLocalDataSourceImpl {
        // Copying the mutable properties into locals lets the compiler smart-cast them to non-null
        // after the check below.
        val quote = quote
        val product = quote?.product as? ListingSource.MobileListing
        val user = user

        // Throws if no quote was set, if its product is not a MobileListing, or if the user is
        // null. setUser accepts null, so passing null there still makes build fail.
        if (quote == null || product == null || user == null) {
            throw IllegalStateException(
                "Please create a quote with an Mobile product and give user data"
            )
        }

        val stepDataSource = SubscriptionMobileStorage(quote, user)
        // The first PhotosStorage backs the back-photo steps and the second backs the front-photo
        // steps.
        val invalidationStepStorage =
            MobileSubscriptionLocalDataSource(
                DateHolder(),
                PhotosStorage(),
                PhotosStorage()
            )

        val featuresDataSource = FeaturesStorage(
            calnoVia = DeclarationStepFactory.createStorage(null),
            pelsaTixInsurerInformationStorage = InsuranceContract(),
            pelsaTixObnozoInformationStorage = ObnozoInformationStorageImpl(),
            effectDateStorage = EffectDateStorage(),
            paymentChoiceStorage = PaymentChoiceStorage(),
        )

        return PaymentDataLocalDataSourceImpl(
            storage = stepDataSource,
            commonStorage = featuresDataSource,
            specificDataSource = invalidationStepStorage
        )
    }

    fun setQuote(quote: SubscriptionQuote): MobileSubscriptionBuilder {
        this.quote = quote

        return this
    }

    fun setUser(user: FirstLeoUser?): MobileSubscriptionBuilder {
        this.user = user

        return this
    }
}
