/*
 * Emits complete form values as the inputs change: each time the field map, hidden field set or
 * reuse choice emits, visible fields are merged with default values. The result is emitted only
 * when every remaining entry is complete, otherwise null.
 */
package paymentsheet.form

import content.FormContent
import element.AddressField
import form.FormFieldEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class FormFieldValueFilter(
    private val currentFieldValueMap: Flow<Map<AddressField, FormFieldEntry>>,
    private val hiddenIdentifiers: Flow<Set<AddressField>>,
    private val userRequestedReuse: Flow<FormContent.UserRequestedReuse>,
    private val defaultValues: Map<AddressField, String>
) {

    fun filterFlow(): Flow<FormFieldValues?> {
        // combine waits until all three flows have emitted once, then recomputes on every later
        // emission from any of them.
        return combine(currentFieldValueMap, hiddenIdentifiers, userRequestedReuse) { fieldValueMap, hiddenIds, reuse ->
            filter(fieldValueMap, hiddenIds, reuse, defaultValues)
        }
    }

    private fun filter(
        idFieldSnapshotMap: Map<AddressField, FormFieldEntry>,
        hiddenIdentifiers: Set<AddressField>,
        userRequestedReuse: FormContent.UserRequestedReuse,
        defaultValues: Map<AddressField, String>
    ): FormFieldValues? {
        // Hidden fields are removed first, but a hidden field with a non-blank default is added
        // back by the loop below, since its lookup finds no value.
        val filteredFieldValues = idFieldSnapshotMap.filterKeys { !hiddenIdentifiers.contains(it) }
        val mutableFields = filteredFieldValues.toMutableMap()

        defaultValues.forEach { (defaultFieldId, defaultValue) ->
            val currentValue = mutableFields[defaultFieldId]?.value

            // Defaults fill only missing or blank values: an entry " " with default "US" becomes
            // "US" marked complete, while a typed value is kept.
            if (currentValue.isNullOrBlank() && !defaultValue.isNullOrBlank()) {
                mutableFields[defaultFieldId] = FormFieldEntry(
                    value = defaultValue,
                    isComplete = true
                )
            }
        }

        val formFieldValues = FormFieldValues(mutableFields, userRequestedReuse)

        val validityList = mutableFields.values.map { formFieldEntry ->
            formFieldEntry.isComplete
        }

        // An empty map has no incomplete entries, so it still yields non-null values.
        return if (validityList.any { !it }) {
            null
        } else {
            formFieldValues
        }
    }
}
