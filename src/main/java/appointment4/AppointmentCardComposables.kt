/*
 * Renders an appointment as a rounded, tappable card. AppointmentCard turns the title and icon
 * resource ids from AppointmentViewData into a string and a painter, then hands plain values to
 * the private AppointmentCardContent, which lays them out. The card shows the formatted date on
 * top, then a row with a 32 dp icon next to the title and an optional subtitle. Past appointments
 * get a different background colour. Today's appointment has its content drawn at half opacity
 * while the background stays fully opaque.
 */
package appointment4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.appointments3.AppointmentViewData
import app.theme.AppColors
import app.theme.Typography

/**
 * Stateless layout for one card: every value arrives ready to show, so no resource lookup happens
 * here. The title serves as both the click label and the icon's content description for
 * accessibility.
 */
@Composable
private fun AppointmentCardContent(
    modifier: Modifier = Modifier,
    formattedDate: String,
    title: String,
    icon: Painter,
    subtitle: String?,
    isPast: Boolean,
    isToday: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // The colour depends only on isPast. For example, isPast true and isToday false gives
    // palette01 at alpha 1.0, and isPast false and isToday true gives palette14 at alpha 0.5.
    val backgroundColor = if (isPast) AppColors.palette01 else AppColors.palette14
    val alpha = if (isToday) 0.5f else 1.0f
    // Modifier order matters here. The clip comes before clickable and background, so the ripple
    // and the fill both follow the 8 dp corners. The alpha comes last, so only the padded content
    // is faded and the background is not. The click handler is attached even when onClick is null,
    // so the card is still announced as a button and a tap just does nothing.
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .defaultMinSize(minWidth = 112.dp)
            .clickable(
                onClick = { onClick?.invoke() },
                role = Role.Button,
                onClickLabel = title
            )
            .background(backgroundColor)
            .padding(20.dp)
            .alpha(alpha),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = formattedDate,
                style = Typography.bodyLarge,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = icon,
                    contentDescription = title,
                    modifier = Modifier
                        .height(32.dp)
                        .width(32.dp),
                )
                // The weight makes the text column take the width left after the 32 dp icon and
                // the 12 dp gap, so long text wraps instead of pushing the row wider.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Text(
                        text = title,
                        style = Typography.titleSmall,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // A null subtitle adds no Text, so no 4 dp gap is left below the title. The
                    // subtitle is cut to two lines with an ellipsis, while the title is not
                    // limited.
                    subtitle?.let {
                        Text(
                            text = it,
                            style = Typography.bodyLarge,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AppointmentCard(
    modifier: Modifier = Modifier,
    appointmentViewData: AppointmentViewData,
    onClick: (() -> Unit)? = null,
) {
    // Resources are resolved here: the title and the icon are resource ids.
    AppointmentCardContent(
        modifier = modifier,
        formattedDate = appointmentViewData.formattedDate,
        title = stringResource(appointmentViewData.title),
        icon = painterResource(appointmentViewData.icon),
        subtitle = appointmentViewData.subtitle,
        isPast = appointmentViewData.isPast,
        isToday = appointmentViewData.isToday,
        onClick = onClick
    )
}
