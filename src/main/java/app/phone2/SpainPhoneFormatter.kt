/*
 * Formats numbers for region "ES", laying out nine-digit numbers as three groups of three digits.
 */
package app.phone2

import com.google.i18n.phonenumbers.Phonemetadata.NumberFormat

class SpainPhoneFormatter : PhoneRegionFormatter("ES") {

    override val formats: List<NumberFormat> = run {
        val f = NumberFormat()
        // For example, national number 612345678 becomes "612 345 678".
        f.setPattern("(\\d{3})(\\d{3})(\\d{3})")
        f.setFormat("$1 $2 $3")
        listOf(f)
    }

}
