/*
 * Draws a scrolling list of sponsorship entries under a header image, with one card per entry.
 * renderSponsorshipList walks viewData.list in order and hands each entry, with the resend
 * callback, to renderSponsorshipItem, which picks the status text and whether a button appears
 * from the entry's subtype.
 */
package sponsorship.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.IconTextButton as iconTextButton
import app.invitation.SponsorshipInvitation
import app.invitation.SponsorshipListViewData
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surface
import fr.melrovik.app.R

/**
 * Each row puts an icon beside a card holding the name and a status line, and onResendClick
 * receives the item already typed as Invited.
 */
@Composable
private fun renderSponsorshipItem(sponsorshipItem: SponsorshipInvitation, onResendClick: (sponsorshipItem: SponsorshipInvitation.Invited) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
    ) {
        Image(painter = painterResource(id = R.drawable.ic_sponsorship_item), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        surface(containerColor = AppColors.cardBackground) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The column and the button both use weight(1f, fill = false), so each takes at
                // most an equal share of the row and long text wraps inside its share instead of
                // taking the whole row.
                Column(modifier = Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                    Text(text = sponsorshipItem.name, style = Typography.titleSmall)
                    // The when handles Invited and Sponsored; each branch passes its own date as
                    // the format argument of its string resource.
                    Text(
                        when (sponsorshipItem) {
                            is SponsorshipInvitation.Invited ->
                                stringResource(R.string.textSponsoringInviteRemove, sponsorshipItem.invitationDate)
                            is SponsorshipInvitation.Sponsored ->
                                stringResource(R.string.textSponsoringSponsored, sponsorshipItem.sponsorDate)
                        },
                        style = Typography.bodySmall
                    )
                }
                // Only pending invitations can be sent again
                if (sponsorshipItem is SponsorshipInvitation.Invited) {
                    // The lambda captures sponsorshipItem after the is-check, so the callback gets
                    // an Invited without a cast.
                    iconTextButton(modifier = Modifier.weight(1f, fill = false), text = stringResource(R.string.buttonTextInvite), onClick = { onResendClick(sponsorshipItem) })
                }
            }
        }
    }
}

/**
 * onResendClick defaults to a no-op, so a caller that omits it gets resend buttons that do
 * nothing.
 */
@Composable
fun renderSponsorshipList(
    modifier: Modifier = Modifier,
    viewData: SponsorshipListViewData,
    onResendClick: (sponsorshipItem: SponsorshipInvitation.Invited) -> Unit = {}
) {
    scrollWithFooterContent(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.ic_sponsoring), contentDescription = null, modifier = Modifier.height(100.dp))
        Spacer(Modifier.height(30.dp))
        // Entries render in list order, and an empty list leaves only the header image and its
        // spacer.
        viewData.list.forEach {
            renderSponsorshipItem(it, onResendClick)
        }
    }
}
