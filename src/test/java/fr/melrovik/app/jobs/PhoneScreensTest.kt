package fr.melrovik.app.jobs

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer
import java.io.File

/**
 * The screens a user reaches within three touches of the start, on a phone of 360 by 740 dp, walked by touch (a finger's
 * down and up at the middle of the control, taken by whatever the window shows there): each shown text, image and control
 * has a size and lies on the screen (or in what scrolls), and a touch reaches the control under it. Each screen's
 * picture and its views' places go to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreensTest {
    private val app = AppRun()
    private val faults = mutableListOf<String>()

    @After
    fun stop() = app.stop()

    /** From the landing the user signs in, goes through the tabs and asks to sign out. */
    @Test
    fun signInAndTheTabs() {
        SignInServer.openAccount("camille@example.com")
        app.start()
        look("landing")
        touch("Landing login")
        look("pre-login")
        touch("Sign in")
        app.signIn("camille@example.com")
        app.waitFor("home") { app.screen()?.javaClass?.name == "app.home2.HomeFragment" }
        look("home")
        for (tab in listOf("Wallet", "Claims", "Services", "Contact", "Profile")) {
            touch(tab)
            look(tab)
        }
        touch("Sign out")
        look("sign-out")
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** From the landing a new user starts a quote: the notifications' question, the quote choice, then a home quote's first screen. */
    @Test
    fun quoteChoice() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.start()
        touch("Landing start quote")
        look("notifications")
        touch("Placeholder continue")
        app.waitFor("quote choice") { app.shows("Quote choice title") }
        look("quote choice")
        touch("Home insurance")
        app.waitFor("home quote") { app.shows("Lets go") }
        look("home quote")
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** A finger's tap at the middle of the element showing text in the window in front, wherever the window sends it. */
    private fun touch(text: String) {
        app.waitFor("\"$text\" in the window in front") { app.shows(text, app.front()) }
        val at = app.front().firstNotNullOfOrNull { view ->
            (view as? ViewRootForTest)?.let { root -> app.nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { text in app.text(it) }?.boundsInWindow?.center?.let { floatArrayOf(it.x, it.y) } }
                ?: (view as? TextView)?.takeIf { it.isShown && text in it.text.toString() }?.let { inWindow(it).run { floatArrayOf(exactCenterX(), exactCenterY()) } }
        }!!
        val window = app.front().first()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0], at[1], 0))
        }
        app.run()
    }

    /** Writes the screen's picture and its views' places, and notes each shown element that is 0 px, off the screen or covered. */
    private fun look(name: String) {
        app.run()
        val window = app.front().first()
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val places = StringBuilder()
        for (view in app.front().filter { it.isShown }) {
            // What the user reads, sees or taps must not lie under another view; a painted background may (a chip under its text).
            val reached = (view is TextView && view.text.isNotEmpty()) || (view is ImageView && view.drawable != null) || view.isClickable
            val shows = reached || view.background != null
            val place = inWindow(view)
            val what = "${view.javaClass.simpleName} ${idName(view)} \"${(view as? TextView)?.text ?: ""}\""
            places.append("$what $place\n")
            val seen = Rect().takeIf(view::getGlobalVisibleRect) ?: Rect()
            if (shows) check(name, what, place, seen, scrolls(view))
            if (reached && !seen.isEmpty) {
                val hit = hit(window, seen.exactCenterX(), seen.exactCenterY())
                if (hit != null && generateSequence(hit) { it.parent as? View }.none { it == view } && generateSequence(view) { it.parent as? View }.none { it == hit })
                    faults += "$name: $what covered by ${hit.javaClass.simpleName} ${idName(hit)}"
            }
            (view as? ViewRootForTest)?.let { root ->
                for (node in app.nodes(root.semanticsOwner.rootSemanticsNode)) {
                    val texts = app.text(node)
                    if (texts.isEmpty() && SemanticsActions.OnClick !in node.config || !node.layoutInfo.isPlaced) continue
                    val at = node.positionInWindow
                    val bounds = Rect(at.x.toInt(), at.y.toInt(), at.x.toInt() + node.size.width, at.y.toInt() + node.size.height)
                    places.append("  node $texts $bounds\n")
                    val b = node.boundsInWindow
                    check(name, "$texts", bounds, Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()), generateSequence(node) { it.parent }.any { SemanticsProperties.VerticalScrollAxisRange in it.config || SemanticsProperties.HorizontalScrollAxisRange in it.config })
                }
            }
        }
        File("target/screens/$name.txt").writeText(places.toString())
    }

    /** Notes an element that is 0 px, or not all seen (off the screen or cut off) where nothing scrolls it into sight. */
    private fun check(screenName: String, what: String, place: Rect, seen: Rect, scrolls: Boolean) {
        when {
            place.width() <= 0 || place.height() <= 0 -> faults += "$screenName: $what is 0 px ($place)"
            !scrolls && !seen.contains(place) -> faults += "$screenName: $what is off the screen or cut off ($place, seen $seen)"
        }
    }

    private fun scrolls(view: View) = generateSequence(view.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }

    /** The deepest shown view at x, y of the window, the last drawn (the one on top) first. */
    private fun hit(view: View, x: Float, y: Float): View? {
        if (!view.isShown || !inWindow(view).contains(x.toInt(), y.toInt())) return null
        return (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { hit(group.getChildAt(it), x, y) } } ?: view
    }

    private fun inWindow(view: View): Rect {
        val at = IntArray(2).also(view::getLocationInWindow)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun idName(view: View) = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
}
