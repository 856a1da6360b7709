/*
 * Epoxy model that creates a TitleView in code and binds it to markdown text, taken from either a
 * string resource or a CharSequence. The setters store the text in markdownHolder and mark bit 0
 * of styleSet; addTo refuses a model whose bit is unset, and both bind methods push the resolved
 * text into the view. Equality and hashing cover only Epoxy's base state plus markdownHolder,
 * which lets Epoxy tell whether a rebind is needed.
 */
package models;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import fr.melrovik.app.views.common.TitleView;

import java.util.BitSet;

/**
 * Epoxy model for {@link TitleView}.
 */
public
class TitleViewModel
		extends EpoxyModel<TitleView>
		implements GeneratedModel<TitleView>, TitleModelBuilder {

	/**
	 * Bit 0 is set once textRes or markdown has supplied the required text.
	 */
	private final BitSet styleSet = new BitSet(1);
	private StringAttributeData markdownHolder = new StringAttributeData();

	@Override
	public TitleView buildView(ViewGroup parent) {
		TitleView v = new TitleView(parent.getContext());
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void bind(TitleView object) {
		super.bind(object);
		// The holder is resolved against the view's Context, which is needed when the text was
		// given as a resource id.
		object.setMarkdownText(this.markdownHolder.toString(object.getContext()).toString());
	}

	@Override
	public void bind(
			final TitleView view,
			final EpoxyModel previouslyBoundModel) {
		// When the old model is a TitleViewModel, the text is reset only if its holder differs,
		// avoiding a redundant setMarkdownText; any other model gets a full bind.
		if (!(previouslyBoundModel instanceof TitleViewModel))
			this.bind(view);
		else {
			TitleViewModel that = (TitleViewModel) previouslyBoundModel;
			super.bind(view);
			if (this.markdownHolder != null ? !this.markdownHolder.equals(that.markdownHolder) : that.markdownHolder != null)
				view.setMarkdownText(this.markdownHolder.toString(view.getContext()).toString());
		}
	}

	@Override
	public void handlePostBind(TitleView view, int position) {
		super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(
			final EpoxyViewHolder previouslyBoundModel,
			final TitleView view,
			int position) {
		super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public TitleViewModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Uses the title itself as the Epoxy id, so two models with equal titles share an id.
	 */
	public TitleViewModel title(final CharSequence title) {
		super.id(title);
		return this;
	}

	@Override
	public void unbind(final TitleView view) {
		super.unbind(view);
	}

	@Override
	public TitleViewModel textRes(int textRes) {
		// onMutation comes first so Epoxy can reject edits to a model already added to a
		// controller.
		onMutation();
		styleSet.set(0);
		this.markdownHolder.setValue(textRes);
		return this;
	}

	public TitleViewModel markdown(@NonNull CharSequence markdown) {
		onMutation();
		styleSet.set(0);
		if (markdown == null)
			throw new IllegalArgumentException("updateMarkdown cannot be null");
		this.markdownHolder.setValue(markdown);
		return this;
	}

	@Override
	public void addTo(final EpoxyController driver) {
		super.addTo(driver);
		addWithDebugValidation(driver);
		// The required-value check runs after the model is handed to the controller; a model that
		// had neither textRes nor markdown called throws here.
		if (!this.styleSet.get(0))
			throw new IllegalStateException("A value is required for updateMarkdown");
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public String toString() {
		return "TitleViewModel_{"
				+ "updateMarkdown_StringAttributeData" + "=" + this.markdownHolder
				+ "}" + super.toString();
	}

	@Override
	public int getSpanSize(
			int width,
			int height,
			int position) {
		// Returning the full width makes the item span every column of a grid.
		return width;
	}

	@Override
	protected int getViewType() {
		return 0;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		if (!(that instanceof TitleViewModel))
			return false;
		if (!super.equals(that))
			return false;
		TitleViewModel other = (TitleViewModel) that;
		if (this.markdownHolder != null ? !this.markdownHolder.equals(other.markdownHolder) : other.markdownHolder != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode() * 28629151;
		result = result + (this.markdownHolder != null ? this.markdownHolder.hashCode() : 0);
		return result;
	}
}
