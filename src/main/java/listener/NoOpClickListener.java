/*
 * A shared click listener that ignores clicks; any number of views can reuse INSTANCE.
 */
package listener;

import android.view.View;

/**
 * 不做任何事
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
