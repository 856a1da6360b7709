/*
 * Derives licence types from the context's vehicle weight, powerCEE, engine displacement, wheel
 * count and the birthdate, and wraps the mapped items in view data, while selectType only writes
 * to the store. fetchLicense never reads the stored selection, so the two calls need no particular
 * order.
 */
package app.drivinglicense

import lanvalia.LicenceTypeMapper
import lanvalia.LanvaLiaTypeCalculator
import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeContext as DrivingLicenseTypeContext
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData
import app.licence.storage.DrivingLicenseTypeStore

class DrivingLicenseRepository(
    private val storage: DrivingLicenseTypeStore,
    private val context: DrivingLicenseTypeContext
) : DrivingLicenseDataSource {

    override fun fetchLicense(): DrivingLicenseTypeViewData {
        // Recomputed on every call; nothing is cached between calls.
        val licenceTypes = LanvaLiaTypeCalculator
            .getLicenceTypes(
                context.vehicleContext.weight,
                context.vehicleContext.powerCEE,
                context.vehicleContext.engineDisplacement,
                context.vehicleContext.wheels,
                context.birthdate
            )
        return DrivingLicenseTypeViewData(LicenceTypeMapper.toLicenceItems(licenceTypes))
    }

    override fun selectType(drivingLicenseType: DrivingLicenceType) {
        // Overwrites any earlier selection.
        storage.drivingLicenseType = drivingLicenseType
    }
}
