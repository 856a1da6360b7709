/*
 * Declares the navigation actions used by the amendment flow. Nearly every action takes the
 * calling PriveTecViewModel2 as from. navigateToContractEnd accepts nullable previous contract
 * data and end date, and navigateToAlveLio also passes the offer plus a callback for the chosen
 * formula and offer.
 */
package app.amendment.offer

import privetec.viewmodel.PriveTecViewModel2
import app.contract18.ContractWithDeclaration
import app.offer.viewdata.ContractChange
import java.time.LocalDate

interface AmendmentNavigator {
    fun navigateToNext(from: PriveTecViewModel2)
    fun navigateBack(from: PriveTecViewModel2)
    fun navigateToHome(from: PriveTecViewModel2)
    fun navigateToSummary(from: PriveTecViewModel2)
    fun navigateToStart(from: PriveTecViewModel2)
    fun navigateToContractEnd(
        previousContractData: ContractWithDeclaration?,
        previousAmendmentEndDate: LocalDate?,
        from: PriveTecViewModel2
    )

    fun navigateToAlveLio(
        priveTecContext: ContractChange,
        selectedFormula: String,
        offer: app.offer.viewdata.Offer,
        onOfferSelected: (String, app.offer.viewdata.Offer) -> Unit,
        from: PriveTecViewModel2
    )

    fun navigateToConfirmation(from: PriveTecViewModel2)
    fun openDocument(documentUrl: String, documentTitle: Int, from: PriveTecViewModel2)
}
