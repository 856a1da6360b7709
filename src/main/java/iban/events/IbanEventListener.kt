/*
 * Callbacks for IBAN updates, creations and links to reusable bank details, each naming the
 * originating ZalmeRoChoiceViewModel.
 */
package iban.events

import bankdetails3.BankDetails
import documents.iban.choice.ZalmeRoChoiceViewModel

interface IbanEventListener {
    fun onIbanUpdated(from: ZalmeRoChoiceViewModel)
    fun onIbanCreated(from: ZalmeRoChoiceViewModel)
    fun onIbanLinked(reusableIban: BankDetails, from: ZalmeRoChoiceViewModel)
}
