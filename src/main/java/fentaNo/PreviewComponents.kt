/*
 * Holds fixed composable lambdas that can be passed wherever a text slot or a whole page is
 * expected. The first five each show one string resource as Text. The last two call validationPage
 * with the same number, four no-op callbacks, empty rightText and the same StepGroupsViewState,
 * and differ only in the three boolean flags.
 */
package fentaNo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.subscription.search2.SubscriptionStep
import stepgroups.StepGroupsViewState
import fr.melrovik.app.R

object PreviewComponents {

    /**
     * The BoxScope receiver is what makes Modifier.align available, so the text centres in
     * whichever Box runs this lambda.
     */
    val leoTextFieldLambda : @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.virement),
            modifier = Modifier.align(Alignment.Center)
        )
    }

    val placeholderLambda : @Composable () -> Unit = { Text(stringResource(id = R.string.question_placeholder)) }

    val errorLambda : @Composable () -> Unit = { Text(stringResource(id = R.string.base_error)) }

    val helperLambda : @Composable () -> Unit = { Text(stringResource(id = R.string.core_ui_info)) }

    val prefixLambda : @Composable () -> Unit = { Text(stringResource(id = R.string.code_iso)) }

    /**
     * Idle variant: not loading, with both the resend and vocal-code buttons shown.
     */
    val suffixLambda : @Composable () -> Unit = {

        validationPage(
            "+33 6 00 00 00 00",
            {},
            {},
            {},
            {},
            rightText = "",
            isLoading = false,
            isResendButtonVisible = true,
            isVocalCodeButtonVisible = true,
            state = StepGroupsViewState(
                currentStep = SubscriptionStep.ContractSignature,
                currentStepIndex = 2,
                stepCount = 1,
            ),
        )
    }

    /**
     * Loading variant with both buttons hidden.
     */
    val phoneLambda : @Composable () -> Unit = {
        validationPage(
            "+33 6 00 00 00 00",
            {},
            {},
            {},
            {},
            rightText = "",
            isLoading = true,
            isResendButtonVisible = false,
            isVocalCodeButtonVisible = false,
            state = StepGroupsViewState(
                currentStep = SubscriptionStep.ContractSignature,
                currentStepIndex = 2,
                stepCount = 1,
            ),
        )
    }
}
