/*
 * Binds a PDF screen whose root ConstraintLayout holds a PDFView, a LinearLayout and two
 * PatronumButtons, passing all four to PdfButtonsBinding. The constructor maps the views, clears
 * the root's tag, stores this binding as a tag on the root, then marks the binding dirty and
 * schedules a rebind. Since no variables are bound, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PdfScreenBinding extends PdfButtonsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers do not follow field order: slot 1 is secondButton, slot 2 pdfView, slot 3
        // container and slot 4 firstButton.
        sViewsWithIds.put(2131362698, 1);
        sViewsWithIds.put(2131362779, 2);
        sViewsWithIds.put(2131361874, 3);
        sViewsWithIds.put(2131362652, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PdfScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 5 slots: the root ConstraintLayout at index 0 plus the four mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }
    private PdfScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // firstButton comes from slot 4 and secondButton from slot 1, so the first mapped id feeds
        // the second button.
        super(_bindingComponent, _root, 0
            , (android.widget.LinearLayout) _bindings[3]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) _bindings[4]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) _bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) _bindings[2]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
