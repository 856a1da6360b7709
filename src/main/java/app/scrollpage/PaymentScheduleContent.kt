/*
 * Renders one payment as a rounded card. The card has a header row with the period, an optional
 * badge and the amount, followed by one status line chosen from the payment's status. Each status
 * branch calls a small private composable that delegates to LabeledIcon, which places an optional
 * icon beside colored text. Colors and text styles come from AppColors and Typography, and strings
 * and icons come from resources.
 */
package app.scrollpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import payment.PaymentStatus
import payment.PaymentViewData
import fr.melrovik.app.R

@Composable
fun PaymentDetails(payment: PaymentViewData) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .heightIn(min = 74.dp)
            .background(AppColors.palette13)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading the status once into a local val lets the amount color and the when below use
        // the same value. It also lets the Upcoming branch reach onDate through a smart cast.
        val paymentStatus = payment.paymentStatus
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the period all width left over after the badge and amount.
                // Those two stay at the end of the row, and a long period wraps instead of pushing
                // the amount out.
                Text(
                    text = payment.formattedPeriod,
                    modifier = Modifier.weight(1f),
                    color = AppColors.palette19,
                    style = Typography.bodyMedium,
                )
                // The badge appears only when extraData is non-null. Its pill styling is the same
                // as PaymentErrorState's, with clip placed before background so the fill is
                // rounded.
                payment.extraData?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(AppColors.palette21)
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                        color = AppColors.palette25,
                        style = Typography.labelLarge,
                        textAlign = TextAlign.Center,
                    )
                }
                // Free payments show their amount in a distinct color
                Text(
                    text = payment.formattedAmount,
                    modifier = Modifier,
                    color = if (paymentStatus == PaymentStatus.Free) AppColors.palette16 else AppColors.palette19,
                    style = Typography.bodyMedium,
                )
            }
            // Every status maps to exactly one line under the header. Upcoming is matched by type
            // because it carries onDate, while the other statuses are compared as single values.
            when (paymentStatus) {
                PaymentStatus.Free -> NoPaymentPlaceholder()
                PaymentStatus.InProgress -> PaymentEmptyHint()
                is PaymentStatus.Upcoming -> PaymentDate(paymentStatus.onDate)
                PaymentStatus.Paid -> PaymentRetryState()
                PaymentStatus.Litigation -> PaymentErrorState()
            }
        }
    }
}

/**
 * With a null painter only the text is shown, which is how PaymentEmptyHint uses it. The text
 * doubles as the image's contentDescription, so the icon is announced with the same words. The
 * modifier goes on the Row, so a background wraps both icon and text.
 */
@Composable
private fun LabeledIcon(modifier: Modifier = Modifier, painter: Painter?=null, text: String, color: Color, style: TextStyle = Typography.bodyLarge) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        painter?.let { Image(it, contentDescription = text) }
        Text(text, color = color, style = style)
    }
}

@Composable
private fun NoPaymentPlaceholder() {
    LabeledIcon(
        painter = painterResource(R.drawable.ic_no_debt),
        text = stringResource(R.string.payment_rates_no_payment_placeholder),
        color = AppColors.palette28,
    )
}

/**
 * RoundedCornerShape(50) means 50 percent corners, which gives fully rounded ends to the pill
 * around the icon and message.
 */
@Composable
private fun PaymentErrorState() {
    LabeledIcon(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(AppColors.palette21)
            .padding(horizontal = 6.dp, vertical = 1.dp),
        painter = painterResource(R.drawable.ic_error),
        text = stringResource(R.string.payment_rates_payment_error_message),
        color = AppColors.palette25,
        style = Typography.labelLarge,
    )
}

@Composable
private fun PaymentDate(onDate: String) {
    // onDate is passed as a format argument to the string resource, so the resource's placeholder
    // decides where the date appears in the sentence.
    LabeledIcon(
        painter = painterResource(R.drawable.ic_calendar),
        text = stringResource(R.string.payment_rates_on_date_message, onDate),
        color = AppColors.palette18,
    )
}

@Composable
private fun PaymentEmptyHint() {
    LabeledIcon(
        text = stringResource(R.string.payment_rates_in_progress_message),
        color = AppColors.palette18
    )
}

@Composable
private fun PaymentRetryState() {
    LabeledIcon(
        painter = painterResource(R.drawable.ic_repeat),
        text = stringResource(R.string.payment_rates_empty_message),
        color = AppColors.palette02
    )
}
