/*
 * Lays out a contacts overview screen in Jetpack Compose: a scrollable page with a profile header,
 * an FAQ card and a card that combines chat with optional appointment actions. A single
 * ContactsOverviewViewState enters through contactsOverviewContent and is read by the private
 * builders. The click callbacks are handed down unchanged until a button or card invokes one. The
 * appointments block appears only when canBookAppointment is true. Inside it, the next-appointment
 * card appears only when nextAppointmentViewData is non-null. The only state kept across
 * recompositions is the remembered appointment click lambda.
 */
package app.contacts.overview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.appointments.AppointmentCard
import app.checkbox.IconBadge
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.drawDivider
import app.contacts.ContactsOverviewViewState
import app.dialog5.AppButtonDefaults as LoadingButtonDefaults
import app.dialog5.loadingButtonSecondary
import app.dialog5.loadingButtonTertiary
import app.map.ProfileButton
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surface
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults

@Composable
private fun faqSection(onFaqClick: () -> Unit) {
    // The card spans the full width and centres every child horizontally through the Column
    // alignment, so the children need no align modifiers of their own.
    surfaceWithDefaults(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 24dp help icon sits on a 40dp white badge, leaving 8dp of badge on each side; a
            // null contentDescription means accessibility services read no description for it.
            IconBadge(
                painter = painterResource(id = R.drawable.ic_help),
                contentDescription = null,
                tint = AppColors.palette22,
                iconSize = 24.dp,
                size = 40.dp,
                backgroundColor = Color.White,
            )

            // The vertical rhythm is 16dp from icon to header, 8dp from header to body text, and
            // 16dp from body text to button.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.contacts_overview_faq_header),
                textAlign = TextAlign.Center,
                style = Typography.titleSmall,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.contacts_overview_faq_text),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This button only invokes onFaqClick, which arrives unchanged from
            // contactsOverviewContent.
            loadingButtonSecondary(
                text = stringResource(R.string.contacts_overview_show_faq),
                onClick = onFaqClick,
            )
        }
    }
}

/**
 * Puts chat and appointments on one shared surface, so they read as a single card with chat always
 * first.
 */
@Composable
private fun buildContactsSection(
    contactsOverviewViewState: ContactsOverviewViewState,
    onChatClick: () -> Unit,
    onAppointmentClick: (String) -> Unit,
    onViewAppointmentsClick: () -> Unit,
    onBookAppointmentClick: () -> Unit,
) {
    surfaceWithDefaults(modifier = Modifier.fillMaxWidth()) {
        Column {
            buildChatSection(onChatClick)
            // The divider sits inside this branch, so when booking is not allowed the card ends
            // after the chat block with no trailing rule.
            if (contactsOverviewViewState.canBookAppointment) {
                drawDivider()

                buildAppointmentsSection(
                    contactsOverviewViewState,
                    onAppointmentClick,
                    onViewAppointmentsClick,
                    onBookAppointmentClick,
                )
            }
        }
    }
}

@Composable
private fun buildAppointmentsSection(
    contactsOverviewViewState: ContactsOverviewViewState,
    onAppointmentClick: (String) -> Unit,
    onViewAppointmentsClick: () -> Unit,
    onBookAppointmentClick: () -> Unit,
) {
    // Unlike the FAQ column, this column keeps children start-aligned, so the header text is
    // left-aligned.
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        Text(
            text = stringResource(R.string.contacts_overview_appointments_header),
            style = Typography.titleSmall,
        )

        // With no upcoming appointment, the header is followed directly by the 16dp spacer and the
        // action row.
        contactsOverviewViewState.nextAppointmentViewData?.let { appointment ->
            Spacer(Modifier.height(10.dp))

            // The lambda captures appointment.id, so it is keyed on both the callback and the
            // appointment; a new appointment or callback yields a new lambda, while otherwise the
            // same instance is reused across recompositions.
            val onClick = remember(onAppointmentClick, appointment) {
                { onAppointmentClick(appointment.id) }
            }
            AppointmentCard(
                onClick = onClick,
                appointment = appointment.date,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Both cards take weight 1f and share the width left after the 8dp gap; a 328dp row, for
        // example, gives (328 − 8) / 2 = 160dp per card.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            actionCard(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_booking,
                labelRes = R.string.contacts_overview_view_appts,
                onViewAppointmentsClick = onViewAppointmentsClick,
            )
            // The parameter named onViewAppointmentsClick here carries onBookAppointmentClick,
            // because actionCard simply calls whatever lambda it receives.
            actionCard(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_add,
                labelRes = R.string.common_schedule_new,
                onViewAppointmentsClick = onBookAppointmentClick,
            )
        }
    }
}

/**
 * Draws a tappable tile whose whole surface is the click target, with an icon above a label.
 */
@Composable
private fun actionCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onViewAppointmentsClick: () -> Unit,
) {
    surface(
        onClick = onViewAppointmentsClick,
        modifier = modifier.heightIn(min = 120.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ContentScale.Inside only shrinks an image that exceeds the 40dp box and never
            // enlarges a smaller one.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Inside,
            )

            // The label takes the remaining height and is centred in it
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The string is resolved from labelRes on each composition, so callers pass
                // resource ids rather than text.
                Text(
                    text = stringResource(labelRes),
                    textAlign = TextAlign.Center,
                    style = Typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * Draws the chat block with a centred icon, header and text, followed by a full-width button that
 * invokes onChatClick.
 */
@Composable
private fun buildChatSection(onChatClick: () -> Unit) {
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        // This Column sets no horizontalAlignment, so each centred child aligns itself; the button
        // fills the width and needs no alignment.
        Image(
            painter = painterResource(id = R.drawable.ic_chat),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.contacts_overview_chat_header),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = Typography.titleSmall,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.contacts_overview_chat_text),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button uses the default colours from LoadingButtonDefaults rather than custom ones.
        loadingButtonTertiary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.contacts_overview_go_to_chat),
            colors = LoadingButtonDefaults.colors(),
            onClick = onChatClick,
        )
    }
}

/**
 * The public entry point takes the view state plus one callback per action; every callback
 * defaults to a no-op, so a caller can wire up only the actions it needs.
 */
@Composable
fun contactsOverviewContent(
    viewState: ContactsOverviewViewState,
    onProfileClick: () -> Unit = {},
    onFaqClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
    onAppointmentClick: (String) -> Unit = {},
    onViewAppointmentsClick: () -> Unit = {},
    onBookAppointmentClick: () -> Unit = {},
) {
    // The header shows the profile button for viewState.user. The content places a 20dp gap before
    // both the FAQ card and the contacts card, and the page fills all available space.
    ScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        header = {
            ProfileButton(
                titleRes = R.string.common_profile_wait,
                user = viewState.user,
                onProfileClick = onProfileClick,
            )
        },
        content = {
            Spacer(modifier = Modifier.height(20.dp))

            faqSection(onFaqClick = onFaqClick)

            Spacer(modifier = Modifier.height(20.dp))

            buildContactsSection(
                contactsOverviewViewState = viewState,
                onChatClick = onChatClick,
                onAppointmentClick = onAppointmentClick,
                onViewAppointmentsClick = onViewAppointmentsClick,
                onBookAppointmentClick = onBookAppointmentClick,
            )
        },
    )
}
