/*
 * Reads the first system locale's country in upper case, matching two-letter or numeric codes; a
 * missing locale, a missing country or any other code yields France.
 */
package region

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class CountryDetector() {

    fun detectCountry(): Country {

        val mcc = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            ?.country?.uppercase(Locale.ROOT)

        return when (mcc) {
            "ES" , "724" -> Country.Spain
            "FR" , "250" -> Country.France
            else -> Country.France
        }
    }


}
