/*
 * Renders the document verification screen from the view state. The entry composable shows the
 * error layout only for SizeLimitReached. Every other state, including the null file while
 * loading, goes to the progress layout, which previews an image or PDF above a message and a
 * back/confirm button pair. The error layout shows a looping animation, a title, a message naming
 * the configured maximum size, and a close/retry pair. All clicks are forwarded to the caller's
 * callbacks.
 */
package documents.upload.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.ZoomableImage
import app.checkbox.markdownLabel
import app.checkbox.pdfViewer
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.theme.AppColors
import app.theme.Typography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import featureflags.DocumentUploadConfig
import java.io.File
import fr.melrovik.app.R

@Composable
fun UploadVerificationScreen(
    viewState: UploadVerificationViewState,
    onClickRetry: () -> Unit,
    onClickSend: () -> Unit,
    onClickClose: () -> Unit
) {
    // Only this result switches layouts; a null file or a failed image decode still shows the
    // preview layout with its buttons.
    if (viewState.file == ImportResult.SizeLimitReached) {
        ErrorContent(
            onClickRetry = onClickRetry,
            onClickClose = onClickClose
        )
    } else {
        ProgressContent(viewState = viewState, onClickRetry = onClickRetry, onClickSend = onClickSend)
    }
}

@Composable
private fun ProgressContent(
    viewState: UploadVerificationViewState,
    onClickRetry: () -> Unit,
    onClickSend: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.palette13), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Column measures weighted children after unweighted ones, so the text and buttons below
        // get their natural height first and this preview takes only the leftover space;
        // fillMaxHeight then stretches it to fill that space.
        Box(modifier = Modifier.fillMaxHeight().weight(1f, false).background(AppColors.palette14), contentAlignment = Alignment.Center) {
            // A null file, as during loading, matches the else branch and leaves the box empty.
            when (val file = viewState.file) {
                is ImportResult.ImageResult -> {
                    ZoomableImage(
                        modifier = Modifier.fillMaxWidth(),
                        bitmap = file.bitmap,
                        contentDescription = stringResource(R.string.document_upload_verification_content_description)
                    )
                }
                is ImportResult.PdfResult -> {
                    pdfViewer(
                        modifier = Modifier.fillMaxWidth(),
                        file = File(file.filePath)
                    )
                }
                else -> Unit
            }
        }

        Column(modifier = Modifier.background(AppColors.palette13), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.document_upload_verification_message),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = Typography.bodyLarge,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Back is the secondary action and reuses the retry callback; confirm is the primary
            // action and sends.
            dialogButtons(
                secondaryText = stringResource(R.string.common_button_back),
                primaryText = stringResource(R.string.common_button_confirm),
                onSecondaryClick = onClickRetry,
                onPrimaryClick = onClickSend,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
private fun ErrorContent(
    onClickRetry: () -> Unit,
    onClickClose: () -> Unit
) {
    // Padding comes before background, so the 20dp margin stays outside the painted area.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp).background(AppColors.palette13), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The weight makes the animation and texts share the height left after the bottom buttons,
        // which keeps the buttons visible; fill set to false lets this column stay shorter than
        // that space.
        Column(modifier = Modifier.fillMaxHeight().weight(1f, false), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(20.dp))

            // The composition loads asynchronously; until it does, value is null and the animation
            // draws nothing, and after loading it loops forever.
            val error = rememberLottieComposition(LottieCompositionSpec.Asset("animation_error_doc.json"))
            LottieAnimation(composition = error.value, modifier = Modifier.size(150.dp), iterations = LottieConstants.IterateForever)

            Spacer(modifier = Modifier.height(24.dp))
            titleText(
                text = stringResource(R.string.document_upload_verification_error_title),
                style = Typography.titleLarge,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(20.dp))

            markdownLabel(
                text = stringResource(R.string.document_upload_verification_error_message, DocumentUploadConfig.maxFileSizeMo),
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Retry is the primary action here, whereas in the preview layout the retry callback sits
        // behind the secondary back button.
        dialogButtons(
            secondaryText = stringResource(R.string.common_button_close),
            primaryText = stringResource(R.string.common_button_retry),
            onSecondaryClick = onClickClose,
            onPrimaryClick = onClickRetry,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}
