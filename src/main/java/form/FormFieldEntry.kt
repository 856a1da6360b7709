/*
 * Pairs a form field's possibly null value with a flag saying whether it is complete.
 */
package form

data class FormFieldEntry(
    val value: String?,
    val isComplete: Boolean
)
