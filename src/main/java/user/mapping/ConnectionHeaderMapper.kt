/*
 * Builds the pre-login header text and connection state from the current user, their statistics
 * and connectivity. Only a non-null, non-anonymous user gets the connected header; every other
 * case gets the disconnected one.
 */
package user.mapping

import android.content.Context
import fr.melrovik.app.R
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.app.data.source.profile.FirstLeoUser
import app.prelogin.PreLoginViewData

object ConnectionHeaderMapper {

    fun createHeader(
        context: Context,
        user: FirstLeoUser?,
        statistics: Statistics,
        hasConnection: Boolean,
    ): PreLoginViewData {
        return if (user != null && !user.isAnonymous) {
            // Greets the user by first name when it holds non-blank text. A null or blank first
            // name falls back to the disconnected title.
            val title = if (user.firstname?.isNotBlank() == true)
                context.getString(R.string.str_header_connected_title, user.firstname)
            else
                context.getString(R.string.str_header_disconnected_title)
            // Offline mode is offered only when there is no connection and at least one contract.
            // hasConnection = false with 2 contracts gives true; any connection or zero contracts
            // gives false.
            val hasContracts = statistics.numberOfContracts > 0
            PreLoginViewData(
                title = title,
                subtitle = context.getString(R.string.str_header_connected_description),
                additionalAction = context.getString(R.string.str_header_btn_synchro_connected),
                state = PreLoginViewData.ConnectionState.Connected,
                accessToOfflineMode = !hasConnection && hasContracts
            )
        } else {
            // Null and anonymous users always get the login action and never get offline mode
            // access.
            PreLoginViewData(
                title = context.getString(R.string.str_header_disconnected_title),
                subtitle = context.getString(R.string.str_header_disconnected_description),
                additionalAction = context.getString(R.string.str_header_btn_login_disconnected),
                state = PreLoginViewData.ConnectionState.Disconnected,
                accessToOfflineMode = false
            )
        }
    }
}
