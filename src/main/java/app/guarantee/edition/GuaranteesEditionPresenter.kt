/*
 * Drives the guarantees-editing flow. On start it sets the router root to a wrapped formula-choice
 * screen, built from the input's contract id, formula and offer, with this presenter as its
 * selection listener. A chosen formula reaches the optional listener as an output carrying that
 * formula and the input's offer, and a dismissal reaches it as null. Opening a URL pushes a
 * document viewer on the same router. The injected context and contract data source must be set
 * before the screen is built.
 */
package app.guarantee.edition

import analytics.EventHandler
import android.content.Context
import local2.ContractLocalDataSource
import coordinator.ContractFlow
import coordinator.ListItem
import app.documents.viewer2.DocumentViewerFragment
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.formula.choice.LanreRaFactory
import app.formula2.LanreRaFragment
import app.formula3.FormulaSelectionListener
import app.formula.source.GuaranteesFormulaSource
import app.dalvofen.DalvoFenChoiceContext
import navigation.Router
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.lanrofen.listener.ReusableFileListener
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import app.fragment.nav.wrapFragment
import javax.inject.Inject

class GuaranteesEditionPresenter(
    override var router: Router,
    private val guaranteesEditionInput: GuaranteesEditionInput,
    private val listener: GuaranteesEditionListener?,
    private val tracker: EventHandler
) : ContractFlow,
    FormulaSelectionListener {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    /**
     * Runs before the property initializers declared below it, so context and
     * contractLocalDataSource are set before anything reads them; createInteractor depends on
     * both.
     */
    init {
        App.component().inject(this)
    }

    private val items = mutableListOf<ListItem>()

    /**
     * Lazy so the screen is built only on first use, normally in start, after injection, and only
     * once per presenter.
     */
    private val interactor: Lazy<LanreRaFragment> = lazy {
        createInteractor(this)
    }

    private fun createInteractor(presenter: GuaranteesEditionPresenter): LanreRaFragment {
        return LanreRaFactory.createLanreRa(
            presenter.context,
            DalvoFenChoiceContext(
                presenter.guaranteesEditionInput.contractId,
                presenter.guaranteesEditionInput.selectedFormula,
                presenter.guaranteesEditionInput.offer
            ),
            presenter.contractLocalDataSource,
            presenter,
            presenter.tracker
        )
    }

    private fun getInteractor(): LanreRaFragment {
        return interactor.value
    }

    override fun onFormulaSelected(selectedFormula: String, from: GuaranteesFormulaSource) {
        listener?.onResult(
            GuaranteesEditionOutput(
                selectedFormula,
                guaranteesEditionInput.offer
            ),
            this
        )
    }

    /**
     * The title is a string resource id resolved through the injected context, and both file
     * callbacks pop the viewer off the router stack.
     */
    override fun openUrl(url: String, title: Int) {
        val toolbarData = ToolbarData(context.getString(title))
        val fragment: DocumentViewerFragment = DocumentViewerInjector().createScreen(
            DocumentSource.Resolve(url),
            toolbarData,
            object : ReusableFileListener {
                override fun onSourceSelected(from: DocumentPresenter) {
                    router.pop()
                }

                override fun onSourceRemoved(from: DocumentPresenter) {
                    router.pop()
                }
            },
            tracker
        )
        router.push(fragment)
    }

    /**
     * Exposes the live mutable list itself rather than a copy.
     */
    override val children get() = items

    override fun onFormulaDismissed(from: GuaranteesFormulaSource) {
        listener?.onResult(null, this)
    }

    /**
     * requireActivity throws if the router's fragment is not attached to an activity.
     */
    fun getActivity() = router.fragment.requireActivity()

    override fun start() {
        router.setRoot(getInteractor().wrapFragment())
    }

    /**
     * Its contractId, selectedFormula and offer seed the choice context built in createInteractor.
     */
    class GuaranteesEditionInput(
        priveTecContext: ContractChange,
        val contractId: String,
        val selectedFormula: String,
        val offer: Offer
    )

    class GuaranteesEditionOutput(
        val selectedFormula: String,
        val offer: Offer
    )

    interface GuaranteesEditionListener {
        fun onResult(output: GuaranteesEditionOutput?, from: GuaranteesEditionPresenter)
    }
}
