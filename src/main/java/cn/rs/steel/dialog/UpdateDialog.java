/*
 * Dialog subclass declaring only a protected no-argument constructor.
 */
package cn.rs.steel.dialog;

import android.app.Dialog;

public class UpdateDialog extends Dialog {

    protected UpdateDialog() {
        super(null);
    }
}
