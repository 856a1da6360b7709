/*
 * An Epoxy model that creates a SectionView in code and gives it a bottom padding, a document
 * section and a listener. The setters record the change and return the model. bind sets all three
 * in that order, while the two-argument bind resets only the ones that differ from the previous
 * SectionViewModel. All three attributes take part in equals and hashCode alongside the base
 * model's state.
 */
package document4;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.documents2.DocumentSection;

/**
 * Epoxy model for {@link SectionView}: one section of offline documents, its bottom spacing and its click listener.
 */
public
class SectionViewModel
		extends EpoxyModel<SectionView>
		implements GeneratedModel<SectionView> {

	/**
	 * This stays null until spacing is called, and bind passes it on as is, null included.
	 */
	private Integer spacing_Integer = null;

	private DocumentSection section_DocumentSection = null;

	private SectionView.SectionListener listener_SectionListener = null;

	@Override
	public SectionView buildView(ViewGroup parent) {
		SectionView v = new SectionView(parent.getContext());
		// The view takes full width and the height of its content, with margin params.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void bind(SectionView object) {
		super.bind(object);
		// The padding is set before the section is bound, and a full bind always sets all three
		// attributes.
		object.setPaddingBottomPx(this.spacing_Integer);
		object.bindSection(this.section_DocumentSection);
		object.setListener(this.listener_SectionListener);
	}

	@Override
	public void bind(
			final SectionView view,
			final EpoxyModel previouslyBoundModel) {
		// A previous model of another type gives nothing to diff, so everything rebinds; otherwise
		// only the changed attributes are set again.
		if (!(previouslyBoundModel instanceof SectionViewModel))
			this.bind(view);
		else {
			SectionViewModel that = (SectionViewModel) previouslyBoundModel;
			super.bind(view);
			// Integer equals compares values, so a spacing of 16 held in two different Integer
			// objects is no change and the padding is not set again.
			if (this.spacing_Integer != null ? !this.spacing_Integer.equals(that.spacing_Integer) : that.spacing_Integer != null)
				view.setPaddingBottomPx(this.spacing_Integer);
			// Two nulls count as equal, so a section left unset on both models is never rebound.
			if (this.section_DocumentSection != null ? !this.section_DocumentSection.equals(that.section_DocumentSection) : that.section_DocumentSection != null)
				view.bindSection(this.section_DocumentSection);
			// A listener that doesn't override equals is compared by identity, so each new
			// instance is set again.
			if (this.listener_SectionListener != null ? !this.listener_SectionListener.equals(that.listener_SectionListener) : that.listener_SectionListener != null)
				view.setListener(this.listener_SectionListener);
		}
	}

	@Override
	public void handlePostBind(SectionView view, int position) {
		// This fails if a setter changed the model while bind ran.
		super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(
			final EpoxyViewHolder holder,
			final SectionView view,
			int position) {
		super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public SectionViewModel id(CharSequence key) {
		super.id(key);
		return this;
	}

	public SectionViewModel spacing(Integer spacing) {
		// Like the other setters, onMutation runs before the field changes.
		onMutation();
		this.spacing_Integer = spacing;
		return this;
	}

	public SectionViewModel section(DocumentSection section) {
		onMutation();
		this.section_DocumentSection = section;
		return this;
	}

	public SectionViewModel listener(SectionView.SectionListener listener) {
		onMutation();
		this.listener_SectionListener = listener;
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
		return "SectionViewModel_{" + "spacing=" + this.spacing_Integer + ", " + "section=" + this.section_DocumentSection + ", " + "listener=" + this.listener_SectionListener + "}" + super.toString();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		if (!(that instanceof SectionViewModel))
			return false;
		if (!super.equals(that))
			return false;
		SectionViewModel other = (SectionViewModel) that;
		if (this.spacing_Integer != null ? !this.spacing_Integer.equals(other.spacing_Integer) : other.spacing_Integer != null)
			return false;
		if (this.section_DocumentSection != null ? !this.section_DocumentSection.equals(other.section_DocumentSection) : other.section_DocumentSection != null)
			return false;
		if (this.listener_SectionListener != null ? !this.listener_SectionListener.equals(other.listener_SectionListener) : other.listener_SectionListener != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// For example, a base hash of 1, a spacing of 2 and the other fields null gives 31 * (31 *
		// (31 * 1 + 2) + 0) + 0 = 31713.
		result = 31 * result + (this.spacing_Integer != null ? this.spacing_Integer.hashCode() : 0);
		result = 31 * result + (this.section_DocumentSection != null ? this.section_DocumentSection.hashCode() : 0);
		result = 31 * result + (this.listener_SectionListener != null ? this.listener_SectionListener.hashCode() : 0);
		return result;
	}
}
