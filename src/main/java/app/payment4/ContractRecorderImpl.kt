/*
 * Records a subscription contract in the workflow state, then adjusts the locally stored
 * statistics for that contract's type. recordContract passes the contract to the state object
 * first and only then calls updateStatistics. updateStatistics picks the transform matching the
 * contract type and hands it to the statistics data source. Each transform returns a copy of
 * Statistics in which one product's quote count drops by one and one contract count rises by one,
 * leaving every other field unchanged.
 */
package app.payment4

import app.workflow.ContractState
import contract.view.ContractInfo
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.StatisticsLocalDataSource2
import quotes.SubscriptionContract

class ContractRecorderImpl(
    override val paymentData: ContractInfo,
    private val subscriptionModel: ContractState,
    private val statisticsLocalDataSource: StatisticsLocalDataSource2

) : ContractRecorder {

    /**
     * The state is updated before the statistics, so if recording throws, the statistics are not
     * touched.
     */
    override fun recordContract(contract: SubscriptionContract) {
        subscriptionModel.recordContract(contract)
        updateStatistics(contract)
    }

    /**
     * Each branch hands the data source a lambda that maps the current Statistics to an updated
     * copy rather than mutating it.
     */
    private fun updateStatistics(contract: SubscriptionContract) {
        when(contract.contractType) {
            ContractType.Car -> {
                statisticsLocalDataSource.updateStatistics { statistics ->
                    incrementCarStatistics(statistics)
                }
            }
            ContractType.Mrh -> {
                statisticsLocalDataSource.updateStatistics { statistics ->
                    incrementHousingStatistics(statistics)
                }
            }
            ContractType.Pno -> {
                statisticsLocalDataSource.updateStatistics { statistics ->
                    incrementRentingStatistics(statistics)
                }
            }
            ContractType.Mobile -> {
                statisticsLocalDataSource.updateStatistics { statistics ->
                    incrementMobileStatistics(statistics)
                }
            }
            ContractType.Motorbike -> {
                statisticsLocalDataSource.updateStatistics { statistics ->
                    incrementMotoStatistics(statistics)
                }
            }
        }
    }

    private fun incrementCarStatistics(statistics: Statistics): Statistics {
        // Moves one car entry from quotes to contracts: for example, 3 quotes and 1 contract
        // become 2 and 2, and with 0 quotes the count becomes -1.
        return statistics.copy(carProduct = statistics.carProduct.copy(numberOfQuotes = statistics.carProduct.numberOfQuotes - 1,
                 numberOfContracts = statistics.carProduct.numberOfContracts + 1))
    }

    private fun incrementHousingStatistics(statistics: Statistics): Statistics {
        // Mrh contracts count as residence contracts and take their quote from the shared
        // housingProduct quote counter.
        return statistics.copy(housingProduct = statistics.housingProduct.copy(numberOfQuotes = statistics.housingProduct.numberOfQuotes - 1,
                numberOfResideContracts = statistics.housingProduct.numberOfResideContracts +1))
    }

    private fun incrementRentingStatistics(statistics: Statistics): Statistics {
        // Pno contracts decrement the same housingProduct quote counter as Mrh but are counted in
        // numberOfRentingContracts.
        return statistics.copy(housingProduct = statistics.housingProduct.copy(numberOfQuotes = statistics.housingProduct.numberOfQuotes - 1,
                numberOfRentingContracts = statistics.housingProduct.numberOfRentingContracts +1))
    }

    private fun incrementMobileStatistics(statistics: Statistics): Statistics {
        return statistics.copy(mobileProduct = statistics.mobileProduct.copy(numberOfQuotes = statistics.mobileProduct.numberOfQuotes - 1,
                 numberOfContracts = statistics.mobileProduct.numberOfContracts + 1))
    }

    private fun incrementMotoStatistics(statistics: Statistics): Statistics {
        // Motorbike contracts update motoProduct the same way the car transform updates
        // carProduct.
        return statistics.copy(motoProduct = statistics.motoProduct.copy(numberOfQuotes = statistics.motoProduct.numberOfQuotes - 1,
                 numberOfContracts = statistics.motoProduct.numberOfContracts + 1))
    }
}
