/*
 * Turns the all-risks switch and segmented buttons into a segment index for listener. A switch
 * change derives a segment name from variability and the switch state. A button tap reaches
 * onSegmentChanged through onItemSelected and takes the name from segments. Both paths look the
 * name up in segmentIds and call listener only when it is found, so the index sent is a position
 * in segmentIds, not in segments.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.allRisks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.SegmentedSwitchBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.VariabilityComponentView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySegmentedView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchWithDescriptionView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.VariabilityListener
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView
import app.insurance3.Coverage
import obroFen.ObroFenBundle
import obroFen.ObroFenLimit

class OfferVariabilityAllRisksView(
  context: Context,
  attrs: AttributeSet
) : VariabilityComponentView<SegmentedSwitchBinding>(context, attrs),
  OfferVariabilitySegmentedView.Listener,
  SegmentedButtonsView.SegmentedButtonsListener,
  OfferVariabilitySwitchWithDescriptionView.Listener {

  override fun getLayoutId(): Int = R.layout.view_offer_variability_all_risks_view

  /**
   * Bundle compared in onSwitchChanged; while it is null no bundle branch matches, and a switch
   * turned on yields no segment.
   */
  private var variability: ObroFenBundle? = null
  var listener: VariabilityListener? = null

  private var variabilityType: Coverage? = null

  override fun getVariabilityType(): Coverage? = variabilityType

  override fun setVariabilityType(variabilityType: Coverage?) {
    this.variabilityType = variabilityType
  }

  var segments: List<ObroFenLimit> = ArrayList()
    private set

  /**
   * Names whose positions are the indexes passed to listener; a name missing from this list drops
   * the event.
   */
  private var segmentIds: List<String> = ArrayList()
  private var segmentItems: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem> = ArrayList()

  override fun initViews() {
  }

  override fun onSwitchChanged(variabilityType: Coverage, isOn: Boolean) {
    when {
      // Uses INVISIBLE rather than GONE, so the hidden buttons keep their space in the layout.
      variability == ObroFenBundle.VAN_24_36_EXP -> layout.segmentedButtons.visibility = if (isOn) View.VISIBLE else View.INVISIBLE
    }
    // Name of the segment matching the switch state, forwarded by its index
    val segment = if (isOn) {
      when (variability) {
        ObroFenBundle.VAN_24_36_EXP -> {
          // The current button position picks the limit from segments; no selection, or an index
          // past the end, gives null and nothing is sent.
          val selectedIndex = layout.segmentedButtons.selection?.toInt()
          val selection = selectedIndex?.let { segments.getOrNull(it) }
          selection?.name
        }
        ObroFenBundle.VAN_36_EXP -> {
          "VAN_36"
        }
        else -> null
      }
    } else {
      "VAN_EXP"
    }

    segment?.let {
      val segmentIndex = segmentIds.indexOf(it)
      if (segmentIndex >= 0)
        listener?.onSegmentChanged(variabilityType, segmentIndex)
    }
  }

  override fun onSegmentChanged(variabilityType: Coverage, index: Int) {
    val segment = segments.getOrNull(index)

    segment?.let {
      val segmentIndex = segmentIds.indexOf(it.name)
      if (segmentIndex >= 0)
        listener?.onSegmentChanged(variabilityType, segmentIndex)
    }
  }

  /**
   * Ignored until setVariabilityType has given a non-null type.
   */
  override fun onItemSelected(position: Int) {
    variabilityType?.let { onSegmentChanged(it, position) }
  }

  override fun onTouchStarted() {
  }

  override fun onTouchEnded() {
  }
}
