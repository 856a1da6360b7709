/*
 * Private composable preview samples for the new-offer screen: a 48 dp icon image, a 24 dp icon
 * tinted with the theme's primary colour, a row-scoped text showing the new_offer_ipid string, and
 * a help content block. The help sample builds information view data with two document links whose
 * document strings are empty and with plan comparison enabled. It passes a remembered boolean
 * state and no-op click handlers.
 */
package newoffer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.info.ui.InfoComposables.iconImage
import app.info.ui.InfoComposables.tintedIcon
import app.theme.AppTheme
import fr.melrovik.app.R

/**
 * Both the object and its members are private, so no code outside this object can reference these
 * samples.
 */
private object PreviewSamples {

    private val spacerPreview: @Composable () -> Unit = {
        iconImage(
            modifier = Modifier.size(48.dp)
        )
    }

    /**
     * The tint is read from AppTheme.colors at composition time, so it follows the theme that
     * wraps the preview.
     */
    private val iconPreview: @Composable () -> Unit = {
        tintedIcon(
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.primary
        )
    }

    /**
     * Receiver-typed lambda: it can only be invoked with a RowScope in scope.
     */
    private val checkboxPreview: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(
            id = R.string.new_offer_ipid))
    }

    /**
     * Wrapping mutableStateOf in remember keeps the same state object, starting at false, across
     * recompositions of this preview instead of recreating it each time.
     */
    private val footerPreview: @Composable () -> Unit = {
        // The state object itself is handed over, not its value
        val informationTextBar = remember { mutableStateOf(false) }

        HelpContent(
            viewData = NewOfferBodyInformationViewData (
                isSmerra = false,
                linkList = listOf(
                    InformationLink(DocumentType.Ipid, document = ""),
                    InformationLink(
                        DocumentType.LegalNotice,
                        document = ""
                    ),
                ),
                displayPlanComparison = true,
            ),
            sendEmail = informationTextBar,
            onLinkClick = {},
            onPolicyPrivacyClick = {},
            onFaqClick = {},
            onCompareClick = {},
        )
    }
}
