package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.service.advisorAppointment.booking.view.BookAppointmentView;

/**
 * Exposes the booking view. The constructor stores it as given, without a null check.
 */
public abstract class BookAppointmentBinding extends ViewDataBinding {
    @NonNull
   public final BookAppointmentView bookAppointmentView;
    protected BookAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BookAppointmentView bookAppointmentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookAppointmentView = bookAppointmentView;
    }
}
