package androidx.databinding;

/**
 * AGP generates this class into every data-binding app: DataBindingUtil's static initializer
 * does `new androidx.databinding.DataBinderMapperImpl()`. The app ships only its own
 * com.jalsania.erpwms.DataBinderMapperImpl, so the build provides this bridge; the app mapper's
 * collectDependencies() brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalsania.erpwms.DataBinderMapperImpl());
  }
}
