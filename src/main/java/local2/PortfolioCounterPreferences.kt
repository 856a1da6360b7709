/*
 * Keeps running counts in AppPreferences. addQuoteCount adds to the quote count, getPhotoCount
 * reads the photo count, and clearCount resets a key to zero.
 */
package local2

import preferences.AppPreferences

class PortfolioCounterPreferences(private val preferences: AppPreferences) {

    fun addQuoteCount(value: Int) = addToCount(KEY_QUOTE, value)

    /**
     * A missing key reads as 0. The new total goes to both the given key and the attachment key: a
     * quote count of 4 plus 1 stores 5 under both.
     */
    private fun addToCount(key: String, i: Int) {
        val count = preferences.getInt(key, 0)
        // Photos are counted on top of the shared attachment counter
        var doc = if (key == KEY_PHOTO) preferences.getInt(KEY_ATTACHMENT, 0) else count

        doc += i

        preferences.putInt(key, doc)
        preferences.putInt(KEY_ATTACHMENT, doc)
    }

    fun getPhotoCount(): Int {
        return preferences.getInt(KEY_PHOTO, 0)
    }

    /**
     * Only the given key is reset, and the attachment total keeps its value.
     */
    fun clearCount(key: String) {
        preferences.putInt(key, 0)
    }

    companion object {
        private const val KEY_QUOTE = "Portefeuille_Tes_Devis"
        private const val KEY_PHOTO = "Portefeuille_Tes_Photos"
        private const val KEY_ATTACHMENT = "ATTATCH"
    }
}
