/*
 * Binder that assigns all eleven of SteelDialog's view fields from the given root view, including
 * the close, save, result container and four result views. findRequiredViewAsType throws
 * IllegalStateException, naming the field, if any ID is missing or its view has another type, so
 * the layout must contain all eleven. @UiThread marks the constructor for the main thread.
 */
package cn.rs.steel.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class SteelDialog_ViewBinding implements Unbinder {

    @UiThread
    public SteelDialog_ViewBinding(SteelDialog target, View view) {
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.closeTv = Utils.findRequiredViewAsType(view, R.id.closeTv, "field 'closeTv'", TextView.class);
        target.saveTv = Utils.findRequiredViewAsType(view, R.id.saveTv, "field 'saveTv'", TextView.class);
        target.bodyTv = Utils.findRequiredViewAsType(view, R.id.bodyTv, "field 'bodyTv'", TextView.class);
        target.resultLl = Utils.findRequiredViewAsType(view, R.id.resultLl, "field 'resultLl'", LinearLayout.class);
        target.result1Tv = Utils.findRequiredViewAsType(view, R.id.result1Tv, "field 'result1Tv'", TextView.class);
        target.result2Tv = Utils.findRequiredViewAsType(view, R.id.result2Tv, "field 'result2Tv'", TextView.class);
        target.result3Tv = Utils.findRequiredViewAsType(view, R.id.result3Tv, "field 'result3Tv'", TextView.class);
        target.result4Tv = Utils.findRequiredViewAsType(view, R.id.result4Tv, "field 'result4Tv'", TextView.class);
        target.leftTv = Utils.findRequiredViewAsType(view, R.id.leftTv, "field 'leftTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
