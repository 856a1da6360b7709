/*
 * Epoxy model for the never-insured button row. It inflates mq_button_holder_never_insured into a
 * new NeverInsuredHolder and stores its NeverInsuredListener through the parent's setListener.
 * Setting the listener calls onMutation first, so the pre- and post-bind checks can flag a change
 * made after the model was added. Equality and hashing add to the parent's only whether a listener
 * is set, so swapping one listener for another does not make two models differ.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import fr.melrovik.app.R;

public class NeverInsuredButtonModel extends NeverInsuredModel
        implements GeneratedModel<NeverInsuredModel.NeverInsuredHolder>, NeverInsuredButtonModelBuilder {
    @Override
    protected int getDefaultLayout() {
        return R.layout.mq_button_holder_never_insured;
    }

    @Override
    public void handlePostBind(NeverInsuredHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder transitionState, NeverInsuredHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NeverInsuredButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NeverInsuredButtonModel listener(NeverInsuredListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    protected NeverInsuredHolder createNewHolder(ViewParent viewParent) {
        return new NeverInsuredHolder();
    }

    @Override
    public void unbind(NeverInsuredHolder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NeverInsuredButtonModel)) return false;
        if (!super.equals(o)) return false;
        NeverInsuredButtonModel that = (NeverInsuredButtonModel) o;
        if ((getListener() == null) != (that.getListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // Example: parent hash 3 with a listener gives 3 * 28629151 + 1; only one term is added,
        // so there is no factor of 31.
        result = result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MQRenvoNixNeverInsuredButtonHolder_{" +
                "listener=" + getListener() +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs the library's debug-time validation as the model joins the controller.
        addWithDebugValidation(controller);
    }
}
