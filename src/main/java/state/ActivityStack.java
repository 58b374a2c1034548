/*
 * Static list of started activities plus two switches. exit finishes every listed activity and the
 * given one, then empties the list. isEnabled reads the app-wide ad switch, and check reports
 * whether the user is not a VIP. Neither check reads its type argument.
 */
package state;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.PersonManager;
import cn.rs.steel.base.SteelApplication;

/**
 * 页面栈与开关
 */
public final class ActivityStack {
    public static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭所有保存的页面和当前页面
     */
    public static void exit(Activity activity) {
        for (Activity a : activities) {
            a.finish();
        }
        activities.clear();
        activity.finish();
    }

    /**
     * 服务器的开屏广告开关
     */
    public static boolean isEnabled(int type) {
        return SteelApplication.isAdOpen;
    }

    /**
     * 当前用户还不是会员时为 true
     */
    public static boolean check(int type) {
        return !PersonManager.isVip();
    }
}
