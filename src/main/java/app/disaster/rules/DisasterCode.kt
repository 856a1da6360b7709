/*
 * Fixed exclusion codes for the car disaster rules, each a singleton object holding one code
 * string that text returns for TextSource. Because they are objects, codes compare by identity;
 * extending Throwable also lets a code travel as an exception or failure value.
 */
package app.disaster.rules

import app.disaster8.TextSource

/**
 * The car disaster rules' exclusion codes, one per rule. text returns the raw code.
 */
sealed class DisasterCode(private val code: String) : Throwable(), TextSource {
    object FirstCountCode : DisasterCode("E0102001")
    object SecondCountCode : DisasterCode("E0102002")
    object ThirdCountCode : DisasterCode("E0102003")
    object FourthCountCode : DisasterCode("E0102004")
    object FifthCountCode : DisasterCode("E0102005")
    object SixthCountCode : DisasterCode("E0102006")
    object SeventhCountCode : DisasterCode("E0102007")
    object ThresholdCode : DisasterCode("E0102008")
    object LengthCode : DisasterCode("E0102009")
    object LossCode : DisasterCode("E0102010")
    object LengthExceededCode : DisasterCode("E0102011")
    object SecondaryCountCode : DisasterCode("E0102012")

    override val text: String
        get() = code
}
