/*
 * Abstract binding base that exposes a single StepperBaseView, mitaTraView, which a subclass
 * resolves from the layout and passes to the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.stepper.StepperBaseView;

public abstract class MitaTraBinding extends ViewDataBinding {
    @NonNull
    public final StepperBaseView mitaTraView;

    protected MitaTraBinding(Object _bindingComponent, View _root, int _localFieldCount, StepperBaseView mitaTraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mitaTraView = mitaTraView;
    }
}
