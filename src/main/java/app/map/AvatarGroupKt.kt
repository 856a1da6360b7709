/*
 * Draws a group of members as a row of overlapping initial avatars with a member count below.
 * MemberList turns each name into an initial and a colour, then hands the list to AvatarStack.
 * AvatarStack caps how many avatars are shown and cuts a transparent ring into each avatar where
 * it covers the one before it. The count text reflects every member, not only those drawn.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.checkbox.AvatarColor
import app.checkbox.AvatarSize as ButtonItem
import app.checkbox.Avatar as LeoLoader
import app.theme.Typography
import fr.melrovik.app.R

@Composable
private fun AvatarStack(
   modifier: Modifier = Modifier,
   avatars: List<UserAvatarViewData>,
   maxAvatars: Int = 6,
   size: ButtonItem = ButtonItem.Small,
   overlap: Dp = 12.dp,
   borderWidth: Dp = 2.dp,
) {
   // When the list is longer than maxAvatars, the last slot goes to a grey placeholder so the
   // total stays at maxAvatars: 8 avatars with the default 6 show the first 5 plus the
   // placeholder.
   val displayedAvatars = if (avatars.size > maxAvatars) {
      avatars.take(maxAvatars - 1) + UserAvatarViewData("···", AvatarColor.Grey) // overflow placeholder
   } else avatars
   Box(modifier) {
      // Each avatar starts (diameter - overlap) further right; with a 32.dp diameter and 12.dp
      // overlap, index 2 would start at 40.dp.
      displayedAvatars.forEachIndexed { index, avatar ->
         val offset = (size.diameter - overlap) * index
         // Offscreen compositing gives each avatar its own layer, so the BlendMode.Clear circle
         // erases only this avatar's pixels instead of whatever lies behind it. A higher zIndex
         // for a lower index keeps earlier avatars drawn above later ones.
         LeoLoader(
            modifier = Modifier
               .padding(start = offset)
               .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
               .drawWithCache {
                  onDrawWithContent {
                     // Content is drawn first so the clear step has pixels to remove.
                     drawContent()
                     // Cut a ring out of this avatar where it overlaps the previous one
                     if (index > 0) {
                        // The circle is centred on the previous avatar's centre, at overlap -
                        // diameter/2 in this avatar's coordinates. Its radius exceeds that
                        // avatar's radius by borderWidth/2, leaving a transparent gap that wide
                        // around it. Here this.size is the draw area, not the size parameter.
                        drawCircle(
                           color = Color.Black,
                           radius = (size.diameter + borderWidth).toPx() / 2f,
                           center = Offset(
                              x = -size.diameter.toPx() / 2f + overlap.toPx(),
                              y = this.size.height / 2f,
                           ),
                           blendMode = BlendMode.Clear,
                        )
                     }
                  }
               }
               .zIndex((maxAvatars - index).toFloat()),
            initials = avatar.initial,
            size = size,
            color = avatar.color
         )
      }
   }
}

@Composable
fun MemberList(
   modifier: Modifier = Modifier,
   members: List<String>,
   maxAvatars: Int = 6,
   size: ButtonItem = ButtonItem.Small,
   overlap: Dp = 12.dp,
   borderWidth: Dp = 2.dp,
   textStyle: TextStyle = Typography.bodySmall,
) {
   // With no members, no avatars and no count text are shown.
   if (members.isEmpty()) {
      Spacer(Modifier.height(size.diameter)) // placeholder to maintain layout
      return
   }
   Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      // The initial is the name's first character upper-cased, or null for an empty name.
      val avatars = members.mapIndexed { i, member ->
         UserAvatarViewData(
            initial = member.firstOrNull()?.toString()?.uppercase(),
            color = when (i % AvatarColor.entries.size) {
               // The index wraps modulo the number of AvatarColor entries; remainders 0 to 5 map
               // to fixed colours and any other remainder falls back to Purple.
               0 -> AvatarColor.Purple
               1 -> AvatarColor.Yellow
               2 -> AvatarColor.Cyan
               3 -> AvatarColor.Green
               4 -> AvatarColor.Orange
               5 -> AvatarColor.Grey
               else -> AvatarColor.Purple
            },
         )
      }
      AvatarStack(
         modifier = modifier,
         avatars = avatars,
         maxAvatars = maxAvatars,
         size = size,
         overlap = overlap,
         borderWidth = borderWidth
      )
      // The full member list size drives both plural selection and formatting, so 8 members read
      // as 8 even though only 6 avatars appear.
      Text(
         text = pluralStringResource(R.plurals.group_gesture_memberCount, members.size, members.size),
         overflow = TextOverflow.Ellipsis,
         softWrap = false,
         style = textStyle,
      )
   }
}
