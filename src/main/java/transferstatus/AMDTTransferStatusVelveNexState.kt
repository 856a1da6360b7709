/*
 * Holds string resource ids for a transfer-status screen's title, description, explanation list
 * and button.
 */
package transferstatus

import androidx.annotation.StringRes

data class AMDTTransferStatusVelveNexState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val explanationItems: List<ExplanationItem>,
    @StringRes val buttonText: Int
)
