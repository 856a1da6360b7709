/*
 * Maps three declared type counts, with Theft given twice. It checks the view data's three groups
 * in their fixed title order, then flattens the view data back into counts per type.
 */
package claims.responsibility

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The responsibility question: three fixed groups, counts taken from the declared data. */
@RunWith(RobolectricTestRunner::class)
class ResponsibilitySectionMapperTest {

    @Test
    fun groupsKeepTheirOrderAndTakeTheFirstCountOfEachListedType() {
        val viewData = ResponsibilitySectionMapper().map(
            listOf(
                QDisasterTypeData(DisasterType.Theft, 2),
                QDisasterTypeData(DisasterType.Theft, 5),
                QDisasterTypeData(DisasterType.HousingFire, 3),
            )
        )

        assertEquals(
            listOf(
                R.string.responsibility_question_material_involved,
                R.string.responsibility_question_corporal_involved,
                R.string.responsibility_question_other_situations,
            ),
            viewData.disasters.map { (it as DisasterItem.DisasterGroup).titleResId },
        )
        // associate keeps one entry per type. Eight entries means the groups list eight types.
        // Theft kept its first count, 2, not 5. A listed type with no input gets 0. HousingFire is
        // absent from the groups, so it is missing even though its count was 3.
        val counts = viewData.toTypeDataList().associate { it.type to it.value }
        assertEquals(8, counts.size)
        assertEquals(2, counts[DisasterType.Theft])
        assertEquals(0, counts[DisasterType.MaterialCarResponsible])
        assertEquals(null, counts[DisasterType.HousingFire])
    }
}
