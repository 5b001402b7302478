package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates; it delegates to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.freshspin.driver.DataBinderMapperImpl());
  }
}
