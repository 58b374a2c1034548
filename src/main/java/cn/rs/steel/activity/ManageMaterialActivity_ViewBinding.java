/*
 * Looks up the four views of the material screen by id in the source view and stores each, cast to
 * its field's type, on ManageMaterialActivity.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class ManageMaterialActivity_ViewBinding implements Unbinder {

    /**
     * A missing or wrongly typed view throws here, naming the field.
     */
    @UiThread
    public ManageMaterialActivity_ViewBinding(ManageMaterialActivity target, View source) {
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
        target.materialRv = Utils.findRequiredViewAsType(source, R.id.material_rv, "field 'materialRv'", RecyclerView.class);
    }

    /**
     * Empty, so the bound fields are not cleared.
     */
    @Override
    public void unbind() {
    }
}
