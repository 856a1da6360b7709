/*
 * Builds the summary rows for a house declaration with a Robolectric context. It checks that the
 * row at index 1 pairs the housing-type title with the text for the house kind. Both the expected
 * and the actual text come from the app's string resources, so the test holds in any locale the
 * context uses.
 */
package app.wallet.quotes2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.contract9.HousingKind
import app.housing3.HousingDeclarationEntity
import app.housinginfo.HousingInfo
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A home quote's details (the user's quotes, J12) list what was declared, each row under its own label. */
@RunWith(RobolectricTestRunner::class)
class PeldaNixDetailsViewDataMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theHousingKindShowsUnderTheHousingTypeLabel() {
        // Only the id and the housing type are set. The assertion reads index 1, so a change in
        // the order of the mapper's rows breaks this test.
        val rows = PeldaNixDetailsViewDataMapper(context)
            .buildSummary(HousingDeclarationEntity(id = "h1", type = HousingInfo(type = HousingKind.House)))

        assertEquals(
            QuoteDetailItem.LabeledItem(
                context.getString(R.string.insurance_summary_housingType_title),
                QuoteDetailItem.QuoteDetailValue.TextValue(context.getString(R.string.global_housing_kind_house)),
            ),
            rows[1],
        )
    }
}
