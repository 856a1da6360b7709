/*
 * Maps each emergency type to a fixed analytics label through a when, exposed by a public
 * extension.
 */
package rescue.ui

import emergency.EmergencyType

private fun EmergencyType.toLabelKey(): String {
    return when (this) {
        EmergencyType.Assistance -> "assistance"
        EmergencyType.Rescue -> "rescue"
        EmergencyType.EReport -> "eReport"
    }
}

fun EmergencyType.toLabel(): String = toLabelKey()
