/*
 * Fills QuoteExclusionBaseBinding from a LinearLayout root, a label and a slider found by id, with
 * no variables or expressions. mapBindings builds a three-slot array, and the private constructor
 * casts slots 2 and 1 in the base's order and then calls invalidateAll. The only state is the
 * lock-guarded mDirtyFlags, which is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.slider.subview.QuoteExclusionSliderView;

/**
 * Binds view_quote_exclusion_slider_component: a label over the exclusion slider.
 */
public class QuoteExclusionSliderBindingImpl extends QuoteExclusionBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label takes index 1 and the slider index 2. Index 0 is the root.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.slider, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final LinearLayout rootLayout;

    public QuoteExclusionSliderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root, the label and the slider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private QuoteExclusionSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the slider (slot 2) before the label (slot 1), the reverse of slot order.
        // The two casts differ in type, so a swapped index throws a ClassCastException.
        super(bindingComponent, root, 0
            , (QuoteExclusionSliderView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root of this layout is cast to LinearLayout, not ConstraintLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
