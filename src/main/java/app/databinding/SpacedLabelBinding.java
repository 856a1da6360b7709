/*
 * View binding for a ConstraintLayout root that holds a Space and a TextView. bind finds both
 * children by id and builds the binding, or throws an error that names the first view it cannot
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpacedLabelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView label;

    private SpacedLabelBinding(@NonNull ConstraintLayout rootLayout,@NonNull Space spacer,@NonNull TextView label) {
        this.rootLayout=rootLayout;
        this.spacer=spacer;
        this.label=label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot(){
        return rootLayout;
    }

    @NonNull
    public static SpacedLabelBinding bind(@NonNull View rootView){
        int id=2131362403;
        Space spacer=(Space) ViewBindings.findChildViewById(rootView,id);
        if(spacer!=null){
            id=2131362404;
            TextView label=(TextView) ViewBindings.findChildViewById(rootView,id);
            if(label!=null){
                return new SpacedLabelBinding((ConstraintLayout)rootView,spacer,label);
            }
        }
        // Reached only when a lookup returned null.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
