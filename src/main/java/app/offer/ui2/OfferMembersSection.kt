/*
 * Lists the offer's members under a title string resource, with one itemRow per member showing its
 * image, name and optional member-type label. There is 16dp below the title and after each row, so
 * an empty list shows only the title and its gap.
 */
package app.offer.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offer.viewdata.AMDTOfferMemberItemViewData
import app.theme.Typography

@Composable
fun ColumnScope.AMDTOfferMembersSection(
    title: Int,
    members: List<AMDTOfferMemberItemViewData>
) {
    Text(text = stringResource(title), style = Typography.titleSmall)
    Spacer(modifier = Modifier.height(16.dp))

    members.forEach { member ->
        itemRow(
            icon = member.image,
            title = member.name,
            subtitle = member.memberType?.let { stringResource(it) },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
