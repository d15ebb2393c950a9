// The mapper that the data-binding build would generate for this app: its own layouts, through LayoutBinderMapper.
package androidx.databinding;

import com.evrolor.sofiacarsononekiss.LayoutBinderMapper;

/**
 * Adds nothing of its own: every layout lookup is inherited from LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {
}
