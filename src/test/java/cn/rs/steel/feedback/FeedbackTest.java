/*
 * Checks that feedback typed on the feedback screen reaches the stub server unchanged and over
 * HTTPS, and that rows on the Mine tab start their screens. Screens are reached by clicking on
 * MainActivity and reading or starting the Intent it fired.
 */
package cn.rs.steel.feedback;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.FeedbackActivity;
import cn.rs.steel.activity.MainActivity;
import server.StubServer;

/** J11.1, J11.2: feedback and the other Mine rows. */
public class FeedbackTest extends AppTestCase {
    @Test
    public void feedbackReachesTheServerIntact_J11_1() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.ll_feedback);
        FeedbackActivity a = start(FeedbackActivity.class, nextStarted());
        a.contentEt.setText("计算结果很准确");
        a.submitBtn.performClick();
        // Without a phone the submit is refused with this toast, before anything is sent.
        assertEquals("请输入反馈内容", toast());
        a.phoneEt.setText("微信 abc");
        a.submitBtn.performClick();
        await(() -> "反馈成功，感谢您的支持".equals(toast()));
        // The newest stored feedback is the last element of the list.
        JsonObject stored = StubServer.feedback.get(StubServer.feedback.size() - 1);
        assertEquals("计算结果很准确", stored.get("content").getAsString());
        assertEquals("微信 abc", stored.get("phone").getAsString());
        // A successful submit clears the content field.
        assertEquals("", a.contentEt.getText().toString());
        // the phone, the text and the token go over HTTPS
        assertEquals(true, StubServer.secure.get("/steel/api/app/feedback"));
    }

    @Test
    public void mineRowsOpenTheirScreens_J11_2() {
        MainActivity main = start(MainActivity.class);
        // Each row is paired by index with the activity it starts.
        int[] rows = {R.id.ll_about, R.id.ll_collect, R.id.ll_coupon};
        String[] screens = {"AboutUsActivity", "ManageMaterialActivity", "SetParamsActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(main.getWindow().getDecorView(), rows[i]);
            assertEquals("cn.rs.steel.activity." + screens[i], nextStarted().getComponent().getClassName());
        }
        click(main.getWindow().getDecorView(), R.id.iv_avatar);
        assertEquals("cn.rs.steel.activity.WxLoginActivity", nextStarted().getComponent().getClassName());
        click(main.getWindow().getDecorView(), R.id.vip_hint);
        // The VIP hint shows a string resource as a toast.
        assertEquals(main.getString(2131820668), toast());
    }
}
