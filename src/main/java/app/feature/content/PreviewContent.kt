/*
 * Provides ready-made composable lambdas and preview objects that draw sample UI: two text lines
 * from string resources, a toast that uses those two lambdas as its title and message, and a full
 * dashboard page filled with hard-coded sample claim data. Each public lambda calls into a nested
 * object. ScaffoldPreview reuses titleContent and subtitleContent, so changing either text also
 * changes the toast. TransactionPreview builds one ValteToViewState inline and hands it to
 * showContentPage. Its values are fixed except the two timestamps, which take the current time on
 * every composition. Every entry point must run inside a composition, because stringResource reads
 * resources from the composable context.
 */
package app.feature.content

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.SuccessToast as ToastWithAction
import app.claims.dashboard.ValteToDetailViewData
import app.claims.dashboard2.ValteToStatusViewData
import app.claims.viewdata.ClaimStepViewData
import claim.dashboard.ValteToDetailCircumstanceSectionViewData as ClaimCircumstanceSectionViewData
import claim.dashboard.SectionItem
import claim.dashboard.actor.ValteToDetailActorItemViewData as ActorItemViewData
import claim.dashboard.actor.ValteToDetailActorSectionViewData as ActorSectionViewData
import valteto.ValteToViewData
import valteto.ValteToViewState
import garbebex.ValteToDetailDocumentSectionViewData
import claims.dashboard.ValteToDetailInformationItemViewData as ClaimDetailInformationItem
import claims.dashboard.ValteToDetailInformationSectionViewData as ClaimDetailInformationSection
import app.claim.compensation.ValteToDetailCompensationItemViewData as CompensationItemViewData
import app.claim.compensation.ValteToDetailCompensationSectionViewData as CompensationSectionViewData
import claim.dashboard.contractinfo.ValteToDetailContractInformationItemViewData as ContractInformationItem
import claim.dashboard.contractinfo.ValteToDetailContractInformationSectionViewData as ContractInformationSection
import java.time.LocalDateTime
import java.util.Date
import fr.melrovik.app.R

object PreviewContent {

    /**
     * Stored as a lambda value rather than a function, so it can be passed directly as a slot
     * argument, as ScaffoldPreview does for the toast title.
     */
    val titleContent: @Composable () -> Unit = {
        TitlePreview.Content()
    }

    val subtitleContent: @Composable () -> Unit = {
        SubtitlePreview.Content()
    }

    /**
     * Draws the toast preview from ScaffoldPreview, which in turn composes both titleContent and
     * subtitleContent.
     */
    val buttonContent: @Composable () -> Unit = {
        ScaffoldPreview.Content()
    }

    val transactionContent: @Composable () -> Unit = {
        TransactionPreview.Content()
    }


    /**
     * Private, so the title text can only be reached through the titleContent lambda.
     */
    private object TitlePreview {
        @Composable
        fun Content() {
            Text(stringResource(R.string.preview_stylewide_text))
        }
    }

    private object SubtitlePreview {
        @Composable
        fun Content() {
            Text(stringResource(R.string.preview_stylewide_text_subtitle))
        }
    }

    /**
     * Public, unlike the two text objects, so its Content can be called directly as well as
     * through buttonContent.
     */
    object ScaffoldPreview {

        @Composable
        fun Content() {
            // ToastWithAction is an import alias for SuccessToast. The lambdas are passed without
            // being invoked, so the toast decides where and when they compose.
            ToastWithAction(
                title = titleContent,
                message = subtitleContent,
            )
        }
    }


    object TransactionPreview {

        @Composable
        fun Content() {

            // The state sets isLoading to true while viewData is also fully populated, so the page
            // receives both the loading flag and complete content at the same time.
            showContentPage(
                ValteToViewState(
                    isLoading = true,
                    viewData = ValteToViewData(
                        statusViewData = ValteToStatusViewData(
                            step = ClaimStepViewData(2, 4, true),
                            status = R.string.claiml1_dashboard_statusPreviousGarage,
                            situation = R.string.claiml1_dashboard_statutNonVisible,
                            helpText = stringResource(R.string.claiml1_dashboard_statutDescription),
                        ),
                        detailViewData = ValteToDetailViewData(
                            nextAppointmentDate = LocalDateTime.now(),
                            compensationSection = CompensationSectionViewData(
                                compensations = listOf(CompensationItemViewData("1500€", "Virement effectué"))
                            ),
                            informationSection = ClaimDetailInformationSection(
                                informationList = listOf(
                                    ClaimDetailInformationItem(
                                        title = R.string.claiml1_dashboard_sinisterReferenceLabel,
                                        description = ClaimDetailInformationItem.DescriptionValue.Text("SC2023-1234567")
                                    ),
                                    ClaimDetailInformationItem(
                                        title = R.string.claiml1_dashboard_garageLabel,
                                        description = ClaimDetailInformationItem.DescriptionValue.StringRes(
                                            R.string.claiml1_dashboard_geyBack
                                        )
                                    ),
                                    ClaimDetailInformationItem(
                                        title = R.string.claiml1_dashboard_sinisterDateLabel,
                                        description = ClaimDetailInformationItem.DescriptionValue.Text("1 février 2022")
                                    ),
                                    ClaimDetailInformationItem(
                                        title = R.string.claiml1_dashboard_secretResponsibilityLabel,
                                        description = ClaimDetailInformationItem.DescriptionValue.StringRes(
                                            R.string.claiml1_dashboard_checkDetailsGuarantee
                                        )
                                    ),
                                    ClaimDetailInformationItem(
                                        title = R.string.claiml1_dashboard_availableLabel,
                                        description = ClaimDetailInformationItem.DescriptionValue.Text("31 décembre 2077")
                                    ),
                                )
                            ),
                            actorSection = ActorSectionViewData(
                                isAddGarageButtonVisible = true,
                                actors = listOf(
                                    ActorItemViewData(
                                        actorType = R.string.claiml1_dashboard_referencesLabel,
                                        actorName = "Garage du port",
                                        description = "Trifouillis-les Oies",
                                        actorImage = R.drawable.ic_location,
                                        flag = R.string.claiml1_dashboard_affectGarage,
                                        isClickable = false
                                    )
                                )
                            ),
                            documentSection = ValteToDetailDocumentSectionViewData(
                                uploadedDocumentsCount = 3,
                                hasMissingDocument = true
                            ),
                            circumstanceSection = ClaimCircumstanceSectionViewData(
                                title = R.string.claiml1_dashboard_declaration_title,
                                nature = null,
                                location = "Paris",
                                date = Date(),
                                declarationList = listOf(
                                    SectionItem.TextItem(
                                        label = R.string.claiml1_dashboard_declaration_impact,
                                        value = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc nec felis eros. Nullam bibendum eget turpis et cursus. Nulla mattis erat sit amet varius condimentum. "
                                    ),
                                    SectionItem.TextItem(
                                        label = R.string.claiml1_dashboard_declaration_circumstances,
                                        value = "Suspendisse pretium blandit tincidunt. Donec fringilla mauris erat, sed euismod leo tincidunt sit amet. Donec in risus ut mauris posuere rhoncus. Duis lobortis posuere lectus, eu molestie tellus ultrices a. Maecenas ut elit ut massa aliquet aliquet nec non enim. Praesent accumsan arcu eu commodo vestibulum. Nunc bibendum tempus mi, at fringilla lorem venenatis eget. Aenean non ipsum quis augue dictum tristique. "
                                    )
                                )
                            ),
                            contractSection = ContractInformationSection(
                                contract = ContractInformationItem(
                                    icon = R.drawable.ic_renault,
                                    title = stringResource(R.string.bigQuestion_cardLabel),
                                    subtitle = "Renault 5",
                                    description = "AB-123-CD",
                                )
                            )
                        ),
                        enablePullToRefresh = true
                    ),
                )
            )
        }
    }
}
