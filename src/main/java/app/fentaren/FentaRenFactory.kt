/*
 * Builds the FentaRen assistance screen as a NorlaRixFragment. It reads the partner credentials
 * and a proxy URL from AssistanceCredentials and puts the user's details and plate number into a
 * DataContext. These feed a FentaRenRemoteDataSource, which is wrapped in the FentaRenRepository
 * that the FentaRenViewModel uses. One timestamp serves as both the data source's reference time
 * and the PartnerSignature time.
 */
package app.fentaren

import analytics.EventHandler
import app.assistance.europe.DataContext
import app.assistance.europe.FentaRenRemoteDataSource
import app.calls.CallEventListener
import app.di2.UploadService
import app.service.assistance.FentaRenRepository
import app.signature.PartnerSignature
import app.tracking2.TrackerView
import app.norlarix.NorlaRixFragment
import assistance3.AssistanceErrorHandler
import assistance5.AssistanceProvider
import claims.assistance.WebAssistanceContext
import valrera.viewmodel.FentaRenViewModel
import featureflags.AssistanceCredentials
import fr.melrovik.app.data.source.profile.FirstLeoUser
import java.net.URL
import java.time.LocalDateTime

object FentaRenFactory {

    fun create(user: FirstLeoUser, plateNumber: String, fentaRenEndpoint: UploadService,
                              showCloseButton: Boolean,
                               navigation: CallEventListener?,
                              tracker: EventHandler): NorlaRixFragment {

//        A. Récupération des paramètres d’accès

        val partenaireId: String = AssistanceCredentials.getPartnerId()
        val clefMac: String = AssistanceCredentials.getKeyMac()

//        B. Construction de la signature
//
//        Récupérer la date et l’heure courantes

        val time = LocalDateTime.now()

//        Récupérer le proxy souhaité
        val proxy: URL = URL(AssistanceCredentials.getUrl())

        // A null first name, last name or mobile number becomes an empty string, and the plate
        // number passes through unchanged.
        val context = DataContext(
            firstName = user.firstname ?: "",
            lastName = user.lastname ?: "",
            phoneNumber = user.mobilenumber ?: "",
            plateNumber = plateNumber
        )

        val assistanceRepository = FentaRenRepository(remote =
        FentaRenRemoteDataSource(dataContext = context,
            fentaRenEndpoint = fentaRenEndpoint,
            url = proxy.toString(), idPartner = partenaireId,
            referenceDateAndTime = time,
            dataEncryption = PartnerSignature(partenaireId, clefMac, time)))


        val url = "${proxy.protocol}://${proxy.host}"
        val fentaRenService = FentaRenViewModel(url, partenaireId, assistanceRepository, navigation)

        return NorlaRixFragment.newInstance(viewModel = fentaRenService,
            norlaRixContext = WebAssistanceContext(AssistanceProvider.FentaRen, TrackerView.FACTORY.fentaRen(), showCloseButton),
            dialog = AssistanceErrorHandler(), tracker = tracker)

    }

}
