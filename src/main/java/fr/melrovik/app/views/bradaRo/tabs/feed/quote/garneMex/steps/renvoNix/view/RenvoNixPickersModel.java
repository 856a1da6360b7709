/*
 * Epoxy model for the insurance-seniority pickers row. It inflates
 * mq_pickers_holder_insurance_seniority into a PickersHolder and keeps its state in
 * SeniorityPickersModel, which it reaches through that class's setters and getters. The
 * constructor fixes a context and an int description. The chainable setters then fill the car and
 * moto item lists, the two selections and the listener. Each setter calls onMutation before
 * writing, so the pre- and post-bind checks catch a change made after the model is added.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view;

import android.content.Context;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import fr.melrovik.app.R;
import fr.melrovik.patronum.pickers.number.MonthNumberPickerView;

import java.util.List;

public class RenvoNixPickersModel extends SeniorityPickersModel
        implements GeneratedModel<SeniorityPickersModel.PickersHolder>, RenvoNixPickersModelBuilder {
    /**
     * Context and description go to SeniorityPickersModel's constructor; no setter here changes
     * them afterwards.
     */
    public RenvoNixPickersModel(Context context, int description) {
        super(context, description);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.mq_pickers_holder_insurance_seniority;
    }

    @Override
    public void handlePostBind(PickersHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder transitionState, PickersHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RenvoNixPickersModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RenvoNixPickersModel listener(PickersListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * The list is annotated non-null but not checked here, so a null is passed on to setCarItems
     * as it is.
     */
    @Override
    public RenvoNixPickersModel carItems(@NonNull List<MonthNumberPickerView.Item> carItems) {
        onMutation();
        super.setCarItems(carItems);
        return this;
    }

    @Override
    public RenvoNixPickersModel motoItems(@NonNull List<MonthNumberPickerView.Item> motoItems) {
        onMutation();
        super.setMotoItems(motoItems);
        return this;
    }

    /**
     * Null is allowed, and equals and hashCode compare it null-safely.
     */
    @Override
    public RenvoNixPickersModel selectedCarItem(Integer selectedCarItem) {
        onMutation();
        super.setSelectedCarItem(selectedCarItem);
        return this;
    }

    @Override
    public RenvoNixPickersModel selectedMotoItem(Integer selectedMotoItem) {
        onMutation();
        super.setSelectedMotoItem(selectedMotoItem);
        return this;
    }

    @Override
    protected PickersHolder createNewHolder(ViewParent viewParent) {
        return new PickersHolder();
    }

    @Override
    public void unbind(PickersHolder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RenvoNixPickersModel)) return false;
        if (!super.equals(o)) return false;
        RenvoNixPickersModel that = (RenvoNixPickersModel) o;
        // Context is compared with equals, so models built with different Context instances count
        // as changed.
        if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) return false;
        if (getDescription() != that.getDescription()) return false;
        if (getMotoItems() != null ? !getMotoItems().equals(that.getMotoItems()) : that.getMotoItems() != null)
            return false;
        if (getSelectedMotoItem() != null ? !getSelectedMotoItem().equals(that.getSelectedMotoItem()) : that.getSelectedMotoItem() != null)
            return false;
        if (getCarItems() != null ? !getCarItems().equals(that.getCarItems()) : that.getCarItems() != null)
            return false;
        if (getSelectedCarItem() != null ? !getSelectedCarItem().equals(that.getSelectedCarItem()) : that.getSelectedCarItem() != null)
            return false;
        // A swap between two non-null listeners does not count as a change for diffing.
        if ((getListener() == null) != (that.getListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (getContext() != null ? getContext().hashCode() : 0);
        // Each later field folds in as 31 * result + hash, so the same values in a different field
        // order would give a different hash.
        result = 31 * result + getDescription();
        result = 31 * result + (getMotoItems() != null ? getMotoItems().hashCode() : 0);
        result = 31 * result + (getSelectedMotoItem() != null ? getSelectedMotoItem().hashCode() : 0);
        result = 31 * result + (getCarItems() != null ? getCarItems().hashCode() : 0);
        result = 31 * result + (getSelectedCarItem() != null ? getSelectedCarItem().hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MQRenvoNixPickersViewHolder_{" +
                "context=" + getContext() +
                ", description=" + getDescription() +
                ", motoItems=" + getMotoItems() +
                ", selectedMotoItem=" + getSelectedMotoItem() +
                ", carItems=" + getCarItems() +
                ", selectedCarItem=" + getSelectedCarItem() +
                ", listener=" + getListener() +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy checks the model in debug builds when it is added, in addition to the normal add
        // above.
        addWithDebugValidation(controller);
    }
}
