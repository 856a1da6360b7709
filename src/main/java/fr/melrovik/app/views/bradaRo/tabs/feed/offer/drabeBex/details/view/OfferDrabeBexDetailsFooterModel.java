/*
 * Describes one full-width footer row for an Epoxy list. It creates an
 * OfferDrabeBexDetailsFooterView in code, and on bind hands the view its state listener and its
 * OfferDrabeBexDetailsViewData. The viewData setter must be called before the model is added to a
 * controller. Both setters call onMutation, so the pre- and post-bind checks can report changes
 * made after adding. Equality, hashing and the diff-based bind compare viewData by value, but the
 * listener only by whether it is null.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.offer.driver.OfferDrabeBexDetailsViewData;

public class OfferDrabeBexDetailsFooterModel extends EpoxyModel<OfferDrabeBexDetailsFooterView>
        implements GeneratedModel<OfferDrabeBexDetailsFooterView> {
    /**
     * Bit 0 records that viewData was set; it is the only bit read or written.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    @NonNull
    private OfferDrabeBexDetailsViewData viewData;
    private OfferDrabeBexDetailsFooterView.StateListener listener = null;

    public OfferDrabeBexDetailsFooterModel listener(OfferDrabeBexDetailsFooterView.StateListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public OfferDrabeBexDetailsFooterModel viewData(@NonNull OfferDrabeBexDetailsViewData viewData) {
        if (viewData == null) {
            throw new IllegalArgumentException("render cannot be null");
        }
        // The bit is set only after the null check, so a rejected null leaves it clear.
        this.assignedAttributes.set(0);
        onMutation();
        this.viewData = viewData;
        return this;
    }

    @Override
    public void unbind(OfferDrabeBexDetailsFooterView view) {
        super.unbind(view);
        // Clearing the listener keeps a recycled view from calling back into this model's
        // listener.
        view.setListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has been handed to the controller, so a missing viewData
        // still fails the add with this exception.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for render");
        }
    }

    @Override
    public void bind(OfferDrabeBexDetailsFooterView view) {
        super.bind(view);
        view.setListener(listener);
        view.bindViewData(viewData);
    }

    @Override
    public void bind(OfferDrabeBexDetailsFooterView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof OfferDrabeBexDetailsFooterModel)) {
            bind(view);
            return;
        }

        OfferDrabeBexDetailsFooterModel that = (OfferDrabeBexDetailsFooterModel) previousModel;
        super.bind(view);
        // Only a change between null and non-null reaches the view; replacing one non-null
        // listener with another leaves the old one on the view when bound against a previous
        // model.
        if ((this.listener == null) != (that.listener == null)) {
            view.setListener(this.listener);
        }
        if (this.viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
            view.bindViewData(viewData);
        }
    }

    @Override
    public OfferDrabeBexDetailsFooterView buildView(ViewGroup parent) {
        OfferDrabeBexDetailsFooterView view = new OfferDrabeBexDetailsFooterView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with the height sized to
        // the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePostBind(OfferDrabeBexDetailsFooterView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, OfferDrabeBexDetailsFooterView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid layout the footer fills a whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public OfferDrabeBexDetailsFooterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OfferDrabeBexDetailsFooterModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OfferDrabeBexDetailsFooterModel)) return false;
        if (!super.equals(o)) return false;
        OfferDrabeBexDetailsFooterModel that = (OfferDrabeBexDetailsFooterModel) o;
        if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: super hash 2, viewData hash 7 and a listener set give (2 * 28629151 + 7) * 31 +
        // 1, with int overflow wrapping.
        int result = super.hashCode() * 28629151;
        result = result + (viewData != null ? viewData.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OfferDrabeBexDetailsFooterViewModel_{" +
                "render_OfferDrabeBexDetailsViewData=" + viewData +
                ", listener_Listener=" + listener +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
