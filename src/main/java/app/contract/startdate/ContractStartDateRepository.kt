package app.contract.startdate

import java.time.LocalDate

interface ContractStartDateRepository {

    /**
     * Retrieve the start date of contract whose ID is in parameter.
     */
    fun getStartDate(contractId: String): LocalDate

    /**
     * Not tied to a contract ID, unlike getStartDate.
     */
    fun getSelectedStartDate(): LocalDate

    fun setStartDate(date: LocalDate)
}
