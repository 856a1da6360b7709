/*
 * Renders a scrollable form with two yes/no questions, one on other damages and one on theft, with
 * a continue button in the footer. Each selector shows a value from the view state and sends the
 * user's choice back through its own callback, so the caller owns the state. The caller must
 * supply an updated view state before a choice shows up. The continue button's enabled flag comes
 * directly from viewState.isValid.
 */
package app.claims.damages2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText as TitleText
import app.dialog5.LoadingButtonPrimary
import app.ui.cardselect.YesNoSelector
import app.claims.otherdamages.CGCDOtherDamagesViewState as OtherDamagesViewState
import app.checkbox.LeoScrollableContentPage
import fr.melrovik.app.R

@Composable
fun DamagesTheftForm(
    viewState: OtherDamagesViewState,
    onUpdateOtherDamages: (Boolean) -> Unit,
    onUpdateTheft: (Boolean) -> Unit,
    onClickContinue: () -> Unit
) = LeoScrollableContentPage(
    footer = {
        LoadingButtonPrimary(
            text = stringResource(R.string.all_continue),
            modifier = Modifier.padding(horizontal = 20.dp),
            enabled = viewState.isValid
        ) {
            onClickContinue()
        }
    }
) {
    // All four paddings are zero, so only the spacers below set the gap between the title and the
    // questions.
    TitleText(
        text = stringResource(R.string.other_damages_1_title),
        horizontalPadding = 0.dp,
        topPadding = 0.dp,
        bottomPadding = 0.dp
    )
    // 32dp separates the title and each question block, while 16dp separates a question from its
    // selector.
    Spacer(modifier = Modifier.height(32.dp))
    Text(text = stringResource(R.string.other_damages_1_question1_1))
    Spacer(modifier = Modifier.height(16.dp))
    YesNoSelector(value = viewState.otherDamages, onValueClick = onUpdateOtherDamages)
    Spacer(modifier = Modifier.height(32.dp))
    Text(text = stringResource(R.string.other_damages_1_question1_2))
    Spacer(modifier = Modifier.height(16.dp))
    YesNoSelector(value = viewState.theft, onValueClick = onUpdateTheft)
}
