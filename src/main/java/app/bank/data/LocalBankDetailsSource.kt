/*
 * Keeps bank details in a form-values store and falls back, for the owner only, to the full name
 * of a user stored as JSON in shared preferences. That name is decoded once at construction, so
 * later changes to the stored user are not seen.
 */
package app.bank.data

import android.text.TextUtils
import iban.form.BduFormValues
import fr.melrovik.app.data.source.profile.FirstLeoUser
import kotlinx.serialization.SerializationException
import preferences.AppPreferences

class LocalBankDetailsSource(
    private val bankDetailsFormStorageContract: BduFormValues,
    private val sharedPreference: AppPreferences,
) : BankDetailsSource {
    override val owner: String?
        get() {
            // Only a null form owner triggers the fallback; an empty string is returned as is.
            val owner = bankDetailsFormStorageContract.owner
            return owner ?: fallbackOwner
        }

    override val iban: String?
        get() = bankDetailsFormStorageContract.iban

    // Name of the stored first user, read once at construction
    private val fallbackOwner: String? = run {
        var firstUser: FirstLeoUser? = null
        val androidPreferences = sharedPreference.sharedPreferences
        val firstUserJsonString =
            androidPreferences.getString("FirstLeoUser", null)

        // isEmpty catches both null and empty; the extra null check lets the compiler treat the
        // string as non-null.
        if (!TextUtils.isEmpty(firstUserJsonString) && firstUserJsonString != null) {
            try {
                val jsonCodec = sharedPreference.json

                firstUser = jsonCodec.decodeFromString<FirstLeoUser>(firstUserJsonString)
            } catch (ignore: SerializationException) {
                // A malformed stored user leaves no fallback name
            }
        }

        // Null when the key is missing, empty or fails to decode.
        firstUser?.getFullName()
    }

    override fun saveBankDetails(owner: String, iban: String) {
        bankDetailsFormStorageContract.owner = owner
        bankDetailsFormStorageContract.iban = iban
    }
}
