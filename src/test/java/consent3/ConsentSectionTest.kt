/*
 * Sets the Crash consent section as the Compose content of a Robolectric activity. It then checks
 * that a node with the crash consent's title text exists. The empty compose rule only provides the
 * finders; the content comes from the activity built here, not from the rule.
 */
package consent3

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import consent2.ConsentType
import fr.melrovik.app.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A consent's help sheet (the settings' consents, J32) is headed by that consent's own title. */
@RunWith(RobolectricTestRunner::class)
class ConsentSectionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHelpIsHeadedByItsConsentsTitle() {
        val context: Context = ApplicationProvider.getApplicationContext()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ConsentSection(consentType = ConsentType.Crash)
        }

        compose.onNodeWithText(context.getString(R.string.consents_crash_title)).assertExists()
    }
}
