package featureflags

/**
 * All three values are read on each access; the amount comes as a whole Long.
 */
object SponsorshipConfig {
    /** Returns the sponsorship amount value from remote config. */
    val amountValue: Long
        get() = c7.a_2.a(I6.a_2.a)
            .o("sponsorship_amount_value")

    /** Returns the sponsorship SMS message. */
    val smsMessage: String
        get() = c7.a_2.a(I6.a_2.a)
            .q("sponsorship_sms_message")

    /** Returns the sponsorship description. */
    val description: String
        get() = c7.a_2.a(I6.a_2.a)
            .q("sponsorship_description")
}
