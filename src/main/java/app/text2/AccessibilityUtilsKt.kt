/*
 * Reports whether touch-exploration screen reading is active: accessibility and touch exploration
 * both enabled, false without a manager.
 */
package app.text2

import android.content.Context
import android.view.accessibility.AccessibilityManager

fun Context.isTalkbackEnabled(): Boolean {
	val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
	return am != null && am.isEnabled && am.isTouchExplorationEnabled
}
