package featureflags

object ServiceFlags {
    val isUnpaidBillsEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("unpaid_bills_activation")

    val isGoogleWalletEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("google_wallet_activation")

    val isMemoEnabled: Boolean
        get() = c7.a_2.a(
            I6.a_2.a
        )
            .k("memo_activation")

    /**
     * Redirect to compliance after subscription for reusable attachments, a separate key from the
     * memo flag above.
     */
    val isReusableAttachmentPostSubscriptionRedirectEnabled: Boolean
        get() = c7.a_2.a(
            I6.a_2.a
        )
            .k("reusable_attachment_post_subscription_redirect_to_compliance")

    val isCarSwapEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("car_swap_activation")
}
