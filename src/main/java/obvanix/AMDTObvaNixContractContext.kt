/*
 * Turns a car contract into a quote summary. fromContract takes the car declaration with its
 * drivers and builds one licence-age entry per driver, main driver first. It passes the vehicle's
 * sGroup as total and the count of accompanied drivers as selectedIndex. It also wraps the
 * contract's offer code, prices and id in an AMDTObvaNixContext.
 */
package obvanix

import app.quote.accompanist.AccompanistDriverQuoteContext
import app.contract18.ContractWithDeclaration
import app.helpers.getAge
import app.text2.millisToDate
import app.text2.yearsBetween
import car.declaration.CarDeclarationWithDrivers
import quote.summary.QuoteSummary

data class AMDTObvaNixContractContext(
    private val contractId: String,
    override val items: List<AccompanistDriverQuoteContext>,
    override val total: Int,
    override val selectedIndex: Int,
    val contractDeclaration: AMDTObvaNixContext
) : QuoteSummary {

    companion object {
        /**
         * Counts the years between the driver's age and the age the licence was obtained. For
         * example, age 30 with a licence at 18 gives 12. Both values are truncated by toInt before
         * subtracting, and a missing value gives 0.
         */
        private fun licenceAgeDifference(
            driverAge: Number?,
            drivingLicenceAcquisitionAge: Number?
        ): Int {
            if (driverAge == null) return 0
            if (drivingLicenceAcquisitionAge == null) return 0

            return driverAge.toInt() - drivingLicenceAcquisitionAge.toInt()
        }

        private fun buildAccompanistDrivers(carDeclarationWithDrivers: CarDeclarationWithDrivers): List<AccompanistDriverQuoteContext> {
            val list = mutableListOf<AccompanistDriverQuoteContext>()

            // Null when the declaration has no birthDate, which makes the main driver's
            // entry 0.
            val driverAge = carDeclarationWithDrivers.carDeclaration.birthDate?.millisToDate()?.getAge()

            // Main driver first, then each secondary driver
            list.add(AccompanistDriverQuoteContext(licenceAgeDifference(driverAge, carDeclarationWithDrivers.carDeclaration.drivingLicenceAge)))

            // A secondary driver's entry comes from yearsBetween on their licence acquisition
            // date, not from an age difference.
            carDeclarationWithDrivers.telroTra.forEach {
                list.add(AccompanistDriverQuoteContext(it.drivingLicenceAcquisitionDate.yearsBetween()))
            }

            return list
        }

        /**
         * Throws IllegalStateException when the contract has no car declaration. A missing
         * vehicle, sra or sGroup makes total 0.
         */
        fun fromContract(contract: ContractWithDeclaration): AMDTObvaNixContractContext {
            val carDeclarationWithDrivers = contract.carDeclarationWithDrivers
                ?: error("Contract must be a car contract")

            return AMDTObvaNixContractContext(
                contract.contract.contractId,
                buildAccompanistDrivers(carDeclarationWithDrivers),
                carDeclarationWithDrivers.carDeclaration.vehicle?.sra?.sGroup?.toInt() ?: 0,
                carDeclarationWithDrivers.accompaniedDrivers.size,
                AMDTObvaNixContext(
                    contract.contract.offerCode,
                    contract.contract.prices.monthly,
                    contract.contract.prices.yearly,
                    contract.contract.contractId
                )
            )
        }
    }
}
