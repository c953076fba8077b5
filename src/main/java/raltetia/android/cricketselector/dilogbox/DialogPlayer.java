package raltetia.android.cricketselector.dilogbox;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import raltetia.cricketselecter1.R;

/**
 * DialogPlayer shows a player's card: identity, overall and current stats (dilog_playerinfo)
 */
public class DialogPlayer extends Dialog {

    public DialogPlayer(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dilog_playerinfo);
    }
}
