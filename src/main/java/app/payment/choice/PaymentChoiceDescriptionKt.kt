/*
 * Draws a payment breakdown as two stacked rows, one for today's payment and one for the next
 * payments, each built by the private PaymentChoiceRow from fields of
 * SPaymentChoiceDescriptionViewData. A row shows a label with a right-aligned amount, an optional
 * suffix, an icon caption line and a free description; when the amount is null only the
 * description remains. The amount and suffix carry their own semantics, so screen readers hear
 * text that differs from what is drawn.
 */
package app.payment.choice

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun PaymentChoiceDescription(
    modifier: Modifier = Modifier,
    viewData: SPaymentChoiceDescriptionViewData
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The first row always has an amount, since todayPaymentPrice is non-null, and has no
        // suffix; its caption goes through the amount format string.
        PaymentChoiceRow(
            labelRes = R.string.payment_with_loan_today_payment_title,
            value = viewData.todayPaymentPrice,
            descriptionRes = R.string.payment_with_loan_today_payment_description,
            iconRes = R.drawable.ic_alert_info_20,
            showFormatted = true,
            description = viewData.todayPaymentDescription,
            accessibilitySuffix = viewData.accessibilityNextPaymentsSuffix
        )

        // The 20 dp top padding separates it from the first row; nextPaymentsPricing may be null,
        // leaving only the warning text, and the suffix is passed every time because
        // nextPaymentsSuffix is non-null.
        PaymentChoiceRow(
            modifier = Modifier.padding(top = 20.dp),
            labelRes = R.string.payment_with_loan_next_payments_title,
            value = viewData.nextPaymentsPricing,
            suffixRes = viewData.nextPaymentsSuffix,
            descriptionRes = R.string.loan_payment_description_1,
            iconRes = R.drawable.ic_loan_title_18,
            description = stringResource(R.string.loan_payment_description_warning),
            accessibilitySuffix = viewData.accessibilityNextPaymentsSuffix
        )
    }
}

/**
 * descriptionRes and iconRes are only read when value is present, yet callers must still supply
 * them.
 */
@Composable
private fun PaymentChoiceRow(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    value: String?,
    @StringRes suffixRes: Int? = null,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int,
    showFormatted: Boolean = false,
    description: String,
    accessibilitySuffix: String
) {
    // A null value skips the whole header line and the 5 dp spacer below it.
    if (value != null) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f lets the label take the leftover width, pushing the amount and suffix to
            // the end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
                    .wrapContentWidth(Alignment.Start),
                text = stringResource(labelRes), style = Typography.bodyMedium
            )

            // For example, a value of "1 250 €" is announced as "1250€"; only the plain space
            // character is removed.
            Text(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .wrapContentWidth(Alignment.End)
                    .semantics {
                        // Read the amount without the grouping spaces
                        text = AnnotatedString(value.replace(" ", ""))
                    },
                text = value, style = Typography.bodyMedium, color = AppColors.palette02,
                textAlign = TextAlign.End,
            )
            if (suffixRes != null) {
                Text(
                    modifier = Modifier
                        .wrapContentSize(Alignment.BottomEnd)
                        .padding(start = 2.dp)
                        .semantics {
                            // Screen readers hear accessibilitySuffix instead of the drawn suffix
                            // text.
                            text = AnnotatedString(accessibilitySuffix)
                        },
                    text = stringResource(suffixRes),
                    style = Typography.bodySmall,
                    textAlign = TextAlign.End,
                )
            }
        }

        Spacer(Modifier.height(5.dp))
    }

    Row {
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start)
        ) {
            // Same null check as above, so the icon and caption line disappear together with the
            // amount.
            if (value != null) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // A null contentDescription marks the icon as decorative, so it is not
                    // announced.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.palette18
                    )
                    Text(
                        modifier = Modifier.padding(start = 5.dp),
                        text =
                            if (showFormatted) {
                                // The caption is passed as the single argument of
                                // balance_no_balance_amount_format.
                                stringResource(R.string.balance_no_balance_amount_format, stringResource(descriptionRes))
                            } else {
                                stringResource(descriptionRes)
                            },
                        style = Typography.bodyLarge,
                        color = AppColors.palette18
                    )
                }
            }

            // Shown regardless of value, so a row with no amount still shows its description.
            Text(
                text = description,
                style = Typography.bodyLarge,
                color = AppColors.palette18
            )
        }
    }
}
