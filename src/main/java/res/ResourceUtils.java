/*
 * Static resource lookups through the application context held by SteelApplication, so callers
 * need no Context of their own. String, drawable and color ids all resolve against it.
 */
package res;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.rs.steel.base.SteelApplication;

/**
 * 资源工具
 */
public final class ResourceUtils {
    public static String getString(int id) {
        return SteelApplication.getContext().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(SteelApplication.getContext(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(SteelApplication.getContext(), id);
    }
}
