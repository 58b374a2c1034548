package cn.rs.steel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.CalculatorPrefs;
import cn.rs.steel.activity.MainActivity;
import server.StubServer;

/** Runs the app's screens under Robolectric with the stub server up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Started inside the test, where the client's security provider is in place (build.md pitfall 11). */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (server replies arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 400 && !met; i++) {
            idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The list's i-th row, after a layout pass on a tall surface. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    /** Opens a wheel picker with the view, picks the index and confirms. */
    public static void pick(View opener, int index) {
        opener.performClick();
        idle();
        cn.rs.steel.dialog.WheelSelectDialog d = (cn.rs.steel.dialog.WheelSelectDialog) dialog();
        d.selectWv.setSeletion(index);
        d.sureBtn.performClick();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A stored account on the server, logged in on the device the way a start after login does. */
    public static StubServer.User loginAs(String phone, boolean permanentVip) throws Exception {
        StubServer.User user = StubServer.findUser(phone);
        if (user == null) {
            user = new StubServer.User();
            user.phone = phone;
            user.name = "用户" + phone.substring(7);
            StubServer.setPassword(user, "secret1");
            StubServer.users.add(user);
        }
        user.vipPermanent = permanentVip;
        CalculatorPrefs.putString("person", "token", StubServer.issueToken(user));
        start(MainActivity.class);
        await(() -> app.PersonManager.getPerson() != null);
        return user;
    }
}
