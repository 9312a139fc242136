package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the union of every module's generated mapper. This part lists
 * the ad libraries' mappers; the app's own is added beside them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrenia.ads_library.DataBinderMapperImpl());
    addMapper(new com.melrenia.rtb.DataBinderMapperImpl());
    addMapper(new ui.adbinding.DefAdScreensBinderMapper());
  }
}
