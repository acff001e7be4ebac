// Stand-in for androidx.appcompat.app.AlertDialog: a platform AlertDialog. Builder sets the
// positive/negative buttons; the dialog's mAlertController.setButton(which, text, listener) sets a
// button. A layout given to setView is inflated when the dialog is first shown.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A platform AlertDialog here, while AndroidX's AlertDialog extends AppCompatDialog and lays
 * itself out through its own AlertController.
 */
public class AlertDialog extends android.app.AlertDialog {

    public final AlertController mAlertController = new AlertController();
    int viewLayoutResId;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (viewLayoutResId != 0) {
            setView(getLayoutInflater().inflate(viewLayoutResId, null));
        }
        super.onCreate(savedInstanceState);
    }

    public final class AlertController {
        public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
            AlertDialog.this.setButton(whichButton, text, listener);
        }
    }

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public int mViewLayoutResId;

        public AlertParams(Context context) {
            mContext = context;
        }
    }

    public static class Builder {
        public final AlertParams P;

        public Builder(Context context) {
            P = new AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        /** The positive button. */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        /** The negative button. */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setView(int layoutResId) {
            P.mViewLayoutResId = layoutResId;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            if (P.mTitle != null) {
                dialog.setTitle(P.mTitle);
            }
            // No Builder method sets mMessage here, so this branch is never taken; AndroidX's
            // Builder has setMessage.
            if (P.mMessage != null) {
                dialog.setMessage(P.mMessage);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            dialog.viewLayoutResId = P.mViewLayoutResId;
            return dialog;
        }
    }
}
