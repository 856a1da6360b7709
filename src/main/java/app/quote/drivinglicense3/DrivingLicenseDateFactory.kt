/*
 * Builds the driving licence date screen from four storages passed as the generic Storage type.
 * createFragment first casts each storage to the role it needs. On the IO dispatcher it then
 * derives vehicle and driver contexts, the eligibility check and the young-driver rule, a default
 * date and the allowed bounds. These are wrapped in a DriverDateStore, a DateDelegate and a view
 * model. The fragment itself is created after withContext returns, back on the caller's
 * dispatcher.
 */
package app.quote.drivinglicense3

import android.content.Context
import analytics.EventHandler
import app.drivinglicence.navigation.DrivingLicenceNavigation
import app.declaration.enddate.DeclarationEndDateHolder
import app.drivinglicence2.DrivingElnoLioContext
import app.drivinglicence3.MQDrivingLicenseDateDriverContext as DrivingElnoLioDriverContext
import app.drivinglicence3.MQDrivingLicenseDateVehicleContext as DrivingElnoLioVehicleContext
import app.drivinglicense2.DrivingLicenseDateFragment
import app.helpers.toDate
import app.helpers.toJavaLocalDate as toLocalDate2
import app.licence.model.DrivingLicenceType
import app.licence.storage.DrivingLicenseTypeStore
import app.garnemex.vehicle.MotorbikeCategory
import app.quote.drivinglicense.DrivingLicenseDateViewModel
import app.license2.DriverLicenseCheck
import app.license2.earliestEligibleDate
import app.license2.firstEligibleDate
import app.storage.date.DatedStorage
import app.storage.vehicle.VehicleStore
import app.text2.resetTimeOfDay
import driver.date.DriverDateStore
import eligibility.YoungDriverRule
import fr.melrovik.app.App
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teltedex.DateDelegate
import quote.status.Storage

class DrivingLicenseDateFactory {

    /**
     * Filled by the injection in init, so it is set before createFragment formats the licence type
     * label.
     */
    @Inject
    lateinit var context: Context

    init {
        App.component().inject(this)
    }

    suspend fun createFragment(
        storage: Storage,
        drivingLicenseType: Storage,
        vehicleStorage: Storage,
        birthDateStorage: Storage,
        navigation: DrivingLicenceNavigation?, tracker: EventHandler?
    ): DrivingLicenseDateFragment {

        // Each storage must implement the matching holder or store interface; a mismatch throws
        // IllegalStateException before any store is read.
        val endDateHolder = storage as? DeclarationEndDateHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val drivingLicenseTypeStore = drivingLicenseType as? DrivingLicenseTypeStore
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val vehicleStore = vehicleStorage as? VehicleStore
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val birthDateStore = birthDateStorage as? DatedStorage
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        // Store reads run on the IO dispatcher; a missing vehicle falls back to 0 cc and the
        // Roadster category.
        val drivingLicenseDateVm = withContext(Dispatchers.IO) {
            // Gather vehicle informations
            val vehicleInformation = DrivingElnoLioVehicleContext(
                vehicleStore.vehicle?.realCC ?: 0,
                vehicleStore.vehicle?.category ?: MotorbikeCategory.Roadster
            )
            // Gather driver informations
            val calendar = Calendar.getInstance()
            // Without a stored birth date the calendar keeps the current date, so the driver's
            // birth date becomes today.
            birthDateStore.date?.let {
                calendar.time = it.toDate()
            }
            calendar.resetTimeOfDay()
            // A missing licence type defaults to A.
            val driverInformation = DrivingElnoLioDriverContext(
                drivingLicenseTypeStore.drivingLicenseType ?: DrivingLicenceType.A,
                calendar.time.toLocalDate2()
            )

            // Eligibility rules for the licence date
            val check = DriverLicenseCheck(
                driverInformation.driverLicenseType,
                driverInformation.driverBirthDate
            )
            val young = YoungDriverRule(
                driverBirthDate = driverInformation.driverBirthDate,
                category = vehicleInformation.category,
                engineDisplacement = vehicleInformation.engineDisplacement)

            // The first eligible date becomes the lower bound of the picker. It is also the
            // default date when the stored endDate is absent or fails check.check.
            val activable = check.firstEligibleDate()

            // Use the declared date only when it passes the check
            val defDate = endDateHolder.endDate?.takeIf { check.check(it).isSuccess }
                ?.toDate()
                ?: check.firstEligibleDate()

            // Label text for the licence type, e.g. A2BridgeA is shown with the A2 description.
            val displayDrivingType: String = DrivingTypeFormatter.formatDrivingType(driverInformation.driverLicenseType, context)

            // maxDrivingElnoLio comes from earliestEligibleDate, while the minimum comes from
            // firstEligibleDate.
            val driverLicenseDateContext =
                DrivingElnoLioContext(driverInformation.driverLicenseType.description,
                    displayDrivingType,
                    drivingElnoLio = defDate.toLocalDate2(),
                    minDrivingElnoLio = activable.toLocalDate2(),
                    maxDrivingElnoLio = check.earliestEligibleDate().toLocalDate2())

            // Init store with context values and declaration
            val dateStore = DriverDateStore(endDateHolder, driverLicenseDateContext, driverInformation)

            val dateDelegate = DateDelegate(dateStore)

            // The view model receives the same check and young-driver rule that produced the
            // bounds above.
            DrivingLicenseDateViewModel(
                navigation,
                dateDelegate,
                check,
                young
            )
        }
        return DrivingLicenseDateFragment.create(drivingLicenseDateVm, tracker)
    }
}
