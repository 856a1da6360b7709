package app.housing2

/**
 * Payment flow type.
 *
 * [AllInOne] : All in one
 * [TwoStep] : Two step
 */
enum class PaymentFlow(val value: String) {
    /**
     * These strings are snake_case, unlike the camelCase strings of SubscriptionType.
     */
    AllInOne("all_in_one"),
    TwoStep("two_step")
}
