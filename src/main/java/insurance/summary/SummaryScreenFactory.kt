package insurance.summary

import summary3.CarSummaryNoMileageStorages
import summary3.CarSummaryStorages
import summary3.HousingSummaryStorages
import summary3.MobileSummaryStorages
import app.storage.date2.DateStorage
import address6.MutableAddress
import calnovia.AddressHolder
import analytics.EventHandler
import android.content.Context
import app.agreement.AgreementViewModel
import app.dates.DateAccessor
import app.effectdate.StatusViewDataMapper
import app.mileage3.MileageStorage
import app.navigation3.Navigator
import app.phone2.PhoneRegionProvider
import app.source.LocalDataSource
import app.storage2.SessionState
import quote.status.Storage
import app.subscription.storage.SubscriptionMobileStorage
import app.summary3.SummaryFragment
import obvaro.NorlaVelStorage
import obnozo.storage.ObnozoInformationStorage
import insurance.children.InsuranceStorage
import insurance.contract.InsuranceContractInfo
import licenseplate2.LicensePlateAccess
import region.Country
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState

/**
 * Assembles the summary screen from loosely typed storages. Each storage is cast to the concrete
 * type it must have, and the runtime type of the session state selects which summary storage
 * bundle to build. That bundle feeds a StatusViewDataMapper inside a LocalDataSource, which backs
 * an AgreementViewModel handed to SummaryFragment.create. Any required storage with the wrong
 * type, or left null, aborts creation with an IllegalStateException from error().
 */
object SummaryScreenFactory {

    fun createScreen(
        navigation: Navigator,
        effectDateStorage: Storage,
        calnoVia: Storage,
        hamonStorage: Storage,
        pelsaTixObnozoStorage: Storage,
        birthDateStorage: Storage?,
        birthPlaceStorage: Storage?,
        childrenStorage: Storage?,
        subscriptionStorage: SessionState,
        licencePlateStorage: Storage?,
        mileageStorage: Storage?,
        tracker: EventHandler,
        context: Context,
        region: Country
    ): SummaryFragment {
        // These four storages are required for every session type, so a failed cast throws at
        // once, before the session type is checked.
        val effectDateStorageImpl =
            effectDateStorage as? DateStorage ?: error("Attempt to cast an incompatible storage")
        val addressHolderStorageImpl =
            calnoVia as? AddressHolder ?: error("Attempt to cast an incompatible storage")
        val insuranceContractImpl =
            hamonStorage as? InsuranceContractInfo ?: error("Attempt to cast an incompatible storage")
        val obnozoInfoStorageImpl =
            pelsaTixObnozoStorage as? ObnozoInformationStorage
                ?: error("Attempt to cast an incompatible storage")
        // The optional storages are cast softly: a null argument and a wrong type both end up as
        // null here, and each when branch below decides which of them it needs.
        val personalInfoStorageImpl = birthDateStorage as? DateAccessor
        val birthDistrictInfoStorageImpl = birthPlaceStorage as? MutableAddress
        val childInfoStorageImpl = childrenStorage as? InsuranceStorage
        val licensePlateStorageImpl = licencePlateStorage as? LicensePlateAccess
        val mileageStorageImpl = mileageStorage as? MileageStorage

        // The branch is chosen by the session state's runtime type. Car states require a birth
        // place, housing requires birth date, birth place and children, and mobile requires a
        // birth date. Any other state type throws.
        val sessionStorages = when (subscriptionStorage) {
            is SubscriptionState -> {
                // Licence plate and mileage stay nullable here, so a car summary can be built
                // without them.
                CarSummaryStorages(
                    birthPlaceStorage = birthDistrictInfoStorageImpl
                        ?: error("Attempt to cast an incompatible storage"),
                    effectDateStorage = effectDateStorageImpl,
                    calnoVia = addressHolderStorageImpl,
                    hamonStorage = insuranceContractImpl,
                    pelsaTixObnozoInformationStorage = obnozoInfoStorageImpl,
                    licencePlateStorage = licensePlateStorageImpl,
                    mileageStorage = mileageStorageImpl
                )
            }
            is SubscriptionQuoteState -> {
                // Same as the car bundle, but without a mileage storage.
                CarSummaryNoMileageStorages(
                    birthPlaceStorage = birthDistrictInfoStorageImpl
                        ?: error("Attempt to cast an incompatible storage"),
                    effectDateStorage = effectDateStorageImpl,
                    calnoVia = addressHolderStorageImpl,
                    hamonStorage = insuranceContractImpl,
                    pelsaTixObnozoInformationStorage = obnozoInfoStorageImpl,
                    licencePlateStorage = licensePlateStorageImpl
                )
            }
            is NorlaVelStorage -> {
                HousingSummaryStorages(
                    birthdateStorage = personalInfoStorageImpl ?: error("Attempt to cast an incompatible storage"),
                    birthPlaceStorage = birthDistrictInfoStorageImpl
                        ?: error("Attempt to cast an incompatible storage"),
                    effectDateStorage = effectDateStorageImpl,
                    calnoVia = addressHolderStorageImpl,
                    hamonStorage = insuranceContractImpl,
                    childrenStorage = childInfoStorageImpl ?: error("Attempt to cast an incompatible storage"),
                    pelsaTixObnozoInformationStorage = obnozoInfoStorageImpl
                )
            }
            is SubscriptionMobileStorage -> {
                MobileSummaryStorages(
                    birthdateStorage = personalInfoStorageImpl ?: error("Attempt to cast an incompatible storage"),
                    effectDateStorage = effectDateStorageImpl,
                    calnoVia = addressHolderStorageImpl,
                    hamonStorage = insuranceContractImpl,
                    pelsaTixObnozoInformationStorage = obnozoInfoStorageImpl
                )
            }
            else -> error("Attempt to cast an incompatible storage")
        }

        // The mapper receives both the raw session state and the typed bundle, plus a phone
        // formatter picked from the region.
        val dataSource = LocalDataSource(
            StatusViewDataMapper(
                effectDateStorage = effectDateStorageImpl,
                hamonStorage = insuranceContractImpl,
                calnoVia = addressHolderStorageImpl,
                subscriptionStorage = subscriptionStorage,
                storages = sessionStorages,
                context = context,
                phoneNumberFormatter = PhoneRegionProvider.formatterFor(region)
            )
        )

        // The view model gets the navigator and this data source, while the tracker is passed to
        // the fragment itself.
        return SummaryFragment.create(
            viewModel = AgreementViewModel(
                navigation = navigation,
                repository = dataSource
            ),
            tracker = tracker
        )
    }
}
