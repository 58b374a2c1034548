/*
 * Drives the account screens end to end against the stub server: registration with a texted code,
 * password login, password reset, WeChat login and account deletion. Each test starts real
 * activities, types into their fields, clicks, and then checks toasts, whether the screen
 * finished, the person held by PersonManager and what StubServer recorded. Several tests pass the
 * Intent one screen fired to the next through nextStarted, so the order of clicks and starts
 * matters. Tests that need an existing account first create and log in a user through loginAs.
 */
package cn.rs.steel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.PersonManager;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.activity.ForgetPasswordActivity;
import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.RegisterActivity;
import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.wxapi.WXEntryActivity;
import dialogs.InputDialog;
import server.StubServer;

/** J9.1–J9.7: accounts against the stub server. */
public class AccountTest extends AppTestCase {
    /**
     * Fills the login form, sets the remember-password box from tick, taps login and idles so the
     * click's work is done before the caller reads a toast or the person. It returns the same
     * activity, so calls can be chained.
     */
    static LoginActivity typeLogin(LoginActivity a, String phone, String password, boolean tick) {
        a.phoneEt.setText(phone);
        a.passwordEt.setText(password);
        a.rememberPasswordCb.setChecked(tick);
        a.loginBtn.performClick();
        idle();
        return a;
    }

    @Test
    public void registerWithTheCodeThenLogIn_J9_3_J9_2() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Mine → the name opens the login screen while logged out
        click(main.getWindow().getDecorView(), R.id.tv_name);
        // The login screen is started from the Intent the Mine tab's click fired, so it receives
        // the same extras the app passes.
        LoginActivity login = start(LoginActivity.class, nextStarted());
        click(login.getWindow().getDecorView(), R.id.register_tv);
        Intent toRegister = nextStarted();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = start(RegisterActivity.class, toRegister);
        register.phoneEt.setText("13800000000");
        register.registerBtn.performClick();
        // The test must wait until the server holds a register code for this number before reading
        // it back.
        await(() -> StubServer.lastCode("13800000000", "register") != null);
        await(() -> "验证码已发送".equals(toast()));
        // Right after a code is sent, the send button is disabled, so it cannot be tapped again at
        // once.
        assertFalse(register.registerBtn.isEnabled());
        // Picks a code that always differs from the real one: if the server happened to issue
        // 000000 the test types 111111, otherwise 000000, so the wrong-code toast is always
        // reached.
        register.codeEt.setText("000000".equals(StubServer.lastCode("13800000000", "register")) ? "111111" : "000000");
        register.pwdEt.setText("secret1");
        // In this screen getCodeBtn submits the registration with the typed code and password.
        register.getCodeBtn.performClick();
        await(() -> "验证码错误或已过期".equals(toast()));
        register.codeEt.setText(StubServer.lastCode("13800000000", "register"));
        register.getCodeBtn.performClick();
        await(register::isFinishing);
        Intent result = shadowOf(register).getResultIntent();
        // The result the register screen set is handed to the login screen's onActivityResult by
        // hand with request code 1001; the login screen then logs in with it and finishes.
        login.onActivityResult(1001, shadowOf(register).getResultCode(), result);
        await(login::isFinishing);
        assertEquals("13800000000", PersonManager.getPerson().getPhone());
        // J9.5 the Mine tab shows the user
        await(() -> "用户0000".equals(text(main.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("暂未开通会员服务", text(main.getWindow().getDecorView(), R.id.tv_vip_status));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pl).getVisibility());
        // J9.6 log out is local
        click(main.getWindow().getDecorView(), R.id.ll_logout);
        // No await is needed here: the click clears the person at once, without a server reply.
        assertNull(PersonManager.getPerson());
        assertEquals("点击登录", text(main.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void passwordLoginNeedsTheAgreementAndTheRightPassword_J9_2() throws Exception {
        // Creates the account and logs it in, then clears the local person, so the login screen
        // starts logged out while the account still exists on the server.
        StubServer.User user = loginAs("13800000001", false);
        PersonManager.clearPerson();
        LoginActivity a = start(LoginActivity.class);
        // An empty phone is refused before any request, so the toast is read without waiting.
        typeLogin(a, "", "x", true);
        assertEquals("请输入手机号", toast());
        typeLogin(a, "13800000001", "wrong", true);
        await(() -> "账号或密码错误".equals(toast()));
        assertNull(PersonManager.getPerson());
        // Leaving the box unticked brings up a dialog; confirming it ticks the box, as checked
        // below, and lets the login finish.
        typeLogin(a, "13800000001", "secret1", false);
        click(dialog().getWindow().getDecorView(), R.id.rightTv);
        await(a::isFinishing);
        assertTrue(a.rememberPasswordCb.isChecked());
        assertEquals(user.name, PersonManager.getPerson().getName());
    }

    @Test
    public void resetThePasswordWithTheCode_J9_4() throws Exception {
        loginAs("13800000002", false);
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.forget_password_tv);
        // The reset screen is started from the Intent the forget-password link fired.
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class, nextStarted());
        a.phoneEt.setText("13800000002");
        a.getCodeBtn.performClick();
        await(() -> StubServer.lastCode("13800000002", "reset") != null);
        assertFalse(a.getCodeBtn.isEnabled());
        a.codeEt.setText(StubServer.lastCode("13800000002", "reset"));
        a.passwordEt.setText("newpass");
        a.submitBtn.performClick();
        await(a::isFinishing);
        // The reset screen finishes by starting the login screen with the new password in its
        // extras.
        Intent back = nextStarted();
        assertEquals("newpass", back.getStringExtra("password"));
        // Clearing the person first shows that the login below comes from those extras and not
        // from an earlier session.
        PersonManager.clearPerson();
        LoginActivity again = start(LoginActivity.class, back);
        await(again::isFinishing);
        assertEquals("13800000002", PersonManager.getPerson().getPhone());
        // the login sent from the extras carries the device's model
        assertEquals(android.os.Build.MODEL.replaceAll("\\s*", ""), StubServer.findUser("13800000002").lastModel);
    }

    @Test
    public void weChatLoginNeedsTheAgreement_J9_1() throws Exception {
        WxLoginActivity a = start(WxLoginActivity.class);
        // Tapping login before agreeing shows the agreement dialog; confirming sets agreed and
        // then reports that WeChat is missing.
        a.loginButton.performClick();
        idle();
        assertEquals("用户协议及隐私保护", text(dialog().getWindow().getDecorView(), R.id.titleTv));
        click(dialog().getWindow().getDecorView(), R.id.rightTv);
        assertEquals("请先安装微信", toast());
        assertTrue(a.agreed);
        // WeChat answers with an auth code
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-user-1";
        entry.onResp(resp);
        await(a::isFinishing);
        assertEquals("微信用户", PersonManager.getPerson().getName());
        // the agreement box toggles
        WxLoginActivity b = start(WxLoginActivity.class);
        // Tapping the root layout sets agreed; the close icon finishes the screen.
        b.rootLayout.performClick();
        assertTrue(b.agreed);
        b.closeImage.performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void deleteTheAccountAfterAgreeing_J9_7() throws Exception {
        loginAs("13800000003", false);
        AboutUsActivity a = start(AboutUsActivity.class);
        click(a.getWindow().getDecorView(), R.id.ll_logoff);
        InputDialog d = (InputDialog) dialog();
        // Confirming with the agree box unticked is refused with a toast and the dialog stays
        // open, so the same dialog is clicked again.
        click(d.getWindow().getDecorView(), R.id.confirm_btn);
        assertEquals("请阅读并同意注销", toast());
        click(d.getWindow().getDecorView(), R.id.agree_cb);
        click(d.getWindow().getDecorView(), R.id.confirm_btn);
        await(a::isFinishing);
        assertEquals("注销成功", toast());
        assertNull(PersonManager.getPerson());
        assertNull(StubServer.findUser("13800000003"));
        // secure records whether the deletion request reached the stub over HTTPS.
        assertEquals(true, StubServer.secure.get("/calc/api/app/calc/logOff"));
        // logged out, the server refuses and the user reads why
        AboutUsActivity b = start(AboutUsActivity.class);
        // With the person already cleared the request is still sent; the server refuses it and its
        // message is shown as a toast.
        click(b.getWindow().getDecorView(), R.id.ll_logoff);
        click(dialog().getWindow().getDecorView(), R.id.agree_cb);
        click(dialog().getWindow().getDecorView(), R.id.confirm_btn);
        await(() -> "未登录".equals(toast()));
    }
}
