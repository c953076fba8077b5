package raltetia.android.cricketselector.dilogbox;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import raltetia.cricketselecter1.R;

/**
 * DialogMsg shows a title, a message, an optional input and two buttons (dilog_getmsg)
 */
public class DialogMsg extends Dialog {

    public DialogMsg(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dilog_getmsg);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.msg_dialogTitle)).setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.msg_dialogMessage)).setText(message);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getString(messageId));
    }
}
