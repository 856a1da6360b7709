/*
 * Holds reusable composable lambdas for text-field content: Icon lambdas painted from
 * IconResources and Text lambdas for labels, errors and placeholders. The plain () -> Unit lambdas
 * can be invoked from any composable, while the BoxScope ones need a BoxScope receiver, so they
 * must be called inside a Box. Several entries render identical content under different names.
 */
package datefield

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.resources.IconResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object TextFieldPreviews2 {
    /**
     * contentDescription is null, so accessibility services treat each icon in this object as
     * decorative and announce nothing.
     */
    val leadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.iconPrimary),
            contentDescription = null
        )
    }

    val enabledEmptyPlaceholder: @Composable BoxScope.() -> Unit = {
        Text("(Enable & Empty) Place holder")
    }
    val labelAbove: @Composable () -> Unit = {
        Text("The label above")
    }
    val errorBelow: @Composable () -> Unit = {
        Text("The error below")
    }

    /**
     * Renders exactly what labelAbove renders; likewise errorBelowAlternate matches errorBelow.
     */
    val labelAboveAlternate: @Composable () -> Unit = {
        Text("The label above")
    }
    val errorBelowAlternate: @Composable () -> Unit = {
        Text("The error below")
    }
    val enabledEmptyWithIcon: @Composable BoxScope.() -> Unit = {
        Text("(Enable & Empty with icon) Place holder")
    }
    /**
     * trailingIconAlt, trailingIconSecond, trailingIconSample and iconSlot all paint the same
     * iconSecondary resource.
     */
    val trailingIconAlt: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.iconSecondary),
            contentDescription = null
        )
    }
    val trailingIconSecond: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.iconSecondary),
            contentDescription = null
        )
    }
    val trailingIconSample: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.iconSecondary),
            contentDescription = null
        )
    }
    val disabledWithIcon: @Composable BoxScope.() -> Unit = {
        Text("(Disable with icon) Place holder")
    }
    val iconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.iconSecondary),
            contentDescription = null
        )
    }
    /**
     * The BoxScope receiver is what makes Modifier.align available here, centring the text within
     * the enclosing Box.
     */
    val centeredPlaceholder: @Composable BoxScope.() -> Unit = {
        Text(
            "(Centered) Place holder",
            modifier = Modifier.align(Alignment.Center)
        )
    }
    val centeredPlaceholderAlt: @Composable BoxScope.() -> Unit = {
        Text(
            "(Centered) Place holder",
            modifier = Modifier.align(Alignment.Center)
        )
    }
    val multilinePlaceholder: @Composable BoxScope.() -> Unit = {
        Text("Multiline placeholder")
    }
    /**
     * Same text as searchPlaceholderAlt below.
     */
    val searchPlaceholder: @Composable BoxScope.() -> Unit = {
        Text("Search for cities")
    }
    val searchPlaceholderAlt: @Composable BoxScope.() -> Unit = {
        Text("Search for cities")
    }
}
