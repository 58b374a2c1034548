/*
 * Prints the app's screens by driving Robolectric by hand. main runs launch through JUnit and
 * exits with 0 or 1. launch starts the stub server and builds the launcher activity, then dumps
 * its visible view tree and any dialog that is showing. It then follows the next activity that was
 * started. The loop stops after five screens or when nothing new starts.
 */
package cn.rs.steel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.rs.steel.dialog.SplashDialog;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Not a test: starts the launcher activity under Robolectric with the stub server, follows the activities it starts, prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        server.StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the main looper by five seconds of simulated time, so delayed work runs
            // before the screen is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== " + cls.getName());
            dump(a.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, and only if it is still showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  -- dialog");
                dump(dialog.getWindow().getDecorView(), "    ");
                if (dialog instanceof SplashDialog) {
                    // the first-run consent: the user taps "agree"
                    dialog.findViewById(R.id.agreeBtn).performClick();
                }
            }
            // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the looper so server
            // replies can start the next activity. On timeout intent stays null, which ends the
            // outer loop.
            for (int w = 0; w < 100 && (intent = shadowOf(app).getNextStartedActivity()) == null; w++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static void dump(View v, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only views with an id or text are printed, but the children of unprinted groups are
        // still visited, one indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
