package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands the app's layouts to the app's
 * mapper (which names the data binding adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fr.melrovik.app.DataBinderMapperImpl());
  }
}
