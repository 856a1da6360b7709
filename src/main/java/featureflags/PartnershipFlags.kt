package featureflags

object PartnershipFlags {
    val isCaroolAvailable: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("partnership_carool_available")

    @JvmStatic
    val isCertimatAvailable: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("partnership_certimat_available")
}
