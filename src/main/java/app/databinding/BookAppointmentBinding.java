/*
 * Abstract data-binding holder for one StepperBaseView: a subclass passes its binding component,
 * root view and local field count to ViewDataBinding and supplies the view that this constructor
 * stores.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.stepper.StepperBaseView;

public abstract class BookAppointmentBinding extends ViewDataBinding {
    @NonNull
   public final StepperBaseView bookAppointmentView;
    protected BookAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StepperBaseView bookAppointmentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookAppointmentView = bookAppointmentView;
    }
}
