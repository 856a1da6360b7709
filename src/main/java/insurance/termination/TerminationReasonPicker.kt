package insurance.termination

import android.content.Context
import app.insurance.termination.CancellationReasonText
import app.insurance.termination.ClaimReason
import dialogpicker.view.DialogPickerPage
import dialogpicker.viewmodel.SelectionPresenter
import observer.ValueObserver

object TerminationReasonPicker {

  @Suppress("MagicNumber")
  private fun reasonToCode(reason: ClaimReason): Int = when (reason) {
    ClaimReason.Claim -> 1
    ClaimReason.FakeDeclaration -> 2
    ClaimReason.OutstandingPayment -> 3
    ClaimReason.FraudClaims -> 4
    ClaimReason.Nullity -> 5
    ClaimReason.ConformityDefault -> 6
    ClaimReason.Other -> 7
  }

  /**
   * Orders the reasons by their code.
   */
  private class ReasonComparator : Comparator<ClaimReason> {
    override fun compare(o1: ClaimReason, o2: ClaimReason) =
      compareValues(reasonToCode(o1), reasonToCode(o2))
  }

  /**
   * Creates a picker dialog.
   *
   * @param context For getting the resources for localized strings.
   * @param titleResId The string id for the picker dialog's title.
   * @param preselected The item that will be selected initially.
   * @param navigation The navigation handed to the dialog's presenter.
   * @return The dialog page with all items from [ClaimReason]
   */
  @Suppress("ReturnCount")
  fun createPicker(
    context: Context,
    titleResId: Int,
    preselected: ClaimReason?,
    navigation: ValueObserver<TerminationPickerValue>
  ): DialogPickerPage<TerminationPickerValue> {
    // Items are sorted by code, not by declaration order, so reordering the enum entries leaves
    // the picker order unchanged.
    val pickerItems = ClaimReason.entries.sortedWith(ReasonComparator()).map { reason ->
      TerminationPickerValue(
        value = reason,
        label = CancellationReasonText.reasonText(context, reason),
        testId = "termination_reason_$reason"
      )
    }

    return DialogPickerPage.create(
      SelectionPresenter(
        titleResId = titleResId,
        values = pickerItems,
        preselectedValue = pickerItems.find { it.value == preselected },
        navigation = navigation
      )
    )
  }
}
