/*
 * Creates one shared merged binding mapper and, when the class first loads, registers the app's
 * generated mapper in it.
 */
package unnamed;

import androidx.databinding.MergedDataBinderMapper;

import bramevik.prophet.astrology.english.DataBinderMapperImpl;

/** The app's data-binding mapper. */
public final class BindingHelper {
    public static final MergedDataBinderMapper mapper = new MergedDataBinderMapper();

    static {
        mapper.addMapper(new DataBinderMapperImpl());
    }
}
