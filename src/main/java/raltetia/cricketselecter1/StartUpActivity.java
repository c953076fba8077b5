package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// the menu's Remove ads entry: opens the purchase screen
public class StartUpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
