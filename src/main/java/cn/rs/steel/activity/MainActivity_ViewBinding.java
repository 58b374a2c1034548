/*
 * Assigns MainActivity's thirteen bound views: the pager, four tab containers, four icons and four
 * labels. Each is looked up by id in the source view and cast to its field's type, and unbind
 * releases nothing.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * A missing id or a view of the wrong class throws during construction, naming the field.
     * Layout changes to these ids therefore surface as soon as the activity binds rather than as a
     * later null. The icon and label fields set here are what selectTab recolors.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
        target.homeIv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'homeIv'", ImageView.class);
        target.fxIv = Utils.findRequiredViewAsType(source, R.id.fx_iv, "field 'fxIv'", ImageView.class);
        target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
        target.mineIv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mineIv'", ImageView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
        target.fxTv = Utils.findRequiredViewAsType(source, R.id.fx_tv, "field 'fxTv'", TextView.class);
        target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mineTv'", TextView.class);
    }

    /**
     * Empty, so the target's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
