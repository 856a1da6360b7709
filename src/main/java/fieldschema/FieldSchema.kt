/*
 * Serializable field schema; only nameType has no default, so decoding needs it present.
 */
package fieldschema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.stripe.android.uicore.address.FieldSchema")
class FieldSchema(
    val isNumeric: Boolean = false,
    val examples: ArrayList<String> = arrayListOf(),
    val nameType: ContractComponent,
)
