package raltetia.android.cricketselector.dilogbox;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import raltetia.cricketselecter1.R;

/**
 * DialogProgress shows a title and a message over a spinning progress bar (dilog_progressbar)
 */
public class DialogProgress extends Dialog {

    public DialogProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dilog_progressbar);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.msg1_dialogTitle)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.msg1_dialogMessage)).setText(message);
    }
}
