/*
 * Mine page click handler chosen by kind. 0 builds a WebActivity intent with the privacy policy
 * title and a fixed page URL, and any other kind opens AboutUsActivity. Both branches share the
 * CLEAR_TOP flag and the start call after the switch.
 */
package listener;

import android.content.Intent;
import android.view.View;

import cn.rs.steel.R;
import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.fragment.MineFragment;
import res.ResourceUtils;

/**
 * 我的页面: 0 隐私政策, 1 关于我们
 */
public final class MineDispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MineDispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        MineFragment fragment = (MineFragment) target;
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(fragment.getActivity(), WebActivity.class);
                intent.putExtra("title", ResourceUtils.getString(R.string.privacy_policy));
                intent.putExtra("url", "http://www.app-server.example/files/privacy.html");
                break;
            default:
                // default covers every kind except 0, not only 1.
                intent = new Intent(fragment.getActivity(), AboutUsActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
