package featureflags

object IbanUpdateFlag {
    /**
     * Scoped to contracts without a valid IBAN, as the key name states.
     */
    val isIbanUpdateEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("iban_update_for_contracts_without_valid_iban_activation")
}
