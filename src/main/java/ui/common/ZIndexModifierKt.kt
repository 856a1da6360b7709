/*
 * Appends a ZIndexElement holding the given z-index to this modifier.
 */
package ui.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement

fun Modifier.zIndex(zIndex: Float): Modifier = then(ZIndexElement(zIndex))
