/*
 * Picks the phone formatter, validator and mask for a country, treating a null country as France.
 * Every call creates a new formatter or validator instance.
 */
package app.phone2

import region.Country

object PhoneRegionProvider {

    fun formatterFor(leoRegion: Country?): PhoneRegionFormatter {
        // Each of these when expressions has no else branch, so a new Country value needs a branch
        // in all three functions before this compiles.
        return when (leoRegion) {
            Country.Spain  -> SpainPhoneFormatter()
            Country.France -> FrancePhoneFormatter()
            null           -> FrancePhoneFormatter()
        }
    }

    fun validatorFor(leoRegion: Country?): PhoneValidator {
        return when (leoRegion) {
            Country.Spain  -> SpainPhoneValidator()
            Country.France -> FrancePhoneValidator()
            null           -> FrancePhoneValidator()
        }
    }

    fun maskFor(leoRegion: Country?): PhoneMaskFormat {
        return when (leoRegion) {
            Country.Spain  -> PhoneMaskFormat.TripleMaskFormat
            Country.France -> PhoneMaskFormat.PairMaskFormat
            null           -> PhoneMaskFormat.PairMaskFormat
        }
    }

}
