package androidx.databinding;

/**
 * Test-only: main has no app-level mapper yet (it is to be written over cameratranslator's mapper
 * once that compiles, which also reaches the premium and Translate Connect ones). Delete this file
 * when it lands.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvafen.premium.DataBinderMapperImpl());
    addMapper(new com.zenvafen.translateconnect.DataBinderMapperImpl());
  }
}
