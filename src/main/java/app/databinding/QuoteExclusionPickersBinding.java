/*
 * View-binding wrapper for a layout whose root is a QuoteExclusionPickersComponentView: bind
 * rejects null, casts the view, and stores that one object both as the root and as
 * pickersComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.pickers.QuoteExclusionPickersComponentView;

public final class QuoteExclusionPickersBinding implements ViewBinding {
    @NonNull
   public final QuoteExclusionPickersComponentView pickersComponent;
    @NonNull
    private final QuoteExclusionPickersComponentView rootView;

    private QuoteExclusionPickersBinding(@NonNull QuoteExclusionPickersComponentView rootView_,
            @NonNull QuoteExclusionPickersComponentView pickersComponent) {
        rootView = rootView_;
        this.pickersComponent = pickersComponent;
    }

    @Override
    @NonNull
    public QuoteExclusionPickersComponentView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteExclusionPickersBinding bind(@NonNull View rootView) {
        // Throws NullPointerException naming the parameter if a null view gets past the
        // annotation.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // The component is the root itself, so no child is searched; a view of another type throws
        // ClassCastException.
        QuoteExclusionPickersComponentView pickersComponent = (QuoteExclusionPickersComponentView) rootView;

        return new QuoteExclusionPickersBinding((QuoteExclusionPickersComponentView) rootView, pickersComponent);
    }
}
