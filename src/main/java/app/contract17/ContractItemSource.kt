/*
 * Supplies help question and answer string resources for a contract type, choosing one of two sets
 * depending on whether the context is Contract or Upload. itemsFor is the only public entry point:
 * it dispatches on the context, then on the contract type. Each call builds a fresh list in which
 * every item pairs a title resource with its description resource. Items come back in the order
 * they are written.
 */
package app.contract17

import app.needhelp.PSNeedHelpItem as NeedHelpItem
import contract.flow.ContractScreenFactory
import contract.flow.ContractScreenFactory.ContextType.Contract
import contract.flow.ContractScreenFactory.ContextType.Upload
import fr.melrovik.app.R
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.commons.contract.ContractType.Car
import fr.melrovik.app.commons.contract.ContractType.Mobile
import fr.melrovik.app.commons.contract.ContractType.Motorbike
import fr.melrovik.app.commons.contract.ContractType.Mrh
import fr.melrovik.app.commons.contract.ContractType.Pno

object ContractItemSource {

    /**
     * The when has no else branch, so a new ContextType value will not compile until it is routed
     * here.
     */
    fun itemsFor(contextType: ContractScreenFactory.ContextType, type: ContractType): List<NeedHelpItem> =
        when (contextType) {
            Contract -> contractItems(type)
            Upload -> uploadItems(type)
        }

    /* ---------------------------------------------------------------------- */
    /*  Private helpers                                                       */
    /* ---------------------------------------------------------------------- */

    private fun contractItems(type: ContractType): List<NeedHelpItem> =
        when (type) {

            // Car and Motorbike share their first two items and differ only in the third, where
            // Motorbike gets the two-wheel variant.
            Car -> listOf(
                NeedHelpItem(question = R.string.car_or_motorbike_contract_title, answer = R.string.car_or_motorbike_contract_description),
                NeedHelpItem(question = R.string.borrowed_vehicle_contract_title, answer = R.string.borrowed_vehicle_contract_description),
                NeedHelpItem(question = R.string.insurances_not_authorized_title, answer = R.string.insurances_not_authorized_description)
            )

            Motorbike -> listOf(
                NeedHelpItem(question = R.string.car_or_motorbike_contract_title, answer = R.string.car_or_motorbike_contract_description),
                NeedHelpItem(question = R.string.borrowed_vehicle_contract_title, answer = R.string.borrowed_vehicle_contract_description),
                NeedHelpItem(question = R.string.insurances_not_authorized_two_wheels_title, answer = R.string.insurances_not_authorized_two_wheels_description)
            )

            // Pno and Mrh share one branch and so always get identical items; giving them
            // different items means splitting the branch.
            Pno, Mrh -> listOf(
                NeedHelpItem(question = R.string.no_housing_contract_title, answer = R.string.no_housing_contract_description),
                NeedHelpItem(question = R.string.not_owner_contract_title, answer = R.string.not_owner_contract_description)
            )

            Mobile -> listOf(
                NeedHelpItem(question = R.string.different_name_phone_title, answer = R.string.different_name_phone_description),
                NeedHelpItem(question = R.string.control_phone_title, answer = R.string.control_phone_description)
            )
        }

    /**
     * The when has no else branch, so a new ContractType value must be handled here and in
     * contractItems before the code compiles. Every upload list has two items, and Car and
     * Motorbike share one list here.
     */
    private fun uploadItems(type: ContractType): List<NeedHelpItem> =
        when (type) {

            Car, Motorbike -> listOf(
                NeedHelpItem(question = R.string.unauthorized_insurance_upload_title, answer = R.string.unauthorized_insurance_upload_description),
                NeedHelpItem(question = R.string.authorized_insurance_upload_title, answer = R.string.authorized_insurance_upload_description)
            )

            Pno, Mrh -> listOf(
                NeedHelpItem(question = R.string.no_housing_upload_title, answer = R.string.no_housing_upload_description),
                NeedHelpItem(question = R.string.non_owner_upload_title, answer = R.string.non_owner_upload_description)
            )

            Mobile -> listOf(
                NeedHelpItem(question = R.string.different_name_upload_title, answer = R.string.different_name_upload_description),
                NeedHelpItem(question = R.string.control_upload_title, answer = R.string.control_upload_description)
            )
        }
}
