/*
 * Holds the visible, defaulted form entries by field together with the user's reuse choice.
 */
package paymentsheet.form

import content.FormContent
import element.AddressField
import form.FormFieldEntry

internal data class FormFieldValues(
    val fieldValuePairs: Map<AddressField, FormFieldEntry> = emptyMap(),
    val userRequestedReuse: FormContent.UserRequestedReuse
)
