/*
 * Lists the serializable contract kinds and gives each one an estimate key string through value.
 */
package fr.melrovik.app.commons.contract

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ContractType {
    Car,
    Pno,
    Mrh,
    Mobile,
    Motorbike;
    
    /**
     * The key suffixes differ from the constant names for Motorbike and Mobile.
     */
    val value: String get() {
        return when(this) {
            Car ->  { "CONTRACT_TYPE_CAR_ESTIMATE" }
            Pno ->  { "CONTRACT_TYPE_PNO_ESTIMATE" }
            Mrh ->  { "CONTRACT_TYPE_MRH_ESTIMATE" }
            Motorbike ->  { "CONTRACT_TYPE_MBK_ESTIMATE" }
            Mobile ->  { "CONTRACT_TYPE_TEL_ESTIMATE" }
        }
    }
}
