/*
 * Wires the signature-code step for one contract. A single phone-number flow, built from the
 * observed user, feeds both the code repository and the phone-update repository, so a number the
 * user changes shows up on both sides. The view model and the fragment get the same step listener
 * and tracker, so navigation and events from either one reach the same place.
 */
package signaturecode

import analytics.EventHandler
import androidx.lifecycle.asFlow
import api.AuthentifiedCustomersApi
import api.ContractsSignatureApi
import app.contract22.ContractDetailsData
import app.phone2.PhoneRegionProvider
import app.repository.UserRepository
import app.subscription.signature.SSignatureCodeRemoteDataSource
import fentaNo.SignatureCodeFragment
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.viewModel.SSignatureCodeViewModel as SignatureCodeViewModel
import kotlinx.coroutines.flow.map
import profile.UserPhoneUpdateRepository
import region.Country
import signature.code.repository.SignatureCodeRepository
import stepgroups.StepGroupsViewState
import subscription.step.StepListener
import user.phone.UserUpdatePhoneRemoteDataSource

/**
 * Builds the signature code step: the code goes by SMS to the user's mobile number, and the
 * number is read and updated with the region's validator and formatter.
 */
object SignatureCodeFragmentFactory {

    /**
     * identifier is used as the contract id, and isOneClick is passed on as isSmerra.
     */
    fun createFragment(
        productType: String,
        isOneClick: Boolean,
        tracker: EventHandler,
        signatureCodeViewModelListener: StepListener,
        userRepository: UserRepository,
        contractsSignatureApi: ContractsSignatureApi,
        authentifiedCustomersApi: AuthentifiedCustomersApi,
        identifier: String,
        stepGroupsViewState: StepGroupsViewState?,
        countryCode: Country,
    ): SignatureCodeFragment {
        // The same validator and formatter are given to the phone-update repository and the view
        // model, so both check and format numbers for countryCode in the same way.
        val phoneValidator = PhoneRegionProvider.validatorFor(countryCode)
        val phoneFormatter = PhoneRegionProvider.formatterFor(countryCode)
        // A user without a mobile number gives an empty number.
        val phoneFlow = userRepository.observeUser().asFlow().map { user -> user?.mobilenumber.orEmpty() }
        // The local side of the code repository. Its phone is the flow and not a fixed string, and
        // resend is always offered.
        val contractDetails = ContractDetailsData(
            contractId = identifier,
            phone = phoneFlow,
            productType = productType,
            isSmerra = isOneClick,
            isResendAvailable = true,
        )
        // The code goes through the contract signature API, while phone changes go through the
        // authentified customers API.
        val viewModel = SignatureCodeViewModel(
            repository = SignatureCodeRepository(
                local = contractDetails,
                remote = SSignatureCodeRemoteDataSource(contractsSignatureApi),
            ),
            userUpdatePhoneRepository = UserPhoneUpdateRepository(
                phoneFlow = phoneFlow,
                profileRepository = userRepository,
                phoneNumberValidator = phoneValidator,
                phoneNumberFormatter = phoneFormatter,
                remote = UserUpdatePhoneRemoteDataSource(authentifiedCustomersApi),
            ),
            phoneNumberValidator = phoneValidator,
            phoneNumberFormatter = phoneFormatter,
            navigation = signatureCodeViewModelListener,
            tracker = tracker,
        )
        // The fragment gets the same listener as the view model, plus the step groups state and
        // the region.
        return SignatureCodeFragment.create(
            tracker = tracker,
            viewModel = viewModel,
            navigation = signatureCodeViewModelListener,
            stepGroupsViewState = stepGroupsViewState,
            region = countryCode,
        )
    }
}
