/*
 * Renders the new-offer screen: a header for choosing the payment frequency and a plan option,
 * then a details column with coverage settings, optional driver and school-insurance sections,
 * guarantees and help links, and a footer summary with save and subscribe actions. All displayed
 * data comes in through the viewData parameter, and every user action is passed to a
 * caller-supplied callback, so the page changes no offer data itself. It keeps only three pieces
 * of local UI state: the scroll state, the details column's last measured y position and a
 * send-email flag. The details column records its position when it is laid out, and the header's
 * "see details" action later reads that value to animate the scroll. The send-email flag is handed
 * to the help section as a state object, and the footer callbacks read it when a button is tapped.
 */
package newoffer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ToastHost
import app.insurance3.Coverage
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import newoffer.NewOfferBodyAdditionalDriversViewData as AdditionalDriversViewData

/**
 * Fully populated sample of the page model: three header options (F1 with a monthly price, F2 with
 * an empty price, F3 with a yearly price and the only one marked selected), three variabilities
 * whose value lists are empty and whose payloads are Unit, three guarantees, no low-mileage data
 * and a footer price still in the Loading state.
 */
private val defaultViewData = NewOfferPageViewData(
    headerViewData = OfferHeaderViewData(
        selectedLevy = PaymentFrequency.Monthly,
        options = listOf(
            NewOfferHeaderOption(
                id = "F1",
                title = "Tiers",
                price = OfferPrice.Monthly(
                    amount = 23.2,
                    yearlySavings = 34.5,
                ),
                guarantees = listOf(
                    NewOfferHeaderGuarantee(
                        label = "Assistance 0km",
                        included = true,
                    ),
                    NewOfferHeaderGuarantee(
                        label = "Vos garanties essentielles",
                        included = true,
                    ),
                    NewOfferHeaderGuarantee(
                        label = "Bris de glace",
                        included = false,
                    ),
                ),
                selected = false,
                recommended = true,
                isLowMileageDriver = false,
            ),
            NewOfferHeaderOption(
                id = "F2",
                title = "Tiers +",
                price = OfferPrice.EmptyOfferPrice,
                guarantees = listOf(
                    NewOfferHeaderGuarantee(
                        label = "Assistance 0km",
                        included = true,
                    ),
                    NewOfferHeaderGuarantee(
                        label = "Vos garanties essentielles",
                        included = true,
                    ),
                    NewOfferHeaderGuarantee(
                        label = "Bris de glace",
                        included = false,
                    ),
                ),
                selected = false,
                recommended = true,
                isLowMileageDriver = false,
            ),
            NewOfferHeaderOption(
                id = "F3",
                title = "Tiers +",
                price = OfferPrice.Yearly(
                    amount = 23.2,
                    yearlySavings = 340.5,
                ),
                guarantees = listOf(
                    NewOfferHeaderGuarantee(
                        label = "Assistance 0km",
                        included = true,
                    ),
                    NewOfferHeaderGuarantee(
                        label = "Vos garanties essentielles",
                        included = true,
                    ),
                    NewOfferHeaderGuarantee(
                        label = "Bris de glace",
                        included = false,
                    ),
                ),
                selected = true,
                recommended = true,
                isLowMileageDriver = false,
            ),
        ),
        isLowMileageDriver = false,
    ),
    lowMileageDriverViewData = null,
    variabilitiesViewData = NewOfferBodyVariabilitiesViewData(
        items = listOf(
            NewOfferBodyVariability(
                title = "Protection du conducteur",
                content = "Le montant pris en charge pour le préjudice corporel du conducteur en cas d’accident.",
                type = Coverage.DriverProtection(emptyList()),
                componentType = VariabilityState.ValueSelection(
                    selectedValue = NewOfferBodyVariabilityValue("600 000 €", Unit),
                    values = emptyList(),
                ),
                help = null,
                trackerValue = "",
            ),
            NewOfferBodyVariability(
                title = "Franchise bris de glace",
                content = "La somme à votre charge après le remboursement, en cas de remplacement du vitrage.",
                type = Coverage.CarGlassBreakage(emptyList()),
                componentType = VariabilityState.ValueSelection(
                    selectedValue = NewOfferBodyVariabilityValue("200 €", Unit),
                    values = emptyList(),
                ),
                help = null,
                trackerValue = "",
            ),
            NewOfferBodyVariability(
                title = "Effets objets et accessoires",
                content = "Le montant pris en charge pour les biens de votre véhicule en cas d’accident ou de vol.",
                type = Coverage.AllRisksCoverage(emptyList()),
                componentType = VariabilityState.ValueSelection(
                    selectedValue = NewOfferBodyVariabilityValue("600 €", Unit),
                    values = emptyList(),
                ),
                help = null,
                trackerValue = "",
            ),
        ),
    ),
    additionalDriversViewData = AdditionalDriversViewData(
        enabled = false,
        telroTra = emptyList(),
        accompaniedDrivers = emptyList(),
        isLoading = false,
        canAddTalsaBex = true,
        canAddObvaNix = true,
        showAccompaniedDriversNotAllowed = false,
    ),
    guaranteesViewData = GuaranteesViewData(
        listOf(
            OfferBodyItem.Item(
                title = "Assistance et dépannage",
                content = "Votre véhicule est dépanné/remorqué dès 0km en France et à l'Etranger. Vous pouvez avoir un prêt de véhicule et accéder à de nombreux services.",
                guarantyDescription = null,
                trackerValue = "",
            ),
            OfferBodyItem.Item(
                title = "Bris de glace",
                content = "Pas besoin de s’inquiéter pour les coûts de réparation ou du remplacement de votre pare-brise, de vos vitres et optiques de phares ! Franchises personnalisables !",
                guarantyDescription = null,
                trackerValue = "",
            ),
            OfferBodyItem.Item(
                title = "Vol & incendie",
                content = "Vous êtes indemnisé.e si votre véhicule est endommagé ou détruit par le feu / par une explosion, un attentat ou s’il est volé.",
                guarantyDescription = null,
                trackerValue = "",
            ),
        ),
    ),
    informationViewData = NewOfferBodyInformationViewData(
        isSmerra = false,
        linkList = listOf(
            InformationLink(DocumentType.Ipid, ""),
            InformationLink(DocumentType.LegalNotice, ""),
        ),
        displayPlanComparison = true,
    ),
    footerViewData = NewOfferFooterViewData(
        title = "Formule Auto Tous risques",
        price = Price.Loading,
        isLowMileageDriver = false,
    ),
)

/**
 * Forwards every interaction unchanged, except for three cases: save and subscribe also receive
 * the current send-email flag, and "see details" also starts a scroll. The caller owns viewData
 * and showErrorToast and must recompose the page with new values to show any change.
 */
@Composable
fun NewOfferPage(
    viewData: NewOfferPageViewData,
    showErrorToast: Boolean,
    onLevyChanged: (PaymentFrequency) -> Unit,
    onSelectOptionClick: (String) -> Unit,
    onScrollToDetailsClick: (Boolean) -> Unit,
    onLowMileageDriverValueChanged: (AnnualMileageBand?) -> Unit,
    onLowMileageDriverHelpClick: () -> Unit,
    onVariabilityClick: (NewOfferBodyVariability) -> Unit,
    onSubVariabilityClick: (NewOfferBodyVariability, NewOfferBodyVariability) -> Unit,
    onVariabilityCheckedChange: (NewOfferBodyVariability, Boolean) -> Unit,
    onSubVariabilityCheckedChange: (NewOfferBodyVariability, NewOfferBodyVariability, Boolean) -> Unit,
    onVariabilityHelp: (NewOfferBodyVariability) -> Unit,
    onSubVariabilityHelp: (NewOfferBodyVariability, NewOfferBodyVariability) -> Unit,
    onAdditionalDriversCheckedChange: (Boolean) -> Unit,
    onNumberOfChildrenChange: (Int, Int) -> Unit,
    onDrabeBexClick: (OfferDriver) -> Unit,
    onDrabeBexDeleteClick: (OfferDriver) -> Unit,
    onAdditionalDriversAddClick: () -> Unit,
    onLowMileageDriverExpandedChange: (Boolean) -> Unit,
    onGuaranteeExpandedChange: (Boolean, String) -> Unit,
    onGuarantyDetailClick: (OfferBodyItem) -> Unit,
    onLinkClick: (InformationLink) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onSaveClick: (Boolean) -> Unit,
    onSubscribeClick: (Boolean) -> Unit,
    onErrorDisplayed: () -> Unit,
    onFaqClick: () -> Unit,
    onCompareClick: () -> Unit,
) {
    // Scope tied to this composition. It is needed because animateScrollTo is a suspend function
    // and cannot run inside a click lambda. A running animation is cancelled when the page leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The same ScrollState object is given to the page container and used by the "see details"
    // handler, so animating it moves the page's own content.
    val scrollState = rememberScrollState()
    // Root y position of the details column, target of the "scroll to details" action
    var scrollToContentPosition by remember { mutableFloatStateOf(0F) }
    // Kept with remember rather than rememberSaveable, so it survives recomposition but goes back
    // to false if the composable is recreated. The MutableState object itself is passed down so
    // the help section works on the same instance that the footer lambdas read.
    val sendEmail = remember { mutableStateOf(false) }

    // The footer lambdas read sendEmail.value at click time rather than at composition, so a
    // change made in the help section is picked up without rebuilding the callbacks. The toast's
    // visibility follows showErrorToast, and onErrorDisplayed is handed over as the callback for
    // when it is shown.
    LeoScrollableContentPage(
        modifier = Modifier
            .background(AppColors.palette02)
            .background(AppColors.palette13, shape),
        footer = {
            SummaryContent(
                viewData = viewData.footerViewData,
                onSaveClick = {
                    onSaveClick(sendEmail.value)
                },
                onSubscribeClick = {
                    onSubscribeClick(sendEmail.value)
                },
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollState = scrollState,
        backgroundColor = Color.Transparent,
        horizontalPadding = 0.dp,
        toast = {
            ToastHost(
                visible = showErrorToast,
                onToastDisplayed = onErrorDisplayed,
                toast = OfferPreviewComposables.previewContent,
            )
        },
    ) {
        // The header gets the low-mileage flag both inside viewData and as a separate argument;
        // both come from headerViewData.isLowMileageDriver, so they always match.
        NewOfferHeader(
            viewData = viewData.headerViewData,
            isLowMileageDriver = viewData.headerViewData.isLowMileageDriver,
            onLevyChanged = onLevyChanged,
            onSeeDetailsClick = {
                onScrollToDetailsClick(it)
                coroutineScope.launch {
                    // Scrolls to the most recent y that the details column reported, rounded to
                    // whole pixels; for example, 842.6 becomes 843. If the column has not been
                    // positioned yet, the target is still the initial 0F, and the page scrolls to
                    // the top. The callback is notified synchronously before the animation is
                    // launched.
                    scrollState.animateScrollTo(
                        scrollToContentPosition.roundToInt(),
                    )
                }
            },
            onSelectOptionClick = onSelectOptionClick,
        )

        // onGloballyPositioned runs again whenever the column's position in the window changes, so
        // scrollToContentPosition always holds the latest root-relative y. Because the value is
        // root-relative, it also counts anything drawn above the scroll container.
        Column(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    scrollToContentPosition = coordinates.positionInRoot().y
                },
        ) {
            // The background comes before the padding in the modifier chain, so the colour fills
            // the padded area too; reversing the order would leave the padding uncoloured. The
            // low-mileage data may be null, as it is in the sample above.
            VariabilitiesContent(
                modifier = Modifier
                    .background(AppColors.palette01)
                    .padding(horizontal = 20.dp)
                    .padding(vertical = 32.dp),
                lowMileageDriverData = viewData.lowMileageDriverViewData,
                variabilitiesData = viewData.variabilitiesViewData,
                onValueClick = onVariabilityClick,
                onSubValueClick = onSubVariabilityClick,
                onCheckedChange = onVariabilityCheckedChange,
                onSubCheckedChange = onSubVariabilityCheckedChange,
                onDisplayHelper = onVariabilityHelp,
                onSubDisplayHelper = onSubVariabilityHelp,
                onLowMileageDriverValueChanged = onLowMileageDriverValueChanged,
                onLowMileageDriverHelpClick = onLowMileageDriverHelpClick,
            )

            // The drivers section is left out entirely when additionalDriversViewData is null; no
            // placeholder takes its place.
            viewData.additionalDriversViewData?.let {
                // The driver tap and delete actions pass the tapped OfferDriver straight through
                // to onDrabeBexClick and onDrabeBexDeleteClick.
                DriversSection(
                    modifier = Modifier
                        .background(AppColors.palette01)
                        .padding(horizontal = 20.dp),
                    viewData = it,
                    onCheckedChange = onAdditionalDriversCheckedChange,
                    onDriverClick = onDrabeBexClick,
                    onDeleteDriverClick = onDrabeBexDeleteClick,
                    onAddClick = onAdditionalDriversAddClick,
                )
            }

            // The school insurance section appears only when melvaVelViewData is non-null.
            viewData.melvaVelViewData?.let {
                // The only callback this section receives is the children-count change, forwarded
                // with both Int arguments untouched.
                MelvaVelBody(
                    modifier = Modifier
                        .background(AppColors.palette01)
                        .padding(horizontal = 20.dp),
                    viewData = it,
                    onNumberOfChildrenChange = onNumberOfChildrenChange,
                )
            }
            // Receives the same lowMileageDriverViewData object as the variabilities section, plus
            // its own expand callback for it. Guarantee expansion is reported with a Boolean and a
            // String, and the page adds no state of its own for it.
            GuaranteesCard(
                modifier = Modifier
                    .background(AppColors.palette01)
                    .padding(horizontal = 20.dp)
                    .padding(vertical = 32.dp),
                lowMileageDriver = viewData.lowMileageDriverViewData,
                guaranteesViewData = viewData.guaranteesViewData,
                onExpandedLowMileageDriverChange = onLowMileageDriverExpandedChange,
                onExpandedChange = onGuaranteeExpandedChange,
                onGuarantyDetailClick = onGuarantyDetailClick,
            )
            // Uses palette13 instead of the palette01 used by the sections above it. This is the
            // only section that receives sendEmail, so it is the only place on the page that can
            // change the flag later read by save and subscribe.
            HelpContent(
                modifier = Modifier
                    .background(AppColors.palette13)
                    .padding(horizontal = 20.dp)
                    .padding(vertical = 32.dp),
                viewData = viewData.informationViewData,
                sendEmail = sendEmail,
                onLinkClick = onLinkClick,
                onPolicyPrivacyClick = onPrivacyPolicyClick,
                onFaqClick = onFaqClick,
                onCompareClick = onCompareClick,
            )
        }
    }
}
