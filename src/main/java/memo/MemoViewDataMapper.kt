/*
 * Builds the memo display model from a contract that carries either a car or a moto declaration,
 * plus the user and a document link. createMemoViewData chooses the branch by which declaration is
 * present and fills the same fields in both. The contract's effect date is rolled forward to the
 * yearly period that covers today. The insurer name is recased, and the offer label is read from
 * the Android context's string resources. A contract with neither declaration throws an
 * IllegalStateException.
 */
package memo

import android.content.Context
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.helpers.formatDateCompact
import app.text2.epochMillisToLocalDate
import fr.melrovik.app.data.source.profile.FirstLeoUser
import java.time.LocalDate
import fr.melrovik.app.R

class MemoViewDataMapper(
    private val context: Context
) {
    /**
     * Uppercases only the first character and lowercases the rest, so "ACME MUTUEL" becomes "Acme
     * mutuel"; an empty name gives "".
     */
    private fun formatName(name: String): String = name.mapIndexed { index, char ->
        if (index == 0) {
            char.uppercase()
        } else {
            char.lowercase()
        }
    }.joinToString("")

    /**
     * Null when the contract has no effect date; otherwise the epoch millis become a LocalDate and
     * the current yearly period is computed from it.
     */
    private fun getPeriod(contract: ContractWithDeclaration) =
        contract.contract.effectDate
            ?.epochMillisToLocalDate()
            ?.let { computeValidityPeriod(it) }

    // Moves forward one year at a time until the period reaches today.
    private fun computeValidityPeriod(
        periodStartDate: LocalDate
    ): ClosedRange<LocalDate> {
        // The end is inclusive and equals the next period's start. A start two and a half years
        // back recurses twice and returns the year ending about six months ahead. A start of today
        // or later returns its first year directly.
        val validityEndDateInclusive = periodStartDate.plusYears(1)
        return if (validityEndDateInclusive >= LocalDate.now())
            periodStartDate..validityEndDateInclusive
        else
            computeValidityPeriod(validityEndDateInclusive)
    }

    /**
     * F2 and F4 share one label; any other code falls back to the unknown string.
     */
    private fun getContractTypeLabel(contract: ContractEntity): String =
        context.getString(
            when (contract.offerCode) {
                "F1" -> R.string.offer_label_f1
                "F2", "F4" -> R.string.offer_label_f2
                "F3" -> R.string.offer_label_f3
                else -> R.string.unknown
            }
        )

    fun createMemoViewData(
        contract: ContractWithDeclaration,
        leoUser: FirstLeoUser?,
        documentUrl: String?
    ): MemoViewData {
        // Computed once for both branches; a null period leaves both validity dates null.
        val period = getPeriod(contract)
        val contractCar = contract.carDeclarationWithDrivers
        val contractMoto = contract.motoDeclaration
        // Car is checked first, so it wins when both declarations are present.
        return when {
            contractCar != null -> {
                // A null user and a null full name both give an empty holder name.
                val name: String =
                    if (leoUser == null) "" else leoUser.getFullName() ?: ""
                val vehicleAndRegistration: String? =
                    contractCar.carDeclaration.vehicle?.technicalSpecification?.run {
                        "${make} ${model} $version"
                    }
                MemoViewData(
                    contractHolder = name,
                    vehicleInfo = vehicleAndRegistration,
                    registration = contractCar.carDeclaration.vehicle?.licensePlate,
                    validityStartDate = period?.start?.formatDateCompact(),
                    validityEndDate = period?.endInclusive?.formatDateCompact(),
                    contractNumber = contract.contract.contractNumber,
                    insurer = contract.contract.insurerName?.run { formatName(this) },
                    offer = getContractTypeLabel(contract.contract),
                    documentUrl = documentUrl,
                )
            }

            contractMoto != null -> {
                val name: String =
                    if (leoUser == null) "" else leoUser.getFullName() ?: ""
                // The moto vehicle and its specification are read without null checks, so
                // vehicleInfo is never null here, unlike the car branch.
                val vehicleAndRegistration: String =
                    contractMoto.vehicle.technicalSpecification.run {
                        "$brand $model"
                    }
                MemoViewData(
                    contractHolder = name,
                    vehicleInfo = vehicleAndRegistration,
                    registration = contractMoto.vehicle.licensePlate,
                    validityStartDate = period?.start?.formatDateCompact(),
                    validityEndDate = period?.endInclusive?.formatDateCompact(),
                    contractNumber = contract.contract.contractNumber,
                    insurer = contract.contract.insurerName?.run { formatName(this) },
                    offer = getContractTypeLabel(contract.contract),
                    documentUrl = documentUrl,
                )
            }
            else -> error("Unsupported contract type for memo.")
        }
    }
}
