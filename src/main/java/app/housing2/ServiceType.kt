package app.housing2

/**
 * Types of services.
 *
 * [Assistance] : Assistance
 * [Belroren] : Belroren
 * [Claims] : Claims
 * [Appointment] : Appointment
 * [WalletPaymentSchedule] : Wallet payment schedule
 * [WalletContract] : Wallet contract
 * [EReportGood] : Good eReport
 */

enum class ServiceType(val value: String) {
    /**
     * Multi-word strings are camelCase, e.g. "walletPaymentSchedule"; Claims and Appointment reuse
     * ServiceRequestType's strings.
     */
    Assistance("assistance"),
    Belroren("belroren"),
    Claims("claims"),
    Appointment("appointment"),
    WalletPaymentSchedule("walletPaymentSchedule"),
    WalletContract("walletContract"),
    EReportGood("ereportGood")
}
