/*
 * An Epoxy list item that shows one OfferDrabeBexDetailsHeader in a full-width DealsHeaderView
 * built in code. The header setter marks bit 0 of assignedAttributes, and addTo refuses a model
 * whose header was never set. A plain bind pushes the header into the view. A rebind against a
 * previous model of this class pushes it only when it differs by equals. equals and hashCode both
 * include the header, so Epoxy's diffing treats a changed header as a changed model.
 */
package additionaldriverviews;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.deals.views.DealsHeaderView;
import app.offer.driver.OfferDrabeBexDetailsHeader;

/**
 * Epoxy model for {@link DealsHeaderView}.
 */
public class DrabeBexHeaderModel extends EpoxyModel<DealsHeaderView>
        implements GeneratedModel<DealsHeaderView> {
    /**
     * Bit 0 records that header has been set; addTo throws while it is clear.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    @NonNull
    private OfferDrabeBexDetailsHeader header;

    /**
     * Null is rejected even though the parameter is marked NonNull, because the annotation does
     * not stop Java callers. onMutation runs before the field changes, so Epoxy can check that a
     * model already added is not being altered.
     */
    public DrabeBexHeaderModel header(@NonNull OfferDrabeBexDetailsHeader header) {
        if (header == null) {
            throw new IllegalArgumentException("bindHeader cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The header check runs after the model is handed to the controller. A model without a
        // header throws IllegalStateException here, before any bind could pass a null header to
        // the view.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for bindHeader");
        }
    }

    @Override
    public void bind(DealsHeaderView view) {
        super.bind(view);
        view.bindHeader(header);
    }

    @Override
    public void bind(DealsHeaderView view, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the view gets a
        // full bind.
        if (!(previousModel instanceof DrabeBexHeaderModel)) {
            bind(view);
            return;
        }

        DrabeBexHeaderModel that = (DrabeBexHeaderModel) previousModel;
        super.bind(view);
        // This null-safe inequality rebinds only a header that differs from the one the view
        // already shows. For example, two equal headers skip bindHeader entirely.
        if (this.header != null ? !header.equals(that.header) : that.header != null) {
            view.bindHeader(header);
        }
    }

    @Override
    public DealsHeaderView buildView(ViewGroup parent) {
        // The view is built with match-parent width and wrap-content height. getDefaultLayout
        // throws, so this method is the only way a view is made.
        DealsHeaderView view = new DealsHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(DealsHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DealsHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count gives the header a whole grid row to itself; with 3 spans
        // it takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public DrabeBexHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DrabeBexHeaderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrabeBexHeaderModel)) return false;
        if (!super.equals(o)) return false;
        DrabeBexHeaderModel that = (DrabeBexHeaderModel) o;
        if (header != null ? !header.equals(that.header) : that.header != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash is scaled by a fixed multiplier before the header's hash is added. This
        // matches equals, which compares the same two parts.
        int result = super.hashCode() * 28629151;
        result = result + (header != null ? header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrabeBexHeaderModel{" +
                "bindHeader_OfferDrabeBexDetailsHeader=" + header +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
