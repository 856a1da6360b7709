/*
 * Base binding for a form layout that holds seven views: two LinearLayouts, a PatronumButton, a
 * subtitle TextView, a PatronumEditText, a LockableScrollView and a TitleView. TitleFormBinding
 * resolves the views from its mapped array and passes them in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.edit_text.PatronumEditText;

public abstract class AbstractTitleFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PatronumButton submitButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final PatronumEditText inputField;

    @NonNull
    public final LockableScrollView scrollView;

    @NonNull
    public final TitleView titleView;

    /**
     * The parameter order does not follow the slot order. TitleFormBinding passes slot 6 as
     * container, 7 as submitButton, 2 as contentLayout, 4 as subtitle, 5 as inputField, 1 as
     * scrollView and 3 as titleView. The two LinearLayout parameters share a type, so swapping
     * them compiles and runs but binds the wrong views.
     */
    protected AbstractTitleFormBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout container,
        PatronumButton submitButton,
        LinearLayout contentLayout,
        TextView subtitle,
        PatronumEditText inputField,
        LockableScrollView scrollView,
        TitleView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }
}
