package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this exact name (the data binding compiler normally
 * writes it): it merges the app's layout mapper, which brings the base adapters mapper with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zentadex.DataBinderMapperImpl());
  }
}
