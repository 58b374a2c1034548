/*
 * Mine page click handler; kind fixes what it does. 0 clears the stored person, and any other
 * value, not only 1, opens FeedbackActivity.
 */
package listener;

import android.content.Intent;
import android.view.View;

import app.PersonManager;
import cn.rs.steel.activity.FeedbackActivity;
import cn.rs.steel.fragment.MineFragment;

/**
 * 我的页面: 0 退出登录, 1 意见反馈
 */
public final class MineActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MineActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // target has to be a MineFragment. The cast comes before the switch, so this holds even
        // for the logout case, which does not use the fragment.
        MineFragment fragment = (MineFragment) target;
        switch (kind) {
            case 0:
                PersonManager.clearPerson();
                break;
            default: {
                Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
            }
        }
    }
}
