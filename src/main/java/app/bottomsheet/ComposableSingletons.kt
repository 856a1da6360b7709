/*
 * Keeps composable lambdas as fixed object properties. One is the header text used by
 * UnderstoodBottomSheet; the other three are sheets for car, Mbk and house with fixed day counts
 * and no-op clicks.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import fr.melrovik.app.R

object ComposableSingletons {

    /**
     * Bottom padding separates the header from the description label below it.
     */
    val textLambda = @Composable {
        Text(text = stringResource(R.string.twist_cancellation_bottomsheet_main_header), modifier = Modifier.padding(bottom = Dimens.paddingSmall))
    }

    val carLambda = @Composable {
        UnderstoodBottomSheet(viewData = RemainingDaysItem.Car(30), onClick = {})
    }

    val mbkLambda = @Composable {
        UnderstoodBottomSheet(viewData = RemainingDaysItem.Mbk(34), onClick = {})
    }

    val houseLambda = @Composable {
        UnderstoodBottomSheet(viewData = RemainingDaysItem.House(55), onClick = {})
    }
}
