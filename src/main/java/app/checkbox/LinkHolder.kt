/*
 * Supplies two composable slots for a link row: a trailing link icon and a body column of two
 * iconText entries. Both slots are assigned in the object's init block, which runs on first access
 * to LinkHolder, so reading them never hits an uninitialized lateinit. Because they are vars, any
 * caller can swap either slot, and every later composition of it sees the replacement.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.resources.IconResources

internal object LinkHolder {
    internal lateinit var linkContent: @Composable (link: String) -> Unit
    internal lateinit var bodyContent: @Composable () -> Unit

    init {
        // The icon fills the row height, sits 6dp from its start and has no content description,
        // so accessibility services treat it as decorative.
        linkContent = {
            Icon(
                painter = painterResource(IconResources.linkIcon),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight().padding(start = 6.dp),
                tint = AppColors.palette02
            )
        }
        bodyContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                iconText(
                    text = "This is some damn pretty beautiful link"
                )
                // The column adds no spacing of its own, so this fixed 20dp gap is the only space
                // between the two texts.
                Spacer(Modifier.height(20.dp))
                iconText(
                    text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Aliquam aliquam metus non efficitur finibus."
                )
            }
        }
    }
}
