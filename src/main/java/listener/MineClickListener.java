/*
 * Mine page click handler chosen by kind. 0 opens LoginActivity only when the fragment reports no
 * login, so tapping the nickname while logged in does nothing. Any other kind opens
 * MyHideActivity.
 */
package listener;

import android.content.Intent;
import android.view.View;

import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.MyHideActivity;
import cn.rs.steel.fragment.MineFragment;

/**
 * 我的页面: 0 未登录时点昵称去登录, 1 我的隐藏
 */
public final class MineClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MineClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        MineFragment fragment = (MineFragment) target;
        switch (kind) {
            case 0:
                if (!fragment.isLoggedIn()) {
                    Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the target that is already in
                    // the task and closes the activities above it, instead of stacking a
                    // duplicate.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                }
                break;
            default: {
                Intent intent = new Intent(fragment.getActivity(), MyHideActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
            }
        }
    }
}
