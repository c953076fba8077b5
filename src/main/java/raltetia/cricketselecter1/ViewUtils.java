package raltetia.cricketselecter1;

import android.util.Log;
import android.view.View;

public class ViewUtils {

	// logs a view's position and size
	public static void printView(String msg, View v) {
		Log.d("ViewUtils", msg + " [" + v.getLeft() + "," + v.getTop() + "] "
				+ v.getWidth() + "x" + v.getHeight());
	}
}
