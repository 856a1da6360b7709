/*
 * Assembles the screen for choosing among reusable bank details: a ZalmeRoChoiceViewModel built
 * from the given list, navigation listener and local contract data source, with BankDetailsMapper
 * as its mapper, then handed with the tracker to ZalmeRoChoiceFragment.newInstance.
 */
package documents.reuse.factory

import analytics.EventHandler
import banking.mapping.BankDetailsMapper
import bankdetails3.BankDetails
import documents.iban.choice.ZalmeRoChoiceFragment
import documents.iban.choice.ZalmeRoChoiceViewModel
import iban.events.IbanEventListener
import local2.ContractLocalDataSource

object ReusableDocumentsFactory {

    fun createScreen(
        reusableDocuments: List<BankDetails>,
        navigation: IbanEventListener,
        tracker: EventHandler,
        contractLocalDataSource: ContractLocalDataSource
    ): ZalmeRoChoiceFragment {
        val config = ZalmeRoChoiceViewModel(
            reusableDocuments = reusableDocuments,
            mapper = BankDetailsMapper,
            navigation = navigation,
            contractLocalDataSource = contractLocalDataSource
        )
        return ZalmeRoChoiceFragment.newInstance(config, tracker)
    }
}
