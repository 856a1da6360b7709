/*
 * An Epoxy model for a blank EmptyView built in code. It carries no attributes, so bind, equals
 * and hashCode defer entirely to the base model, and two separators with the same base state are
 * equal.
 */
package document4;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link EmptyView}: the blank cell between two documents.
 */
public
class SeparatorViewModel
		extends EpoxyModel<EmptyView>
		implements GeneratedModel<EmptyView> {

	@Override
	public EmptyView buildView(ViewGroup parent) {
		EmptyView v = new EmptyView(parent.getContext());
		// The view takes full width, and its height follows its content.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void bind(EmptyView object) {
		// There are no attributes to push, so binding does only the base model's work.
		super.bind(object);
	}

	@Override
	public void handlePostBind(EmptyView view, int position) {
		super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(
			final EpoxyViewHolder holder,
			final EmptyView view,
			int position) {
		// With no setters of its own, these checks can catch only changes to the base model's
		// state, such as its id.
		super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public SeparatorViewModel id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		// The view is always built in buildView, so no layout resource exists.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		return 0;
	}

	@Override
	public String toString() {
		return "SeparatorViewModel_{" + "" + "}" + super.toString();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		// The type check keeps models of other types from matching even when their base state is
		// the same.
		if (!(that instanceof SeparatorViewModel))
			return false;
		if (!super.equals(that))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// With no fields, the hash is the base model's hash unchanged.
		int result = super.hashCode();
		return result;
	}
}
