/*
 * Contract for fetching settings as JSON, reporting the outcome through suspending success or
 * failure callbacks.
 */
package sessions.settings

import org.json.JSONObject

interface SettingsFetcher {
	suspend fun fetch(
		headerOptions: Map<String, String>,
		onSuccess: suspend (settings: JSONObject) -> Unit,
		onFailure: suspend (message: String) -> Unit,
	)
}
