/*
 * Draws an expandable card whose open or closed state is owned by the caller: the card only
 * reports header clicks, and the caller must pass the new `expanded` value back in.
 * `CollapsableCard` is the simple entry point. It turns a header click into
 * `onExpandedChange(!expanded)` and builds its header from `CardHeader`. `CollapsableCardLayout`
 * draws the surface and the clickable header, and composes the content only while expanded. When a
 * size animation ends with the card open, it scrolls the content into view.
 */
package app.ui.cardselect

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import fr.melrovik.app.R
import theme.CardTextStyles

@Composable
fun CollapsableCard(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    paddingTop: Dp = 12.dp,
    paddingBottom: Dp = 24.dp,
    title: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The new state is always the inverse of the current one. If the caller ignores the callback,
    // `expanded` stays the same and the card does not change.
    CollapsableCardLayout(
        modifier = modifier,
        expanded = expanded,
        onHeaderClick = { onExpandedChange(!expanded) },
        header = {
            CardHeader(
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                expanded = expanded,
                header = title)
        },
        content = content
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollapsableCardLayout(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    color: Color = MaterialTheme.colorScheme.primaryContainer,
    border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.background),
    shape: Shape = MaterialTheme.shapes.medium,
    onHeaderClick: () -> Unit,
    header: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered so the same requester stays attached to the content Box across recompositions. It
    // only has a target while that Box is composed, that is, while expanded.
    val bringIntoView = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    ContentWidgets.surface(
        modifier = modifier.animateContentSize(animationSpec = tween()) { _, _ ->
            // Once the size animation has finished, scroll the expanded content into view
            if (expanded) {
                // `bringIntoView` suspends, so it needs a coroutine. This scope is cancelled when
                // the card leaves composition.
                coroutineScope.launch {
                    bringIntoView.bringIntoView()
                }
            }
        },
        shape = shape,
        border = border,
        containerColor = color,
    ) {
        // One source is shared by the header's `clickable` and the Column's `indication`. Presses
        // on the header therefore draw the ripple over the whole Column, header and content
        // together, and the `clickable` itself draws none (`indication = null`).
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .indication(interactionSource, ripple())
        ) {
            // Only the header reacts to clicks. Its `selected` semantics carries `expanded`, so
            // accessibility services can report the state.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                        onClick = onHeaderClick
                    )
                    .semantics { selected = expanded }
            ) {
                header()
            }
            // Collapsing removes the content from composition, so any state remembered inside it
            // is discarded. The height change this causes is what `animateContentSize` animates.
            if (expanded) {
                Box(
                    modifier = Modifier.bringIntoViewRequester(bringIntoView)
                ) {
                    // Text inside the content defaults to `CardTextStyles.content` unless it sets
                    // its own style.
                    CompositionLocalProvider(LocalTextStyle provides CardTextStyles.content) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Header row with the given content and an expansion arrow that rotates when expanded.
 * @param modifier Modifier used on the base container of the header
 * @param onClick onClick callback for the expansion arrow.
 * @param header The content to display inside the CardHeader. This will be vertically centered
 */
@Composable
fun CardHeader(
    modifier: Modifier = Modifier,
    paddingTop: Dp,
    paddingBottom: Dp,
    color: Color = MaterialTheme.colorScheme.background,
    expanded: Boolean,
    onClick: (() -> Unit)? = null,
    header: @Composable BoxScope.() -> Unit
) {
    // Animates the arrow between 0° and 180°, so it points the opposite way when the card is open.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f)

    // When expanded, the bottom padding becomes 0.dp, so the content starts directly under the
    // header row. With the default 24.dp bottom padding, a collapsed header keeps 24.dp of space
    // below.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = paddingBottom)
            .padding(top = paddingTop, bottom = if (expanded) 0.dp else paddingBottom),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the header all the width left after the 24.dp spacer and the 32.dp
        // icon.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            CompositionLocalProvider(LocalTextStyle provides CardTextStyles.header) {
                header()
            }
        }

        Spacer(Modifier.width(24.dp))

        // The icon has no content description. It is clickable only when `onClick` is given, with
        // its ripple clipped to a circle. `CollapsableCard` passes no `onClick`, so there the
        // arrow relies on the header Box's click.
        Icon(
            painterResource(R.drawable.ic_expand_arrow),
            null,
            Modifier
                .size(32.dp)
                .rotate(rotation)
                .then(
                    if (onClick != null) Modifier.clip(CircleShape).clickable(onClick = onClick)
                    else Modifier
                ),
            tint = color,
        )
    }
}
