/*
 * Abstract binding type with a single public QResumeMainView field; the protected constructor runs
 * the ViewDataBinding setup and then stores the view a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.quoteResume.views.QResumeMainView;

public abstract class QResumeBinding extends ViewDataBinding {

    @NonNull
    public final QResumeMainView resumeMainView;

    protected QResumeBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final QResumeMainView resumeMainView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.resumeMainView = resumeMainView;
    }
}
