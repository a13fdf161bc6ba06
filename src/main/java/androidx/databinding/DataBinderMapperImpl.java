package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates (the data-binding compiler writes it): the app's
 * mapper, which brings in the premium, dialogs and Translate Connect mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvafen.cameratranslator.DataBinderMapperImpl());
  }
}
