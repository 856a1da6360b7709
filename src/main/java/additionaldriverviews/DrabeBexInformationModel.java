/*
 * An Epoxy list item that shows one OfferDrabeBexDetailsInformation in a full-width DealsInfoView
 * built in code. Setting driverInformation marks bit 0 of assignedAttributes and calls onMutation,
 * and addTo throws while that bit is still clear. bind hands the information to the view's
 * bindInfo. A rebind against an earlier model of the same class calls bindInfo again only when the
 * two values differ by equals. equals and hashCode cover driverInformation alongside the base
 * model, so a change in it makes Epoxy see a different item.
 */
package additionaldriverviews;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.deals.views.DealsInfoView;
import app.offer.driver.OfferDrabeBexDetailsInformation;

/**
 * Epoxy model for {@link DealsInfoView}.
 */
public class DrabeBexInformationModel extends EpoxyModel<DealsInfoView>
        implements GeneratedModel<DealsInfoView> {
    /**
     * Bit 0 records that driverInformation has been set; addTo throws while it is clear.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    @NonNull
    private OfferDrabeBexDetailsInformation driverInformation;

    /**
     * The explicit null check throws IllegalArgumentException, because NonNull is only an
     * annotation and does not block a Java caller passing null. onMutation comes before the
     * assignment so Epoxy can check the change against a model already added.
     */
    public DrabeBexInformationModel driverInformation(@NonNull OfferDrabeBexDetailsInformation driverInformation) {
        if (driverInformation == null) {
            throw new IllegalArgumentException("bindInfo cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.driverInformation = driverInformation;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-value check follows the add. A model built without driverInformation fails
        // here with IllegalStateException instead of binding null into the view.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for bindInfo");
        }
    }

    @Override
    public void bind(DealsInfoView view) {
        super.bind(view);
        view.bindInfo(driverInformation);
    }

    @Override
    public void bind(DealsInfoView view, EpoxyModel previousModel) {
        // With no earlier model of this class there is nothing to diff, so the full bind runs.
        if (!(previousModel instanceof DrabeBexInformationModel)) {
            bind(view);
            return;
        }

        DrabeBexInformationModel that = (DrabeBexInformationModel) previousModel;
        super.bind(view);
        // bindInfo is skipped when both values are equal or both are null. It runs when either
        // side differs, for instance when old information is replaced by a non-equal new one.
        if (this.driverInformation != null ? !driverInformation.equals(that.driverInformation) : that.driverInformation != null) {
            view.bindInfo(driverInformation);
        }
    }

    @Override
    public DealsInfoView buildView(ViewGroup parent) {
        // The view is made in code at match-parent width and wrap-content height. getDefaultLayout
        // throws, so every view comes from this method.
        DealsInfoView view = new DealsInfoView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(DealsInfoView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DealsInfoView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item spans every column of a grid; with 2 spans it takes both, so nothing sits
        // beside it.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public DrabeBexInformationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DrabeBexInformationModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrabeBexInformationModel)) return false;
        if (!super.equals(o)) return false;
        DrabeBexInformationModel that = (DrabeBexInformationModel) o;
        if (driverInformation != null ? !driverInformation.equals(that.driverInformation) : that.driverInformation != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The multiplier spreads the base hash before driverInformation's hash is added. These are
        // the same two parts that equals compares, so equal models hash alike.
        int result = super.hashCode() * 28629151;
        result = result + (driverInformation != null ? driverInformation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrabeBexInformationModel{" +
                "bindInfo_OfferDrabeBexDetailsInformation=" + driverInformation +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
