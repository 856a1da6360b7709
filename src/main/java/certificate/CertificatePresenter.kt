/*
 * Drives certificate generation for one contract and document type. It lazily builds the
 * generation fragment and acts as that fragment's navigation. From there it opens a document
 * viewer for a downloaded certificate, shows a beneficiary editor in a dialog, or reports
 * completion to the listener. Dependencies are injected in init, before the lazy storage and
 * fragment can read them. Every screen change goes through router.
 */
package certificate

import analytics.EventHandler
import android.content.Context
import app.beneficiary.edition.BeneficiaryEditionActions
import app.beneficiary.factory.BeneficiaryEditionFragmentFactory
import navigation.BeneficiaryNavigation
import navigation.CertificateNavigation
import app.contracts.entity.ContractDocumentType
import app.dialog2.DialogController
import app.document.flow3.DocumentFlowFactory
import app.document.flow3.SubscriberStorageFactory
import coordinator.ContractFlow
import coordinator.ListItem
import app.fragment.nav.wrapFragment
import navigation.FlowController
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.lanrofen.listener.ReusableFileListener
import app.bradaRo.certificate.CertificateGenerationHandler
import beneficiaries2.BeneficiariesStore
import beneficiaries2.BeneficiaryType
import beneficiary.CertificateGenerationFragment
import documents.screen.DocumentScreenFactory
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import androidx.fragment.app.Fragment
import javax.inject.Inject

class CertificatePresenter(
    private val contractId: String,
    private val documentType: ContractDocumentType,
    override var router: Router,
    private val tracker: EventHandler,
    private val listener: CertificatePresenter.Listener?,
) : ContractFlow, CertificateNavigation, ReusableFileListener, BeneficiaryNavigation {

    override val children: MutableList<ListItem> = mutableListOf()

    @Inject lateinit var context: Context

    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * Created on first use. The same instance is handed to both the generation fragment and the
     * beneficiary editor, so both share one storage.
     */
    private val certificateApi: BeneficiariesStore by lazy {
        SubscriberStorageFactory.createSubscriberStorage(
            profileRepository,
        )
    }

    /**
     * Built on the first getFragment call, so melrovikApi must be set by then. Passing
     * this as navigation sends the certificate callbacks back here.
     */
    private val viewModel: CertificateGenerationFragment by lazy {
        DocumentFlowFactory().createFlow(
            contractId = contractId,
            documentType = documentType,
            api = melrovikApi.transport.contractsApi(),
            storage = certificateApi,
            navigation = this,
            tracker = tracker,
        )
    }

    init {
        // This runs before any method, so context, profileRepository and melrovikApi are filled
        // before the lazy properties read them.
        App.component().inject(this)
    }

    override fun getFragment(): Fragment {
        // Every call returns the same fragment instance, which is built on the first call.
        return viewModel
    }

    private fun openCertificate(certificateType: ContractDocumentType, url: String) {
        val documentScreenFactory = DocumentScreenFactory()
        // The viewer gets this as its listener, so onSourceRemoved and onSourceSelected come back
        // here.
        val documentFragment = documentScreenFactory
            .create(context, certificateType, url, this, tracker)
        router.push(
            wrapFragment(documentFragment),
        )
    }

    /**
     * Both viewer callbacks simply dismiss what the router is presenting.
     */
    override fun onSourceRemoved(from: DocumentPresenter) {
        router.dismiss()
    }

    override fun onSourceSelected(from: DocumentPresenter) {
        router.dismiss()
    }

    override fun start() {}

    override fun downloadCertificate(
        certificateType: ContractDocumentType,
        url: String,
        certificateGenerationViewModel: CertificateGenerationHandler,
    ) {
        openCertificate(
            certificateType = certificateType,
            url = url,
        )
    }

    override fun navigateBack(
        certificateGenerationViewModel: CertificateGenerationHandler,
    ) {
        // With a null listener, navigating back has no effect.
        listener?.onFinished(
            from = this,
        )
    }

    override fun selectBeneficiary(
        beneficiaryType: BeneficiaryType,
        certificateGenerationViewModel: CertificateGenerationHandler,
    ) {
        // The editor gets the shared certificateApi and this as its actions, so onPrevious is
        // delivered back here.
        val beneficiaryFragment = BeneficiaryEditionFragmentFactory().create(
            beneficiaryType = beneficiaryType,
            certificateApi,
            actions = this,
            tracker = tracker,
        )

        // The editor is rooted in its own FlowController, so its navigation stack lives inside the
        // dialog rather than on router.
        val flowController = FlowController()
        flowController.setRoot(beneficiaryFragment)

        val dialogController = DialogController(context)
        dialogController.setDialogType(
            DialogController.DialogType.NavigationType(
                presentable = flowController.navigationController,
            ),
        )

        router.showDialog(dialogController)
    }

    override fun onPrevious(from: BeneficiaryEditionActions) {
        router.pop()
    }

    /**
     * Told when the user navigates back out of the certificate generation flow.
     */
    interface Listener {

        fun onFinished(from: CertificatePresenter)
    }
}
