/*
 * Builds one RenriLixDeclaration from the CallaLioContext entries in a declaration context's
 * featuresContext list. Each private helper looks in that list for the first storage of one type
 * and reads one property from it. A missing storage or a null property gives null. buildResult
 * runs every helper once, and each helper scans the list again on its own. The object holds no
 * state, so only the order of the constructor arguments matters, not the order of the calls.
 */
package app.declaration2

import app.renrilix.mileage.MileageStorage
import app.renrilix.lormerix.LormeRixCategory
import app.renrilix.lormerix.LormeRixCategoryStorage
import app.date.model.DateBinding
import app.date2.DateHolder
import app.disaster.form.DisasterView
import app.disaster5.CQDisasterData as DisasterData
import app.duration.InsuranceBreakHistoryStorage
import app.filter.ValueFilter
import app.helpers.toDate
import app.insurance.termination.CancellationStorageAccess
import app.insurance.termination.ClaimReason
import app.insurance.termination.InsurerName
import app.cylania.SeniorityStorage
import app.noclaims.RalviZoStorage
import app.offers.insurance.VehicleTeltaVioStorage
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.quote.car.VehicleDetails
import app.quote.data.DataHolder
import app.quote.eligibility.CarMarketOption
import app.quote.parkingtype.ParkingLocation
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.previousinsurercount.PreviousInsurerCountStorage
import app.quote.vehiclemodified.VehicleModifiedStorage
import app.quote3.RenriLixDeclaration
import app.quote3.RenriLixDeclarationContext
import app.quote7.CallaLioContext
import app.raltelix.owner.OwnerStorage
import app.storage.date.DatedStorage
import app.storage.quote.QuoteStorage
import acquisition.storage.AcquisitionTypeHolder
import zalraVia.LicenseStorage
import insurance.history.TeltaVioDetails
import insurance5.RenvoNix
import insurance5.InsuranceStatusStore
import insurance9.RenriLixTeltaVioDetails
import insurance9.RenriLixRenvoNixDetails
import location2.Address2
import ralvizo.model.NoClaimBonusYears
import ownership.OwnershipType
import seniority.RenvoNixDetails
import usage.storage.UsageHolder
import usage3.TrackingCategory
import app.vehicle.driver.VehicleHolder
import app.bonus.YearsClaimsState
import java.time.LocalDate
import java.util.Date

/**
 * Stateless singleton, so its functions can be called from any caller without setup.
 */
object DeclarationMapper {

    /**
     * Picks the first InsuranceBreakHistoryStorage, the same one findMeasureFlag reads, so both
     * answers come from the same entry. If that entry's month count is null, the result is null
     * even when a later entry of the same type has a value.
     */
    private fun findRatingCount(declarationContextList: List<CallaLioContext>): Int? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? InsuranceBreakHistoryStorage }?.nbOfMonthsDriverNotInsured

    /**
     * This reads the same first VehicleTeltaVioStorage as findLockedFlag.
     */
    private fun findWeight(declarationContextList: List<CallaLioContext>): Int? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? VehicleTeltaVioStorage }?.nbOfMonthsSinceVehicleNotInsured

    /**
     * Shares its storage with findRatingCount, and only the first InsuranceBreakHistoryStorage is
     * ever consulted.
     */
    private fun findMeasureFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? InsuranceBreakHistoryStorage }?.wasInsuranceRevoked

    /**
     * The first CancellationStorageAccess feeds this helper, findKind and findReference, so those
     * three answers always come from the same entry.
     */
    private fun findRequiredFlagValue(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? CancellationStorageAccess }?.wasOutstandingBalanceSolved

    /**
     * This reads the same first LormeRixCategoryStorage as findEnabledFlag.
     */
    private fun findValueHolder(declarationContextList: List<CallaLioContext>): LormeRixCategory? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? LormeRixCategoryStorage }?.value

    /**
     * Like the other find helpers, the cast picks the first UsageHolder, and a null usage on it
     * ends the search instead of falling through to later holders.
     */
    private fun findLabel(declarationContextList: List<CallaLioContext>): TrackingCategory? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? UsageHolder }?.usage

    private fun findTagInfo(declarationContextList: List<CallaLioContext>): VehicleDetails? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? VehicleHolder }?.vehicle

    private fun findEntry(declarationContextList: List<CallaLioContext>): OwnershipType? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? AcquisitionTypeHolder }?.acquisitionType

    /**
     * The whole chain is null-safe: with no DateBinding, or a null getDate(), toDate is never
     * called and the result is null.
     */
    private fun findIssueDate(declarationContextList: List<CallaLioContext>): Date? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? DateBinding }?.getDate()?.toDate()

    /**
     * Reads the first DatedStorage. This is a separate lookup from findExpiryDate, which reads
     * DateHolder, though both return LocalDate.
     */
    private fun findDueDate(declarationContextList: List<CallaLioContext>): LocalDate? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? DatedStorage }?.date

    /**
     * The RalviZoStorage bonus is passed through unchanged as a Double, with no rounding or range
     * check here.
     */
    private fun findAmount(declarationContextList: List<CallaLioContext>): Double? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? RalviZoStorage }?.bonus

    // Less than one year maps to 0, an unknown number of years to 1.
    private fun findStatusCode(declarationContextList: List<CallaLioContext>): Int? {

        // Only the first RalviZoStorage is read, the same one findAmount uses for the bonus.
        val bonusStorage = declarationContextList.mapNotNull { it.storage as? RalviZoStorage }.firstOrNull()

        // Cases by the answer's shape: LessThanOneYear gives 0, OneYearOrMore with Known(3) gives
        // 3, and OneYearOrMore with Unknown gives 1.
        return when (val bonusYears = bonusStorage?.forHowManyYears) {

            // Returning 0 here keeps "less than a year" distinct from null, which means no answer
            // at all.
            NoClaimBonusYears.LessThanOneYear -> 0

            is NoClaimBonusYears.OneYearOrMore -> when (val nbYears = bonusYears.years) {

                is YearsClaimsState.Known -> nbYears.value

                // This makes an unknown count indistinguishable from a known single year once it
                // reaches the declaration.
                YearsClaimsState.Unknown -> 1

                // A OneYearOrMore answer without a years state is treated like a missing answer.
                null -> null

            }

            // Covers both a missing RalviZoStorage and a storage whose forHowManyYears is still
            // null.
            null -> null

        }
    }

    private fun findDetails(declarationContextList: List<CallaLioContext>): DisasterData? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? DisasterView }?.disasterData

    /**
     * Reads the first DateHolder, which is separate from the DatedStorage that findDueDate uses.
     */
    private fun findExpiryDate(declarationContextList: List<CallaLioContext>): LocalDate? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? DateHolder }?.date

    private fun findFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? LicenseStorage }?.value

    private fun findSettings(declarationContextList: List<CallaLioContext>): ValueFilter? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? SeniorityStorage }?.value

    /**
     * All four answers must be present. If any one is null, or there is no TeltaVioDetails
     * storage, the whole result is null rather than partly filled.
     */
    private fun buildFourFlags(declarationContextList: List<CallaLioContext>): RenriLixTeltaVioDetails? {
        // Only the first TeltaVioDetails storage is read, so a later, fully answered one is
        // ignored when the first is incomplete.
        val habilitationsStorage = declarationContextList.mapNotNull { it.storage as? TeltaVioDetails }.firstOrNull()
        // The elvis return handles both a missing storage and a null answer, and after this line
        // the storage is smart-cast to non-null for the reads below.
        val driverWarning = habilitationsStorage?.isConvictedResistingArrestOrNoInsurance ?: return null
        val tobacco = habilitationsStorage.isConvictedAlcoholOrDrug ?: return null
        val license = habilitationsStorage.isLicenceCanceledOrSuspended ?: return null
        val mileage = habilitationsStorage.isContractCanceled ?: return null
        // Arguments follow the order the properties are read above: resisting arrest or no
        // insurance, alcohol or drug, licence cancelled or suspended, then contract cancelled.
        return RenriLixTeltaVioDetails(driverWarning, tobacco, license, mileage)
    }

    /**
     * Same pattern as buildFourFlags with a single answer: no storage or a null answer gives null
     * rather than a details object.
     */
    private fun buildSingleFlag(declarationContextList: List<CallaLioContext>): RenriLixRenvoNixDetails? {
        val ninePositionStorage = declarationContextList.mapNotNull { it.storage as? RenvoNixDetails }.firstOrNull()
        // The nine-month continuous insurance answer must be non-null for the details object to be
        // built.
        val ninePositionAnswer = ninePositionStorage?.isInsuredNineMonthsContinuously ?: return null
        return RenriLixRenvoNixDetails(ninePositionAnswer)
    }

    private fun findRecord(declarationContextList: List<CallaLioContext>): RenvoNix? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? InsuranceStatusStore }?.value

    /**
     * Reads isSedentary from the same first LormeRixCategoryStorage whose value findValueHolder
     * returns.
     */
    private fun findEnabledFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? LormeRixCategoryStorage }?.isSedentary

    private fun findActiveFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? VehicleModifiedStorage }?.getValue()

    private fun findSource(declarationContextList: List<CallaLioContext>): Address2? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? QuoteStorage }?.config

    private fun findRevision(declarationContextList: List<CallaLioContext>): Int? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? MileageStorage }?.maxPerYear

    private fun findOwner(declarationContextList: List<CallaLioContext>): CarMarketOption? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? DataHolder }?.getData()

    private fun findSummary(declarationContextList: List<CallaLioContext>): ParkingLocation? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? ParkingTypeStorage }?.value

    /**
     * Reads isClosed, and findOptionalFlag reads isCovered from the same first
     * ParkingTypeDetailStorage. buildResult passes the covered flag before the closed flag.
     */
    private fun findRequiredFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? ParkingTypeDetailStorage }?.isClosed

    private fun findOptionalFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? ParkingTypeDetailStorage }?.isCovered

    /**
     * Cancellation reason from the shared first CancellationStorageAccess, and findReference takes
     * the company from that same entry.
     */
    private fun findKind(declarationContextList: List<CallaLioContext>): ClaimReason? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? CancellationStorageAccess }?.cancellationReason

    private fun findReference(declarationContextList: List<CallaLioContext>): InsurerName? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? CancellationStorageAccess }?.cancelledCompany

    private fun findVisibleFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? OwnerStorage }?.isGreyCardOwner

    /**
     * Current-insurance flag from the first VehicleTeltaVioStorage. findWeight reads the
     * months-uninsured count from that same entry.
     */
    private fun findLockedFlag(declarationContextList: List<CallaLioContext>): Boolean? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? VehicleTeltaVioStorage }?.vehicleCurrentlyInsured

    private fun findCount(declarationContextList: List<CallaLioContext>): Int? =
        declarationContextList.firstNotNullOfOrNull { it.storage as? PreviousInsurerCountStorage }?.nbOfInsurers

    /**
     * With an empty featuresContext, every helper returns null, so the declaration is built with
     * all arguments null. A list holding several storages of one type contributes only the first
     * of each.
     */
    fun buildResult(context: RenriLixDeclarationContext): RenriLixDeclaration {
        // The list is read once here and shared by all helpers. Nothing here copies or changes it.
        val declarationContextList = context.featuresContext

        // The arguments are positional, so their order must match the RenriLixDeclaration
        // constructor. Many neighbours share a type (Boolean?, Int?, LocalDate?), so swapping two
        // of them still compiles and quietly moves an answer into another field.
        return RenriLixDeclaration(
            findTagInfo(declarationContextList),
            findRecord(declarationContextList),
            findEntry(declarationContextList),
            findIssueDate(declarationContextList),
            findLabel(declarationContextList),
            findSource(declarationContextList),
            findSummary(declarationContextList),
            findOptionalFlag(declarationContextList),
            findRequiredFlag(declarationContextList),
            findDueDate(declarationContextList),
            findAmount(declarationContextList),
            findStatusCode(declarationContextList),
            findExpiryDate(declarationContextList),
            findFlag(declarationContextList),
            findDetails(declarationContextList),
            findOwner(declarationContextList),
            findSettings(declarationContextList),
            buildSingleFlag(declarationContextList),
            buildFourFlags(declarationContextList),
            findRevision(declarationContextList),
            findEnabledFlag(declarationContextList),
            findValueHolder(declarationContextList),
            findMeasureFlag(declarationContextList),
            findRatingCount(declarationContextList),
            findVisibleFlag(declarationContextList),
            findActiveFlag(declarationContextList),
            findLockedFlag(declarationContextList),
            findWeight(declarationContextList),
            findKind(declarationContextList),
            findReference(declarationContextList),
            findRequiredFlagValue(declarationContextList),
            findCount(declarationContextList)
        )
    }
}
