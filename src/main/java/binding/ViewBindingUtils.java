package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * 必需视图查找 (ButterKnife)
 */
public final class ViewBindingUtils {
    public static <T> T bind(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T requireView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
