/*
 * Runs one end-to-end notification test under Robolectric: a messaging intent is fed to
 * FCMPushReceiver, then MitaToScheduler schedules a reminder whose delayed WorkManager job is
 * forced to run. Both notifications are read back from the shadowed NotificationManager and
 * checked for channel, text and importance. Their content intents are then fired, one after the
 * other, to see which activity each opens.
 */
package fr.melrovik.app.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.modules.notification.FCMPushReceiver
import fr.melrovik.app.views.LauncherActivity
import fr.melrovik.app.views.MelrovikActivity
import io.didomi.sdk.Didomi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import reminder.MitaToScheduler
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * With the app in the background and the push service agreed to, a push that FCM hands to
     * FCMPushReceiver and a car-care reminder that NotificationScheduler's work posts show in the
     * channels made at start; tapping one opens the app.
     */
    @Test
    fun pushAndReminderShowAndOpenTheApp() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // The shadow records every notification posted, and the assertions below read them from
        // it.
        val notifications = shadowOf(manager)
        // The user agrees to the push service in the consent notice.
        Didomi.getInstance().openCurrentUserStatusTransaction().enableVendors("batchmedi-Wwfa8LJc").commit()

        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
            .putExtra("title", "Your claim").putExtra("msg", "A document is ready").putExtra("com.batch", """{"i":"1"}""")
        // create() then startCommand(0, 1) hands the intent to the service as a started service
        // receives it, with no flags and start id 1.
        Robolectric.buildService(FCMPushReceiver::class.java, push).create().startCommand(0, 1)
        // single() fails unless exactly one notification exists, so the push must be posted before
        // the reminder work runs.
        val shown = notifications.allNotifications.single()
        assertEquals("10002", manager.getNotificationChannel(shown.channelId)?.id)
        assertEquals("A document is ready", shown.extras.getString(Notification.EXTRA_TEXT))

        // SynchronousExecutor makes the worker run on this thread, so its notification is already
        // posted when setInitialDelayMet returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        runBlocking { MitaToScheduler(context).scheduleReminder("42", LocalDate.now().plusMonths(3)) }
        // The unique work name is built from the id "42" passed above.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("42_inspection_reminder").get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(work.id)
        // The reminder is picked by channel because the push notification is still listed.
        val reminder = notifications.allNotifications.single { it.channelId == "10003" }
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(reminder.channelId)?.importance)
        assertEquals(context.getString(R.string.push_notification_reminder_inspection_title), reminder.extras.getString(Notification.EXTRA_TITLE))

        // nextStartedActivity pops the started intents in order, so each result is read before the
        // next intent is sent.
        shown.contentIntent.send()
        assertEquals(LauncherActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
        reminder.contentIntent.send()
        assertEquals(MelrovikActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }
}
