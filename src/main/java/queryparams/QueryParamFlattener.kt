/*
 * Flattens a nested parameter map into one level keyed by AddressField, with nested keys built as
 * bracket paths. For example, {"a": {"b": {"c": "x"}}} yields the key "a[b][c]" mapped to "x".
 */
package queryparams

import forms.AddressField

private fun flattenInto(
    paramMap: Map<String, Any?>,
    path: String,
    output: MutableMap<AddressField, String?>,
) {
    for ((key, value) in paramMap) {
        // Null and String values are stored and maps are recursed into. Values of any other type
        // are skipped.
        if (value == null) {
            val field = AddressField.fromKey(joinPath(path, key))
            // If two paths resolve to the same field, the later one overwrites the earlier one.
            output.put(field, null)
            continue
        }
        if (value is String) {
            val field = AddressField.fromKey(joinPath(path, key))
            output.put(field, value)
            continue
        }
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val nested = value as Map<String, Any?>
            flattenInto(nested, joinPath(path, key), output)
        }
    }
}

// Nested keys are written as parent[child].
private fun joinPath(original: String, add: String): String {
    // An empty path means the top level, so the key is used bare.
    if (original.length == 0) {
        return add
    } else {
        return original + "[" + add + "]"
    }
}

fun flatten(paramMap: Map<String, Any?>): Map<AddressField, String?> {
    val map = mutableMapOf<AddressField, String?>()
    flattenInto(paramMap, "", map)
    return map
}
