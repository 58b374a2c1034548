/*
 * Key listener that consumes the search and back keys, so a dialog using it cannot be closed with
 * them; all other keys pass through.
 */
package app;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * 返回键监听
     */
    public static final BackKeyListener backKeyListener = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 拦截搜索键和返回键
        }
        return false;
    }
}
