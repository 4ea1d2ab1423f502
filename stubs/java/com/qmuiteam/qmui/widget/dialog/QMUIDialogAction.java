// Stand-in for com.qmuiteam.qmui.widget.dialog.QMUIDialogAction (QMUI is served only for AndroidX): one
// button of a QMUIDialog, with its text, kind (ACTION_PROP_*) and listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final CharSequence text;
    final int prop;
    final ActionListener listener;

    QMUIDialogAction(CharSequence text, int prop, ActionListener listener) {
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }
}
