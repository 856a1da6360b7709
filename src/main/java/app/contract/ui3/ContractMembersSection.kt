/*
 * Draws a full-width tinted panel holding one bordered row: the contract's members first, then a
 * "modify members" text action that shows only when the view data allows changes. Tapping that
 * text is the only place onModifyMembersClick is invoked, and the callback carries no arguments,
 * so the caller must already know which contract is meant.
 */
package app.contract.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.contract.model.ContractMembersViewData
import app.map.MemberList
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import clickable.zones.testTag
import shape.defaultShape

@Composable
fun contractMembersSection(
    contractMembersViewData: ContractMembersViewData,
    onModifyMembersClick: () -> Unit,
) {
    // The outer box supplies the background colour and content padding, so the bordered row sits
    // inset from the panel's edges rather than touching them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.palette13)
            .padding(Dimens.contentPadding),
    ) {
        Row(
            modifier = Modifier
                .border(width = 1.dp, color = AppColors.palette14, shape = defaultShape)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MemberList(members = contractMembersViewData.members, textStyle = Typography.bodyLarge)
            // When canModify is false, neither the gap nor the action is drawn, so the callback
            // can never fire and the member list is followed only by the trailing spacer.
            if (contractMembersViewData.canModify) {
                Spacer(Modifier.width(24.dp))
                Text(
                    text = stringResource(R.string.modify_members),
                    color = AppColors.palette02,
                    style = Typography.bodyMedium,
                    modifier = Modifier
                        .clickable { onModifyMembersClick() }
                        .testTag("modify_members_button"),
                )
            }
            // This spacer is drawn in both branches; together with the row's 8 dp padding it
            // leaves 16 dp between the last element and the right border.
            Spacer(Modifier.width(8.dp))
        }
    }
}
