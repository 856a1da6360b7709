package androidx.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil loads by this name: it hands the app's layouts to the app's
 * mapper (which names the data binding adapters' mapper as its dependency), then to the bindings
 * written for layouts that the app's mapper lacks.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fr.melrovik.app.DataBinderMapperImpl());
    addMapper(new WrittenBindings());
  }

  /** price_view, the eligibility price bubble, bound by the PriceViewBinding written for it. */
  static class WrittenBindings extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      return layoutId == fr.melrovik.app.R.layout.price_view ? new app.databinding.PriceViewBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
      return null;
    }
  }
}
