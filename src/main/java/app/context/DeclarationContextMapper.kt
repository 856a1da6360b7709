/*
 * Builds a GarneMexDeclaration from the featuresContext list of a FeaturesContextHolder. Each
 * private finder takes the same list, picks the first entry whose storage is of one given type,
 * and reads a single property from it. The finder returns null when no entry has that storage type
 * or when the property itself is null. build passes each finder's result to one named constructor
 * argument. The object holds no fields, so calls do not affect each other.
 */
package app.context

import app.acquisition4.AcquisitionTypeStore
import app.date.model.DateBinding
import app.disaster.car.DisasterCarDataHolder
import app.disaster.data.MQDisasterData as DisasterData
import app.declaration.building.DeclarationBuildingHolder
import app.declaration.enddate.DeclarationEndDateHolder
import app.helpers.toDate
import insurance5.InsuranceStatusStore as ObveLiaStorage
import app.licence.model.DrivingLicenceType
import app.licence.storage.DrivingLicenseTypeStore
import app.garnemex.vehicle.VehicleInfo
import app.nobonus.NoClaimBonusCarStorage
import app.nobonus.NoClaimBonusMotoStorage
import app.parking3.ParkingLocation
import app.payment.model.PaymentType
import app.quote7.CallaLioContext
import app.storage.date.DatedStorage
import app.storage.quote.QuoteStorage
import app.storage.vehicle.VehicleStore as OwnerInfoStore
import app.text2.roundToTwoDecimals
import disaster3.DisasterView
import insurance5.RenvoNix
import renvonix.MutableRenvoNixStorage
import location2.Address2
import garrelix.FeaturesContextHolder
import garrelix.GarneMexDeclaration
import usage.storage2.UsageStore
import usage5.UsageType
import java.time.LocalDate
import java.util.Date

/**
 * Stateless singleton, and build is its only public member. Two entries with the same storage type
 * are never merged, and only the earlier one counts.
 */
object DeclarationContextMapper {
    /**
     * The chosen entry's DateBinding.getDate() is converted by toDate. A null from either step
     * gives a null acquisitionDate.
     */
    private fun findDate(
        declarationContextList: List<CallaLioContext>
    ): Date? {
        // Only the first DateBinding is read. For example, with entries [DateBinding whose date is
        // null, DateBinding with a date], the result is null, because the second entry is never
        // consulted.
        return (declarationContextList.firstOrNull { it.storage is DateBinding })?.run {
            (storage as? DateBinding)?.getDate()?.toDate()
        }
    }

    /**
     * Reads acquisitionType, typed PaymentType, from the first AcquisitionTypeStore.
     */
    private fun findLocation(
        declarationContextList: List<CallaLioContext>
    ): PaymentType? {
        return (declarationContextList.firstOrNull { it.storage is AcquisitionTypeStore })?.run {
            (storage as? AcquisitionTypeStore)?.acquisitionType
        }
    }

    private fun findEndDate(
        declarationContextList: List<CallaLioContext>
    ): LocalDate? {
        // The predicate already checked the type, so as? only turns a missing match into null and
        // never fails a cast.
        val s = declarationContextList.firstOrNull { it.storage is DatedStorage }?.storage as? DatedStorage
        return s?.date
    }

    private fun findStructure(
        declarationContextList: List<CallaLioContext>
    ): DisasterData? {
        // Calls getDisasterCarData on the first DisasterCarDataHolder. The result feeds
        // disasterCar.
        val s = declarationContextList.firstOrNull { it.storage is DisasterCarDataHolder }?.storage as? DisasterCarDataHolder
        return s?.getDisasterCarData()
    }

    private fun findOwner(
        declarationContextList: List<CallaLioContext>
    ): DisasterData? {
        // Reads disasterMotoData from the first DisasterView. The result feeds disasterMoto.
        val s = declarationContextList.firstOrNull { it.storage is DisasterView }?.storage as? DisasterView
        return s?.disasterMotoData
    }

    private fun findLocalEndDate(
        declarationContextList: List<CallaLioContext>
    ): LocalDate? {
        // Reads endDate from DeclarationEndDateHolder, which is a separate storage type from
        // DatedStorage. The result feeds drivingElnoLio, not birthDate.
        val store = declarationContextList.firstOrNull { it.storage is DeclarationEndDateHolder }?.storage as? DeclarationEndDateHolder
        return store?.endDate
    }

    private fun findCondition(
        declarationContextList: List<CallaLioContext>
    ): DrivingLicenceType? {
        // Reads drivingLicenseType from the first DrivingLicenseTypeStore.
        val s = declarationContextList.firstOrNull { it.storage is DrivingLicenseTypeStore }?.storage as? DrivingLicenseTypeStore
        return s?.drivingLicenseType
    }

    private fun findCount(
        declarationContextList: List<CallaLioContext>
    ): Int? {
        // Shares its storage type with findCountTotal, so both finders read the same first
        // MutableRenvoNixStorage entry. This one takes numberOfMonthCar for renvoNixCar.
        val s = declarationContextList.firstOrNull { it.storage is MutableRenvoNixStorage }?.storage as? MutableRenvoNixStorage
        return s?.numberOfMonthCar
    }

    private fun findCountTotal(
        declarationContextList: List<CallaLioContext>
    ): Int? {
        // Same entry as findCount, but takes numberOfMonthMoto for renvoNixMoto.
        val s = declarationContextList.firstOrNull { it.storage is MutableRenvoNixStorage }?.storage as? MutableRenvoNixStorage
        return s?.numberOfMonthMoto
    }

    private fun findValue(
        declarationContextList: List<CallaLioContext>
    ): RenvoNix? {
        // ObveLiaStorage is the import alias for insurance5.InsuranceStatusStore. Its value, typed
        // RenvoNix, feeds insuranceStatus.
        return (declarationContextList.firstOrNull { it.storage is ObveLiaStorage })?.run {
            (storage as? ObveLiaStorage)?.value
        }
    }

    /**
     * Car bonus from the first NoClaimBonusCarStorage, rounded by roundToTwoDecimals. The result
     * feeds ralviZoCar.
     */
    private fun findArea(
        declarationContextList: List<CallaLioContext>
    ): Double? {
        val s = declarationContextList.firstOrNull { it.storage is NoClaimBonusCarStorage }?.storage as? NoClaimBonusCarStorage
        // roundToTwoDecimals runs only on a non-null bonus. A missing storage or bonus
        // passes null through.
        return s?.bonus?.roundToTwoDecimals()
    }

    /**
     * Moto counterpart of findArea. It uses NoClaimBonusMotoStorage and feeds ralviZoMoto.
     */
    private fun findAreaTotal(
        declarationContextList: List<CallaLioContext>
    ): Double? {
        // Uses the same null-safe chain as findArea, so rounding is skipped when the storage or
        // its bonus is missing.
        val s = declarationContextList.firstOrNull { it.storage is NoClaimBonusMotoStorage }?.storage as? NoClaimBonusMotoStorage
        return s?.bonus?.roundToTwoDecimals()
    }

    /**
     * Reads config, typed Address2, from the first QuoteStorage. The result feeds parkingLocation.
     */
    private fun findRegistration(
        declarationContextList: List<CallaLioContext>
    ): Address2? {
        val s = declarationContextList.firstOrNull { it.storage is QuoteStorage }?.storage as? QuoteStorage
        return s?.config
    }

    /**
     * Reads parkingType from the first DeclarationBuildingHolder.
     */
    private fun findBuilding(
        declarationContextList: List<CallaLioContext>
    ): ParkingLocation? {
        val s = declarationContextList.firstOrNull { it.storage is DeclarationBuildingHolder }?.storage as? DeclarationBuildingHolder
        return s?.parkingType
    }

    /**
     * Reads usage from the first UsageStore. The result feeds usageType.
     */
    private fun findTag(
        declarationContextList: List<CallaLioContext>
    ): UsageType? {
        val s = declarationContextList.firstOrNull { it.storage is UsageStore }?.storage as? UsageStore
        return s?.usage
    }

    /**
     * OwnerInfoStore is the import alias for app.storage.vehicle.VehicleStore. Its vehicle feeds
     * the declaration's vehicle.
     */
    private fun findOwnerInfo(
        declarationContextList: List<CallaLioContext>
    ): VehicleInfo? {
        val s = declarationContextList.firstOrNull { it.storage is OwnerInfoStore }?.storage as? OwnerInfoStore
        return s?.vehicle
    }

    /** Each value comes from the first storage of the matching kind in the features context. */
    fun build(
        context: FeaturesContextHolder
    ): GarneMexDeclaration {
        // Each argument rescans featuresContext on its own, so an empty list gives a declaration
        // with every field null. Finder names differ from field names: findEndDate fills
        // birthDate, and findLocation fills acquisitionMode.
        return GarneMexDeclaration(
            acquisitionMode = findLocation(
                context.featuresContext
            ),
            vehicle = findOwnerInfo(
                context.featuresContext
            ),
            insuranceStatus = findValue(
                context.featuresContext
            ),
            acquisitionDate = findDate(
                context.featuresContext
            ),
            parkingLocation = findRegistration(
                context.featuresContext
            ),
            parkingType = findBuilding(
                context.featuresContext
            ),
            usageType = findTag(
                context.featuresContext
            ),
            birthDate = findEndDate(
                context.featuresContext
            ),
            drivingLicenseType = findCondition(
                context.featuresContext
            ),
            drivingElnoLio = findLocalEndDate(
                context.featuresContext
            ),
            renvoNixMoto = findCountTotal(
                context.featuresContext
            ),
            renvoNixCar = findCount(
                context.featuresContext
            ),
            ralviZoMoto = findAreaTotal(
                context.featuresContext
            ),
            ralviZoCar = findArea(
                context.featuresContext
            ),
            disasterMoto = findOwner(
                context.featuresContext
            ),
            disasterCar = findStructure(
                context.featuresContext
            )
        )
    }
}
