/*
 * Covers the app around the calculator: the first-run consent dialog on the splash screen and its
 * ad-switch reply. It also covers user refresh and signature checking at start-up, the membership
 * prompt, the update check and the agreement web pages. StubServer's static switches adOpen and
 * versionNum change what the server answers, and finally blocks restore them so later tests see
 * the defaults. Asynchronous steps are observed through nextStarted, toast and dialog, with await
 * polling until a condition holds.
 */
package cn.rs.steel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.CalculatorPrefs;
import app.LoginResponseHandler;
import app.PersonManager;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.SplashActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.bean.PersonBean;
import cn.rs.steel.dialog.SplashDialog;
import cn.rs.steel.dialog.SteelDialog;
import server.StubServer;

/** J8.1–J8.8: splash consent, ad switch, start-up checks, about, web pages. */
public class ShellTest extends AppTestCase {
    @Test
    public void firstRunConsentThenMainScreen_J8_1_J8_2() throws Exception {
        start(SplashActivity.class);
        SplashDialog consent = (SplashDialog) dialog();
        assertTrue(consent.isShowing());
        // the policy link opens the privacy page
        ClickableSpan[] spans = ((android.text.Spanned) consent.illustrateTv.getText()).getSpans(0, 20, ClickableSpan.class);
        spans[0].onClick(consent.illustrateTv);
        Intent web = nextStarted();
        assertEquals("http://www.app-site.example/files/privacy.html", web.getStringExtra("url"));
        consent.agreeBtn.performClick();
        // Agreeing stores isShowed=true in the "splash" preferences; on the next start dialog()
        // still returns the old consent dialog, so no new one is shown.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("splash", 0).getBoolean("isShowed", false));
        // The move to MainActivity happens later, so await polls nextStarted until an intent names
        // MainActivity.
        await(() -> { Intent i = nextStarted(); return i != null && i.getComponent().getClassName().equals(MainActivity.class.getName()); });
        // next start: no consent; with the server's ad switch on, the ad stand-in has no ad and the app goes on
        StubServer.adOpen = true;
        try {
            start(SplashActivity.class);
            assertSame(consent, dialog());
            await(() -> { Intent i = nextStarted(); return i != null && i.getComponent().getClassName().equals(MainActivity.class.getName()); });
        } finally {
            StubServer.adOpen = false;
        }
    }

    @Test
    public void adSwitchReplyWithoutItsFlagStillGoesOn_J8_2() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // A code-200 reply with no ad flag in it still leads straight on to MainActivity.
        new app.callback.SplashResponseHandler(splash).onSuccess(200, null, new JSONObject("{\"code\":200}"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeLeaves_J8_1() {
        SplashActivity splash = start(SplashActivity.class);
        ((SplashDialog) dialog()).disagreeBtn.performClick();
        // Disagreeing finishes the splash and leaves isShowed unset, so consent is asked again on
        // the next start.
        assertTrue(splash.isFinishing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("splash", 0).getBoolean("isShowed", false));
    }

    @Test
    public void startRefreshesTheUserAndRefusesATamperedSignature_J8_4() throws Exception {
        loginAs("13900000003", false);
        PersonBean person = PersonManager.getPerson();
        assertEquals("13900000003", person.getPhone());
        // The stored salt equals buildSignature over the person's fields.
        assertEquals(PersonManager.buildSignature(person), person.getSalt());
        // a reply whose signed fields were changed is refused and nothing is saved
        PersonManager.clearPerson();
        // The person is serialised with Gson and isVip is changed to 1, so the salt no longer
        // matches the signed fields; clearPerson beforehand means a null person afterwards proves
        // nothing was saved.
        JSONObject data = new JSONObject(new com.google.gson.Gson().toJson(person));
        data.put("isVip", 1);
        JSONObject reply = new JSONObject().put("code", 200).put("msg", "success").put("data", data);
        new LoginResponseHandler(start(MainActivity.class)).onSuccess(200, null, reply);
        assertEquals("请勿作弊，否则可能导致封禁", toast());
        assertNull(PersonManager.getPerson());
        // another code logs out locally
        CalculatorPrefs.putString("person", "token", "unknown");
        start(MainActivity.class);
        await(() -> "登录已失效，请重新登录".equals(toast()));
        assertEquals("", CalculatorPrefs.getString("person", "token"));
    }

    @Test
    public void startUpVipDialogStaysForNonMembers_J8_5() throws Exception {
        MainActivity a = start(MainActivity.class);
        // For a non-member the start-up dialog stays open after the left button, which only shows
        // a toast; the right button opens the purchase screen.
        SteelDialog gate = a.loginDialog;
        assertTrue(gate.isShowing());
        click(gate.getWindow().getDecorView(), R.id.leftTv);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131820791), toast());
        assertTrue(gate.isShowing());
        click(gate.getWindow().getDecorView(), R.id.rightTv);
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a member (set on the server by the test) closes it
        loginAs("13900000004", true);
        a = start(MainActivity.class);
        await(() -> PersonManager.isVip());
        assertNull(a.loginDialog);
    }

    @Test
    public void updateCheckOffersANewerVersion_J8_6_J8_7() throws Exception {
        AboutUsActivity about = start(AboutUsActivity.class);
        // With the server at version 1, the page shows 1.0; the idle, sleep, idle sequence gives
        // the background version request time to answer and post back before the click reports
        // that no update is needed.
        assertEquals("1.0版本", about.versionTv.getText().toString());
        idle();
        Thread.sleep(300);
        idle();
        click(about.getWindow().getDecorView(), R.id.ll_check_update);
        assertEquals("已是最新版本，无需更新", toast());
        // With versionNum 2, the status text gains the latest-version prefix and the update row
        // opens the market page instead of showing a toast.
        StubServer.versionNum = 2;
        try {
            AboutUsActivity newer = start(AboutUsActivity.class);
            await(() -> newer.versionStatus.getText().toString().startsWith("最新版本:"));
            click(newer.getWindow().getDecorView(), R.id.ll_check_update);
            assertEquals("market://details?id=cn.rs.steel", nextStarted().getData().toString());
            // MainActivity also checks for updates at start and shows the update dialog; the later
            // button dismisses it.
            start(MainActivity.class);
            await(() -> dialog() != null && dialog().findViewById(R.id.update_dialog_update) != null);
            Dialog update = dialog();
            assertEquals("发现新版本1.0", ((TextView) update.findViewById(R.id.update_dialog_title)).getText().toString());
            update.findViewById(R.id.update_dialog_later).performClick();
            assertFalse(update.isShowing());
        } finally {
            StubServer.versionNum = 1;
        }
        click(about.getWindow().getDecorView(), R.id.ll_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void agreementPagesOpenInTheWebScreen_J8_8() {
        MainActivity main = start(MainActivity.class);
        // ll_help opens the user agreement and ll_contact the privacy page, each passed to
        // WebActivity in the url extra.
        click(main.getWindow().getDecorView(), R.id.ll_help);
        Intent user = nextStarted();
        assertEquals("http://www.calcapp.example/files/user.html", user.getStringExtra("url"));
        click(main.getWindow().getDecorView(), R.id.ll_contact);
        assertEquals("http://www.app-server.example/files/privacy.html", nextStarted().getStringExtra("url"));
        // WebActivity titles the page and loads the url extra into its WebView, as the shadow's
        // last loaded URL shows.
        WebActivity web = start(WebActivity.class, user);
        assertEquals("用户协议", web.titleTv.getText().toString());
        assertEquals("http://www.calcapp.example/files/user.html",
                org.robolectric.Shadows.shadowOf(web.web).getLastLoadedUrl());
        click(web.getWindow().getDecorView(), R.id.back_ll);
        assertTrue(web.isFinishing());
    }
}
