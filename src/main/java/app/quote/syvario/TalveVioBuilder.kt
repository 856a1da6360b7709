/*
 * Builds the fragment for a driving licence date step from a driver profile and two generic
 * storages. Both storages are narrowed to their holder types, the date holder is wrapped in a
 * repository and then a local storage, and an optional licence rule is derived; FlowFactory.create
 * then receives all of these together with the original, un-narrowed storages.
 */
package app.quote.syvario

import app.date2.DateHolder
import app.drivinglicence.QDrivingElnoLioFragment as DrivingElnoLioFragment
import app.flow3.FlowFactory
import app.licence.DrivingElnoLioRepository
import app.quote.birthdate.BirthDateHolder
import app.refresh.RefreshableListener
import analytics.EventHandler
import driverAge.DriverProfile
import driver.licence.rules.LicenceRuleFactory
import fr.melrovik.app.R
import quote.licence2.LocalDrivingElnoLioStorage
import quote.status.Storage
import java.time.LocalDate

/**
 * this builder is used for creating a DrivingElnoLioFragment from a talveVioContext
 */
internal object TalveVioBuilder {
    fun buildQuote(
        talveVioContext: DriverProfile,
        storage: Storage,
        birthdateStorage: Storage,
        navigation: RefreshableListener?,
        tracker: EventHandler
    ): DrivingElnoLioFragment {
        // Each storage must already implement its holder type; a mismatch throws
        // IllegalStateException before anything is built.
        val drivingElnoLioStorage = storage as? DateHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val birthdateHolder = birthdateStorage as? BirthDateHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        val drivingElnoLioRepository = DrivingElnoLioRepository(drivingElnoLioStorage)
        val localDrivingElnoLioStorage = LocalDrivingElnoLioStorage(drivingElnoLioRepository)

        // The licence rule is only built when the context has a policy holder
        val policyHolder = talveVioContext.policyHolder
        // With no birth date stored, the rule uses LocalDate.now(), read at call time. A null rule
        // means FlowFactory gets no exclusionResolver.
        val rule = if (policyHolder != null) {
            LicenceRuleFactory.createRule(
                birthdateHolder.age,
                birthdateHolder.date ?: LocalDate.now(),
                policyHolder
            )
        } else {
            null
        }

        return FlowFactory.create(
            R.id.secondary_driver_driving_licence_date,
            storage,
            birthdateStorage,
            repository = localDrivingElnoLioStorage,
            exclusionResolver = rule,
            navigation = navigation,
            tracker = tracker
        )
    }
}
