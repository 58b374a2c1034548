/*
 * Shows short toasts through the static app context; app has to be set before show or showRes is
 * called.
 */
package toast;

import android.app.Application;
import android.widget.Toast;

/**
 * 提示工具
 */
public final class ToastUtil {
    public static Application app;

    public static void show(CharSequence text) {
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(int resId) {
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }
}
