/*
 * Builds the Compose page for an invited member from a MemberDetailViewState and holds no state of
 * its own, so each recomposition redraws everything from viewState. renderInvitationPage lays out
 * a scrollable page with an error toast in the header, an optional delete button in the footer,
 * and a body of avatar, name, role list and birth details. It passes the view data down to
 * renderMemberRoles and renderMemberDetails, and role titles come from the titleRes mapping. User
 * actions only leave through the callbacks: a delete tap, a role's contract id on a share tap, and
 * dismissal once the toast has shown.
 */
package app.memberdetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.checkbox.Avatar as LeoLoader
import app.checkbox.ErrorToastMessage
import app.checkbox.LeoScrollableContentPage
import app.checkbox.AvatarSize as LoaderSize
import app.checkbox.ShowToastEffect
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonTertiary
import app.memberdetail.MemberDetailViewData
import app.memberdetail.MemberDetailViewState
import app.memberdetail.RoleType
import clickable.zones.testTag
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography

/**
 * Renders an invited member's page. onInvitationClick receives the role's contract id, and
 * onDismiss is handed to the toast effect.
 */
@Composable
fun renderInvitationPage(
    viewState: MemberDetailViewState,
    onDeleteClick: () -> Unit = {},
    onInvitationClick: (String) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // The delete button is shown only when canDeleteMember is set. The page body stays
    // empty while memberDetailViewData is null.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            if(viewState.canDeleteMember) {
                // onDeleteClick defaults to a no-op, so a caller that omits it still gets a
                // visible button whenever canDeleteMember is true.
                loadingButtonPrimary(
                    modifier = Modifier
                        .padding(horizontal = Dimens.contentPadding)
                        .testTag("delete_child_button"),
                    text = stringResource(2131957029),
                    colors = ButtonDefaults.primaryColors(),
                    onClick = onDeleteClick
                )
            }
        },
        horizontalPadding = 0.dp,
        header = {
            ShowToastEffect(
                visible = viewState.hasError,
                onDisplayed = onDismiss,
                content = { ErrorToastMessage() }
            )
        },
        content = {
            viewState.memberDetailViewData?.let { invitedMemberDetail ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Avatar shows the upper-cased first letter of the name
                    LeoLoader(
                        initials = invitedMemberDetail.fullName.take(1).uppercase(),
                        size = LoaderSize.ExtraLarge,
                        color = invitedMemberDetail.avatarColor
                    )

                    Spacer(Modifier.height(16.dp))

                    Text(
                        text = invitedMemberDetail.fullName,
                        color = AppTheme.colors.onSurface,
                        style = Typography.titleSmall
                    )

                    Spacer(Modifier.height(24.dp))

                    // With no roles, both the roles block and its top divider are skipped, leaving
                    // one divider between the name and the details. With roles, the two dividers
                    // bracket the roles block.
                    if(invitedMemberDetail.roles.isNotEmpty()) {
                        Divider(color = AppColors.cardBorder)

                        renderMemberRoles(invitedMemberDetail, onInvitationClick)
                    }

                    Divider(color = AppColors.cardBorder)

                    renderMemberDetails(invitedMemberDetail)
                }
            }
        }
    )
}

/**
 * Lists each role's title and contract label, with an optional share button. It is called only
 * when roles is non-empty, so the heading never appears over an empty list.
 */
@Composable
private fun renderMemberRoles(
    memberDetailViewData: MemberDetailViewData,
    onInvitationClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.contentPadding,
                vertical = 24.dp
            )
    ) {
        Text(
            text = stringResource(2131953147),
            color = AppTheme.colors.onSurface,
            style = Typography.titleSmall
        )

        // The 16dp spacer comes before every role, including the first, so it also separates the
        // heading from the first row.
        memberDetailViewData.roles.forEach { role ->
            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight with fill = true gives this column all the width the share button leaves
                // over. A long contract label then shrinks and ellipsizes instead of pushing the
                // button off the row.
                Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(role.roleType.titleRes()),
                        style = Typography.labelMedium
                    )

                    // A single line with an ellipsis keeps every row the same height, whatever the
                    // label length.
                    Text(
                        text = role.contractLabel,
                        style = Typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // The share button needs both flags. The null check also lets the lambda pass
                // contractId as a non-null String.
                if(role.showInvitation && role.contractId != null) {
                    // isLoading is fixed to false, so this button shows no loading state. Any
                    // progress after the tap has to be shown by whatever handles
                    // onInvitationClick.
                    loadingButtonTertiary(
                        isLoading = false,
                        text = stringResource(2131953159),
                        colors = ButtonDefaults.primaryColors(),
                        testTag = "share_button",
                        onClick = {
                            onInvitationClick(role.contractId)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows a heading and one row, with the label at the left and birthInfo pushed to the right edge.
 */
@Composable
private fun renderMemberDetails(memberDetailViewData: MemberDetailViewData) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = Dimens.contentPadding,
                vertical = 24.dp
            )
    ) {
        Text(
            text = stringResource(2131953036),
            color = AppTheme.colors.onSurface,
            style = Typography.titleSmall
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row {
            Text(
                text = stringResource(2131952906),
                style = Typography.bodyMedium
            )

            // The weighted spacer takes up all free width in the Row, which right-aligns birthInfo
            // against the label on the left.
            Spacer(Modifier.weight(1f))

            Text(
                text = memberDetailViewData.birthInfo,
                style = Typography.bodyMedium
            )
        }
    }
}

/**
 * This when is an expression with no else branch, so it must cover every RoleType. A new role type
 * will not compile until it is given a title resource here.
 */
private fun RoleType.titleRes(): Int = when (this) {
    RoleType.Beneficiary -> 2131957053
    RoleType.TalsaBex -> 2131953153
}
