/*
 * Maps four children through ChildStatusMapper with a ChildEligibilityChecker on a fixed today. It
 * checks that statuses keep the input order and that only details plus eligibility give Complete.
 */
package app.flow2

import app.eligibility2.ChildEligibilityChecker
import child.ChildData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.children.CompletionState
import java.time.LocalDate

/** The children screen's statuses: a child is complete only when its details are there and the eligibility rule takes it. */
@RunWith(RobolectricTestRunner::class)
class ChildStatusMapperTest {

    @Test
    fun completeOnlyWhenDetailsPresentAndChildEligible() {
        val today = LocalDate.of(2026, 12, 16)
        // Child 1 has no birthdate and child 2 turns 26 today, which the checker does not take;
        // both come out Incomplete while children 0 and 3 are Complete.
        val children = listOf(
            ChildData(0, "Lucie", "Martin", LocalDate.of(2015, 3, 2)),
            ChildData(1, "Hugo", "Martin", null),
            ChildData(2, "Paul", "Martin", today.minusYears(26)),
            ChildData(3, "Léa", "Martin", today.minusYears(2)),
        )

        val statuses = ChildStatusMapper.mapStatuses(children, ChildEligibilityChecker(today))

        assertEquals(listOf(0, 1, 2, 3), statuses.map { it.child.id })
        assertEquals(
            listOf(CompletionState.Complete, CompletionState.Incomplete, CompletionState.Incomplete, CompletionState.Complete),
            statuses.map { it.state }
        )
    }
}
