/*
 * Abstract binding type that exposes two CounterView fields and a plain View divider as public
 * final fields. The protected constructor performs the ViewDataBinding setup and then stores the
 * three views a concrete subclass passes in, in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.subview.CounterView;

public abstract class TabCounterBinding extends ViewDataBinding {

    @NonNull
    public final CounterView firstCounter;
    @NonNull
    public final CounterView secondCounter;
    @NonNull
    public final View divider;

    protected TabCounterBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final CounterView firstCounter,
            final CounterView secondCounter,
            final View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
        this.divider = divider;
    }
}
