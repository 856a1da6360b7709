/*
 * Enumerates how a payment is settled; PaymentEntity stores one value as paymentMethod.
 */
package payment.model

enum class PaymentMethod {
    DebitCard,
    PaymentCheck,
    DirectDebit,
    BankTransfer,
    Conf,
    PartnerAccount,
    CompanyAccount,
    Compensation,
    CompensationContract,
    CompensationOther,
    Free,
    FreeCompany,
    FreePartner,
    DiverseOperation,
    CashDeposit,
    Cash,
    MoneyOrder,
    CompanyAccountOther,
}
