package iban.form

/**
 * Starts empty: owner and IBAN stay null until the form stores them.
 */
class BduFormValuesImpl(
    override var owner: String? = null,
    override var iban: String? = null
) : BduFormValues
