package iban.form

/**
 * The bank details form's entered owner and IBAN; both are null until the form is filled.
 */
interface BduFormValues {
    var owner: String?
    var iban: String?
}
