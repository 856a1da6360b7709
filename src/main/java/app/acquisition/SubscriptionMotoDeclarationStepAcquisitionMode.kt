/*
 * Wraps an optional acquisition mode for the moto declaration step and compares instances by that
 * mode alone, while parse turns the three fixed codes into enum values.
 */
package app.acquisition

class SubscriptionMotoDeclarationStepAcquisitionMode(val mode: AcquisitionMode?) {

    /**
     * Acquisition mode
     */
    enum class AcquisitionMode {
        Leasing, CashPayment, CreditPaymentProgress;

        companion object AcquisitionModeConverter {
            private const val LOA_LLD = "LOA_LLD"
            private const val COMPTANT = "COMPTANT"
            private const val CREDIT = "CREDIT"

            /**
             * Matching is exact and case-sensitive, and any other code yields null rather than
             * throwing, so callers must handle a missing mode.
             */
            fun parse(fromValue: String): AcquisitionMode? {
                return when (fromValue) {
                    LOA_LLD -> Leasing
                    COMPTANT -> CashPayment
                    CREDIT -> CreditPaymentProgress
                    else -> null
                }
            }
        }
    }

    /**
     * Two wrappers whose mode is null are equal, which agrees with hashCode mapping a null mode to
     * zero.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionMotoDeclarationStepAcquisitionMode) {
            return false
        }
        return mode == other.mode
    }

    override fun hashCode(): Int {
        return mode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SubscriptionMotoDeclarationStepAcquisitionMode(mode=$mode)"
    }
}
