package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this exact name (the data binding compiler normally
 * writes it): it merges the app's layout mapper, which brings the base adapters mapper with it.
 * The app's mapper is added by name, so that this class is loaded before that one is.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.zentadex.DataBinderMapperImpl");
  }
}
