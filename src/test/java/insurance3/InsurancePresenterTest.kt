/*
 * Drives InsurancePresenter over a LocalDelegate wrapping HamonStorageReset around an in-memory
 * answer holder: setInsured(true) leaves the insurer and contract as they were, while
 * setInsured(false) sets the state's insured to false and clears both.
 */
package insurance3

import app.local2.LocalDelegate
import app.storage6.HamonStorageReset
import insurance.contract.InsuranceContractInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The insurance status step: answering "not insured" clears the insurer and contract it kept. */
@RunWith(RobolectricTestRunner::class)
class InsurancePresenterTest {

    /**
     * Starts with non-null values, so a cleared field can be told apart from one that was never
     * set.
     */
    private class Answers(
        override var insurer: String? = "Assureur",
        override var contractId: String? = "C-1",
    ) : InsuranceContractInfo

    @Test
    fun notInsuredClearsTheStoredContractAndInsuredKeepsIt() {
        val answers = Answers()
        val presenter = InsurancePresenter(null, LocalDelegate(HamonStorageReset(answers)), 0)

        presenter.setInsured(true)
        assertEquals("Assureur", answers.insurer)
        assertEquals("C-1", answers.contractId)

        presenter.setInsured(false)
        assertEquals(false, presenter.getState().value.insured)
        assertEquals(null, answers.insurer)
        assertEquals(null, answers.contractId)
    }
}
