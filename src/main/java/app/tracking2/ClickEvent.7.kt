package app.tracking2

import analytics.TrackingEvent

class ClickEvent : TrackingEvent {
    override val value: String?

    private val name: String
    private val type: ClickCategory
    /**
     * This is the only mutable field, so the click type can change after construction.
     */
    private var clickType: ClickType

    /**
     * The first three labels start with "click", but the last three end with it, so the labels
     * cannot be rebuilt from the case name with one pattern.
     */
    enum class ClickCategory(val label: String) {
        Action("click.action"),
        Navigation("click.navigation"),
        Interaction("click.interaction"),
        Popin("popin.click"),
        Help("help.click"),
        Block("block.click");
    }

    companion object {
        fun createQuoteHelp(view: TrackerView): ClickEvent {
            return ClickEvent(view = view, name = "quote_help", type = ClickCategory.Action, legacy = false)
        }

        fun createQuoteHelpValidate(view: TrackerView): ClickEvent {
            return ClickEvent(
                name = "quoteHelp_validate",
                type = ClickCategory.Help,
                view = view,
                legacy = false
            )
        }

        /**
         * The given page is wrapped by TrackerView.proofsPageView rather than used as is, unlike
         * the factories that take a view and pass it straight through.
         */
        fun createProofsInfoUnderstood(page: TrackerView): ClickEvent {
            return ClickEvent(
                name = "subscription_proofsInfo_understood",
                view = TrackerView.proofsPageView(page),
                type = ClickCategory.Popin,
                legacy = false
            )
        }

        /**
         * The page is wrapped by TrackerView.pageView. The cancel and continue events for this
         * screen must keep the same wrapping to report the same view.
         */
        fun createGarageCancel(page: TrackerView): ClickEvent {
            return ClickEvent(
                name = "garage_nonPartner_consequences_cancel",
                view = TrackerView.pageView(page),
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        fun createGarageContinue(page: TrackerView): ClickEvent {
            return ClickEvent(
                name = "garage_nonPartner_consequences_continue",
                view = TrackerView.pageView(page),
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        /**
         * Only the two termination-quit factories and the assistance notice download pass legacy =
         * true. Every other factory here passes false.
         */
        fun createTerminationQuitCancel(view: TrackerView): ClickEvent {
            return ClickEvent(
                "termination_quit_cancel",
                view = view,
                type = ClickCategory.Popin,
                legacy = true
            )
        }

        fun createTerminationQuitValidate(view: TrackerView): ClickEvent {
            return ClickEvent(
                "termination_quit_validate",
                view = view,
                type = ClickCategory.Popin,
                legacy = true
            )
        }

        fun createAssistanceNoticeDownload(trackerView: TrackerView): ClickEvent {
            return ClickEvent(
                "assistance_noticeDownload",
                view = trackerView,
                type = ClickCategory.Navigation,
                legacy = true
            )
        }

        fun createBack(view: TrackerView): ClickEvent {
            return ClickEvent("back", ClickCategory.Action, view = view, legacy = false)
        }

        /**
         * The view is fixed to the bank details page, so callers choose only the state. true sends
         * Select and false sends Unselect.
         */
        fun createContractsChoice(select: Boolean): ClickEvent {
            return ClickEvent(
                "bankDetails_updateForm_contracts_choice",
                ClickCategory.Interaction,
                if (select) ClickType.Select else ClickType.Unselect,
                view = TrackerView.bankDetailsPage,
                legacy = false
            )
        }

        fun createExitCancel(trackerView: TrackerView): ClickEvent {
            return ClickEvent(
                "changeAddress_exit_cancel",
                view = trackerView,
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        fun createExitUnderstand(trackerView: TrackerView): ClickEvent {
            return ClickEvent(
                "changeAddress_exit_understand",
                view = trackerView,
                type = ClickCategory.Navigation,
                legacy = false
            )
        }

        /**
         * true sends Open and false sends Close. The same mapping is used for the formula details
         * event.
         */
        fun createChangeCarDetails(expand: Boolean): ClickEvent {
            return ClickEvent(
                "changeCar_formula_details",
                ClickCategory.Navigation,
                if (expand) ClickType.Open else ClickType.Close,
                view = TrackerView.carDetails,
                legacy = false
            )
        }

        fun createChangeFormulaDetails(expand: Boolean): ClickEvent {
            return ClickEvent(
                "changeFormula_formula_details",
                ClickCategory.Navigation,
                if (expand) ClickType.Open else ClickType.Close,
                view = TrackerView.formulaDetails,
                legacy = false
            )
        }

        fun createChat(view: TrackerView): ClickEvent {
            return ClickEvent("chat", ClickCategory.Action, view = view, legacy = false)
        }

        /**
         * The click type is passed through unchanged, and the view is fixed to claimsInfo.
         */
        fun createClaimsInfo(clickType: ClickType): ClickEvent {
            return ClickEvent(
                "claims_assistance_info",
                ClickCategory.Interaction,
                clickType,
                view = TrackerView.claimsInfo,
                legacy = false
            )
        }
    }
}
