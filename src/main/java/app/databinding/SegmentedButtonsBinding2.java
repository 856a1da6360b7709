/*
 * Abstract binding base that exposes a SegmentedButtonsView and a TextView as public final fields;
 * a subclass constructor fills them from the views it resolved, and this class reads or writes no
 * data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

public abstract class SegmentedButtonsBinding2 extends ViewDataBinding {
    @NonNull
    public final SegmentedButtonsView segmentedButtons;
    @NonNull
    public final TextView textView;

    protected SegmentedButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount, SegmentedButtonsView segmentedButtonsView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.segmentedButtons = segmentedButtonsView;
        this.textView = textView;
    }
}
