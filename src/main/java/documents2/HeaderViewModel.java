/*
 * An Epoxy model for the offline documents header, built in code with no attributes of its own.
 * bind, equals and hashCode rest on the base model alone, so only its id and base state decide
 * whether the item counts as changed.
 */
package documents2;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link DocumentsHeaderView}: the offline documents header.
 */
public
class HeaderViewModel
		extends EpoxyModel<DocumentsHeaderView>
		implements GeneratedModel<DocumentsHeaderView> {

	@Override
	public DocumentsHeaderView buildView(ViewGroup parent) {
		DocumentsHeaderView v = new DocumentsHeaderView(parent.getContext());
		// The view takes full width, and its height follows its content.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void bind(DocumentsHeaderView object) {
		// There is nothing to push into the view beyond the base model's bind.
		super.bind(object);
	}

	@Override
	public void handlePostBind(DocumentsHeaderView view, int position) {
		super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(
			final EpoxyViewHolder holder,
			final DocumentsHeaderView view,
			int position) {
		// With no setters, this check can catch only changes to the base model's state made after
		// it was added.
		super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public HeaderViewModel id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		// The view is always built in buildView, so there is no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		return 0;
	}

	@Override
	public String toString() {
		return "HeaderViewModel_{" + "" + "}" + super.toString();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		// The type check keeps a SeparatorViewModel or other model with the same base state from
		// matching.
		if (!(that instanceof HeaderViewModel))
			return false;
		if (!super.equals(that))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// With no fields, the hash equals the base model's hash.
		int result = super.hashCode();
		return result;
	}
}
