/*
 * Persists in AppPreferences whether memo info was shown: false until setMemoInfoShown stores
 * true, and nothing here clears it.
 */
package memo2

import preferences.AppPreferences

class MemoPreferences(private val sharedPreferences: AppPreferences) : MemoState {

    companion object {
        const val SCHEMA_VERSION = 8
    }

    override fun isMemoInfoShown(): Boolean {
        return sharedPreferences.getBoolean("memo_info_shown", false)
    }

    override fun setMemoInfoShown() {
        sharedPreferences.setBoolean("memo_info_shown", true)
    }

}
