/*
 * Draws the claims inside the caller's Column in list order. Each card is full width with 24 dp of
 * side padding.
 */
package app.claims.ui3

import analytics.EventHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.claim.viewdata.ClaimCardViewData
import app.claims.card.ClaimCard

/**
 * The home page's current claims, one card under the other; a tap hands back the claim and its
 * index.
 */
@Composable
fun ColumnScope.HomePageClaimList(
    claims: List<ClaimCardViewData>,
    eventHandler: EventHandler?,
    onClickClaim: (ClaimCardViewData, Int) -> Unit,
) {
    claims.forEachIndexed { index, claim ->
        if (index > 0) {
            // Spacers go only between cards, so n claims get n−1 gaps of 16 dp. One claim gets
            // none, and an empty list draws nothing.
            Spacer(Modifier.height(16.dp))
        }
        // The click lambda captures index, so the third card reports (claim, 2), its position in
        // claims.
        ClaimCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            claim = claim,
            onClick = { onClickClaim(claim, index) }
        )
    }
}
