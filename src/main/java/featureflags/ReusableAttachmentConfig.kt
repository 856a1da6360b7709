package featureflags

object ReusableAttachmentConfig {
    val isMemoAttachmentEnabled: Boolean
        get() = c7.a_2.a(
            I6.a_2.a
        )
            .k("reusable_attachment_memo_activation")

    /* Authorized reusable attachment types, stored comma-separated in remote config */
    val authorizedTypes: List<String>
        get() {
            val types = c7.a_2.a(
                I6.a_2.a
            )
                .q("reusable_attachment_types_authorized")

            // Pieces are not trimmed: "a,b" gives [a, b] but "a, b" gives [a, " b"].
            return types.split(",")
        }

    val isRibEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("reusable_rib_activation")
}
