/*
 * Holds shared default values: three freshly constructed objects, three empty lists and five
 * fields fixed at null. All of them are read-only vals, so each default object is created once,
 * together with the singleton.
 */
package paymentsheet.config

import android.content.res.ColorStateList
import com.stripe.android.paymentsheet.m_2
import elements.FormElement
import paymentsheet.PaymentSheetTheme

object PaymentSheetDefaults {
    val appearance: m_2.b_2 = m_2.b_2()
    val colors: m_2.c_2 = m_2.c_2()
    val border: m_2.d_2 = m_2.d_2()
    val emptyStrings: List<String> = emptyList()
    val emptyElements: List<FormElement> = emptyList()
    val emptyStringList: List<String> = emptyList()
    val colorStateList: ColorStateList? = null
    val fallbackConfig: m_2.i_2? = null
    val fallbackSettings: m_2.k_2? = null
    val defaults: PaymentSheetTheme? = null
    val defaultLabel: String? = null
}
