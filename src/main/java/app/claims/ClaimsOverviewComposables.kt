/*
 * Supplies composable slot lambdas, each a BoxScope extension, that fill the title and body of the
 * claims overview cards. Title slots show a string resource as plain Text. Body slots render their
 * string through markdownLabel, padded by Dimens.contentPadding.
 */
package app.claims

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import app.theme.Dimens
import fr.melrovik.app.R

/**
 * Holds only stateless values, so any screen can share the same lambdas.
 */
object ClaimsOverviewComposables {

    /**
     * Body slot that renders the assistance description as markdown.
     */
    val iconMessageLambda: @Composable BoxScope.() -> Unit = {
        markdownLabel(
            modifier = Modifier.padding(Dimens.contentPadding),
            text = stringResource(id = R.string.claims_overview_assistance_description)
        )
    }

    /**
     * Title-only slot that shows the contact title as plain Text, with no padding.
     */
    val collapsableCardLambda: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(id = R.string.claim_tab_contact_title))
    }

    /**
     * The claims tab's card on how a claim goes: plain title, markdown text padded like the
     * assistance description.
     */
    val claimsInfoTitleLambda: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(id = R.string.claims_tab_info_title))
    }

    /**
     * Body that pairs with claimsInfoTitleLambda.
     */
    val claimsInfoContentLambda: @Composable BoxScope.() -> Unit = {
        markdownLabel(
            modifier = Modifier.padding(Dimens.contentPadding),
            text = stringResource(id = R.string.claims_tab_info_description)
        )
    }

    /**
     * The garages tab's card on approved garages, laid out as the claims tab's.
     */
    val garagesInfoTitleLambda: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(id = R.string.garages_tab_info_title))
    }

    /**
     * Body that pairs with garagesInfoTitleLambda.
     */
    val garagesInfoContentLambda: @Composable BoxScope.() -> Unit = {
        markdownLabel(
            modifier = Modifier.padding(Dimens.contentPadding),
            text = stringResource(id = R.string.garages_tab_info_description)
        )
    }
}
