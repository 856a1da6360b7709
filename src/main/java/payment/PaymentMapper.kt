/*
 * Converts a receipt DTO into a payment entity for a given contract id, turning the DTO's string
 * codes into enums through one private parser per field. Unknown or null codes fall back to a
 * default: Unknown for contract type and state, DirectDebit for method, Upfront for nature. The
 * payment date must parse as dd/MM/yyyy, or the conversion throws.
 */
package payment

import fr.melrovik.melrovikApi.frontOffice.models.ReceiptDto
import payment.model.ContractType2
import payment.model.PaymentEntity
import payment.model.PaymentMethod
import payment.model.PaymentNature
import payment.model.PaymentState
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object PaymentMapper {
    private fun parseContractType(contractTypeStr: String?): ContractType2 = when (contractTypeStr) {
        "AUTO" -> ContractType2.Car
        "MOTO" -> ContractType2.Moto
        "MRH" -> ContractType2.House
        "APPAREILS_MOBILES" -> ContractType2.Smartphone
        else -> ContractType2.Unknown
    }

    /**
     * Any unrecognized code, including null, yields DirectDebit, so it cannot be told apart from
     * "PREL" once mapped.
     */
    private fun parsePaymentMethod(paymentMethodStr: String?): PaymentMethod = when (paymentMethodStr) {
        "VIR" -> PaymentMethod.BankTransfer
        "CH" -> PaymentMethod.PaymentCheck
        "PREL" -> PaymentMethod.DirectDebit
        "COMP" -> PaymentMethod.Compensation
        "COMP_CONTRAT" -> PaymentMethod.CompensationContract
        "COMP_AUTRE" -> PaymentMethod.CompensationOther
        "CB" -> PaymentMethod.DebitCard
        "ESP" -> PaymentMethod.Cash
        "DEP_ESP" -> PaymentMethod.CashDeposit
        "OFF" -> PaymentMethod.Free
        "OFRT_CPE" -> PaymentMethod.FreeCompany
        "OFRT_PART" -> PaymentMethod.FreePartner
        "MANDAT" -> PaymentMethod.MoneyOrder
        "CPT_CIE_AUTRE" -> PaymentMethod.CompanyAccountOther
        "CPT_PART" -> PaymentMethod.PartnerAccount
        "CPT_CIE_PREL" -> PaymentMethod.CompanyAccount
        "OD" -> PaymentMethod.DiverseOperation
        "CONF" -> PaymentMethod.Conf
        else -> PaymentMethod.DirectDebit
    }

    /**
     * Unrecognized or null codes yield Upfront, which makes them look the same as "QCOMP".
     */
    private fun parsePaymentNature(paymentNatureStr: String?): PaymentNature = when (paymentNatureStr) {
        "QHON" -> PaymentNature.Fee
        "QRIS" -> PaymentNature.Discount
        "QRISA" -> PaymentNature.DiscountAnnual
        "QRISP" -> PaymentNature.PartnerDiscount
        "QTE" -> PaymentNature.Term
        "QCTX" -> PaymentNature.Litigation
        "QAN" -> PaymentNature.Cancellation
        "AVT" -> PaymentNature.Amendment
        "QSERV" -> PaymentNature.Service
        "QOFRT" -> PaymentNature.Free
        "QOD" -> PaymentNature.DiverseOperation
        "QCOMP" -> PaymentNature.Upfront
        "QRES" -> PaymentNature.Termination
        "QAC" -> PaymentNature.AdvancePayment
        else -> PaymentNature.Upfront
    }

    private fun parsePaymentState(paymentStateStr: String?): PaymentState = when (paymentStateStr) {
        "SOLDEE" -> PaymentState.Paid
        "IMPAYEE" -> PaymentState.NotPaid
        "CONTENTIEUSE" -> PaymentState.Litigation
        "ENCOURSENCAISSEMENT" -> PaymentState.PaymentInProgress
        "ANNULEE" -> PaymentState.Cancelled
        "ATRAITER" -> PaymentState.Coming
        "CONTENTIEUSE_CIE" -> PaymentState.CompanyLitigation
        "SANSEFFET" -> PaymentState.WithoutEffect
        "PRECONTENTIEUSE" -> PaymentState.PreLitigation
        else -> PaymentState.Unknown
    }

    /**
     * Returns null instead of throwing when the text is in any other layout, such as ISO
     * year-month-day.
     */
    private fun parseDate(dateStr: String): LocalDate? = try {
        LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    } catch (e: Exception) {
        // Every exception is swallowed here, and the caller decides whether a missing date is
        // acceptable.
        null
    }

    /**
     * A date that fails to parse aborts the whole mapping with IllegalStateException through
     * error, and a blank options string is stored as null rather than empty.
     */
    fun toPayment(contractId: String, invoice: ReceiptDto): PaymentEntity = PaymentEntity(
        contractId = contractId,
        invoiceNumber = invoice.invoiceNumber,
        paymentDate = parseDate(invoice.paymentDate) ?: error("paymentDate cannot be null"),
        price = invoice.price,
        options = invoice.options.ifBlank { null },
        contractType = parseContractType(invoice.typeContract),
        state = parsePaymentState(invoice.state),
        paymentMethod = parsePaymentMethod(invoice.paymentMode),
        nature = parsePaymentNature(invoice.nature),
    )

}
