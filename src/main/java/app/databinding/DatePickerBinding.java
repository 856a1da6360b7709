/*
 * Holds one DatePickerView in a public final field. A subclass supplies the cast view through the
 * protected constructor, and ViewDataBinding gets the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {


    protected DatePickerBinding(Object bindingComponent, View root, int localFieldCount
        , fr.melrovik.patronum.pickers.date.DatePickerView datePickerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.datePickerView = datePickerView;
    }
    @NonNull
    public final fr.melrovik.patronum.pickers.date.DatePickerView datePickerView;
}
