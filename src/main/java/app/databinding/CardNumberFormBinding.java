/*
 * Binds the card number form layout, which has no variables: the public constructor gathers four
 * views with mapBindings and the private one casts them into typed fields. dirtyFlags tracks
 * pending work between invalidateAll, which sets it and requests a rebind, and executeBindings,
 * which only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;

public class CardNumberFormBinding extends CardNumberBindingBase {

    /**
     * Ids to array slots: root layout 1, input 2, label 3; slot 0 is not listed here.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_number_form_root_layout, 1);
        viewIdMap.put(R.id.card_number_input, 2);
        viewIdMap.put(R.id.card_number_label_view, 3);
    }

    /**
     * Starts as -1, all bits set, so a fresh binding reports pending work until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout2;

    public CardNumberFormBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                null, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CardNumberFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slot 2 becomes cardNumberInput, 3 labelView and 1 the parent's rootLayout; slot 0 is
        // kept apart as rootLayout2.
        super(bindingComponent, root, 0, (com.stripe.android.view.CardNumberEditText) bindingViews[2],
                (android.widget.TextView) bindingViews[3],
                (android.widget.LinearLayout) bindingViews[1]);
        this.rootLayout2 = (android.widget.LinearLayout) bindingViews[0];
        this.rootLayout2.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
