/*
 * Fills MyHideActivity's four view fields by looking up each id in the source view and casting it
 * to the field's type.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class MyHideActivity_ViewBinding implements Unbinder {

    /**
     * Throws while binding if a view is missing or of another class, naming the field.
     */
    @UiThread
    public MyHideActivity_ViewBinding(MyHideActivity target, View source) {
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noRecordLl = Utils.findRequiredViewAsType(source, R.id.no_record_ll, "field 'noRecordLl'", LinearLayout.class);
    }

    /**
     * Does nothing; the fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
