package androidx.databinding;

/** TEMPORARY until the app-level mapper lands on main (issue 7). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvafen.premium.DataBinderMapperImpl());
  }
}
