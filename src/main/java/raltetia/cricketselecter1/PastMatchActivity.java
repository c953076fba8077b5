/*
 * Shows the past-match team for one entry of Vars.user_Top5, picked by the "pos" extra, with up to
 * eleven players. onCreate reads the UserID and pos extras, binds the views in declaration, and
 * then either shows a network-failure dialog or starts performBackgroundTask. That task calls
 * WebMethods.getPreviousMatchData(UserID) off the UI thread. Back on the UI thread, setValues
 * reads the rows of Vars.PreviousMatchData, fills each slot's score, shortened name and captain
 * colour, and starts one playerPhotoN task per row. Each task downloads that row's photo into its
 * own drawable field and sets it on the matching image view.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class PastMatchActivity extends Activity {

	/**
	 * Reassigned to this activity in createAlert and onPreExecute just before each dialog is
	 * built.
	 */
	private Context context = this;
	private Bundle bundle;
	/**
	 * Index into Vars.user_Top5, kept as text and parsed where used; the rank label shows it plus
	 * one.
	 */
	String pos;
	private ImageView iview1, iview2, iview3, iview4, iview5, iview6, iview7, iview8, iview9, iview10, iview11;

	/**
	 * Each drawableN is written by playerPhotoN on its background thread and read by the same
	 * task's onPostExecute.
	 */
	private Drawable drawable1, drawable2, drawable3, drawable4, drawable5, drawable6, drawable7, drawable8, drawable9, drawable10,
			drawable11;

	private ImageView[] _img_player = new ImageView[11];
	private TextView _teamName, _remove_ads;
	private TextView[] _txt_player = new TextView[11];
	private TextView[] man_tv_score = new TextView[11];
	private TextView _bal, _rcount;
	private Button bt_dle_ads;

	private int UserID = 0;
	private DialogProgress dialogProgress;

	private int teamIdPoint = 0;
	private int playerNo1 = 0, playerNo2 = 0, playerNo3 = 0, playerNo4 = 0, playerNo5 = 0, playerNo6 = 0, playerNo7 = 0, playerNo8 = 0,
			playerNo9 = 0, playerNo10 = 0, playerNo11 = 0;
	/**
	 * Photo URL for slot N, set in setValues just before playerPhotoN starts, because that task's
	 * doInBackground reads the field.
	 */
	private String url1 = "", url2 = "", url3 = "", url4 = "", url5 = "", url6 = "", url7 = "", url8 = "", url9 = "", url10 = "",
			url11 = "";
	/**
	 * width is the launcher icon's pixel width and sizes the player photos.
	 */
	private int width, temp_pos;
	private LinearLayout lly_ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fixteam);

		// Player photos are made square at icon width plus 10, so a 72-pixel icon gives 82 by 82.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(R.drawable.ic_launcher);
		width = bd.getBitmap().getWidth();
		bundle = getIntent().getExtras();
		// UserID arrives as a String extra; parseInt throws NumberFormatException if it is not a
		// whole number.
		UserID = Integer.parseInt(bundle.getString("UserID"));
		pos = bundle.getString("pos");

		// Views must be bound before the task starts, because its onPostExecute writes into them.
		declaration();

		// When offline, only the alert is shown, no data is fetched, and the slots keep their
		// layout contents.
		if (!isOnline()) {
			createAlert();

		} else {
			new performBackgroundTask().execute();
		}

	}

	/**
	 * Binds every view, sets ad visibility, sizes the eleven photo views and writes the team name.
	 */
	private void declaration() {

		lly_ads = (LinearLayout) findViewById(R.id.lly_ads);
		lly_ads.setVisibility(View.VISIBLE);

		bt_dle_ads = (Button) findViewById(R.id.bt_ads);
		bt_dle_ads.setVisibility(View.VISIBLE);
		// Closing the ad strip hides it and its button only for this screen instance.
		bt_dle_ads.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lly_ads.setVisibility(View.GONE);
				bt_dle_ads.setVisibility(View.GONE);
			}
		});

		// A removeAds value of exactly 1 hides the strip and button from the start.
		if (Vars.removeAds == 1) {
			lly_ads.setVisibility(View.GONE);
			bt_dle_ads.setVisibility(View.GONE);

		}

		iview1 = (ImageView) findViewById(R.id.iView1);
		iview2 = (ImageView) findViewById(R.id.iView2);
		iview3 = (ImageView) findViewById(R.id.iView3);
		iview4 = (ImageView) findViewById(R.id.iView4);
		iview5 = (ImageView) findViewById(R.id.iView5);
		iview6 = (ImageView) findViewById(R.id.iView6);
		iview7 = (ImageView) findViewById(R.id.iView7);
		iview8 = (ImageView) findViewById(R.id.iView8);
		iview9 = (ImageView) findViewById(R.id.iView9);
		iview10 = (ImageView) findViewById(R.id.iView10);
		iview11 = (ImageView) findViewById(R.id.iView11);

		// A single LayoutParams instance is shared by all eleven photo views, so all get the same
		// size.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 10, width + 10);

		_img_player[0] = (ImageView) findViewById(R.id.img_player1);
		_img_player[1] = (ImageView) findViewById(R.id.Img_player2);
		_img_player[2] = (ImageView) findViewById(R.id.Img_player3);
		_img_player[3] = (ImageView) findViewById(R.id.Img_player4);
		_img_player[4] = (ImageView) findViewById(R.id.Img_player5);
		_img_player[5] = (ImageView) findViewById(R.id.Img_player6);
		_img_player[6] = (ImageView) findViewById(R.id.Img_player7);
		_img_player[7] = (ImageView) findViewById(R.id.Img_player8);
		_img_player[8] = (ImageView) findViewById(R.id.Img_player9);
		_img_player[9] = (ImageView) findViewById(R.id.Img_player10);
		_img_player[10] = (ImageView) findViewById(R.id.Img_player11);
		_img_player[0].setLayoutParams(layoutParams);
		_img_player[1].setLayoutParams(layoutParams);
		_img_player[2].setLayoutParams(layoutParams);
		_img_player[3].setLayoutParams(layoutParams);
		_img_player[4].setLayoutParams(layoutParams);
		_img_player[5].setLayoutParams(layoutParams);
		_img_player[6].setLayoutParams(layoutParams);
		_img_player[7].setLayoutParams(layoutParams);
		_img_player[8].setLayoutParams(layoutParams);
		_img_player[9].setLayoutParams(layoutParams);
		_img_player[10].setLayoutParams(layoutParams);

		_txt_player[0] = (TextView) findViewById(R.id.txt_player1);
		_txt_player[1] = (TextView) findViewById(R.id.txt_player2);
		_txt_player[2] = (TextView) findViewById(R.id.txt_player3);
		_txt_player[3] = (TextView) findViewById(R.id.txt_player4);
		_txt_player[4] = (TextView) findViewById(R.id.txt_player5);
		_txt_player[5] = (TextView) findViewById(R.id.txt_player6);
		_txt_player[6] = (TextView) findViewById(R.id.txt_player7);
		_txt_player[7] = (TextView) findViewById(R.id.txt_player8);
		_txt_player[8] = (TextView) findViewById(R.id.txt_player9);
		_txt_player[9] = (TextView) findViewById(R.id.txt_player10);
		_txt_player[10] = (TextView) findViewById(R.id.txt_player11);

		man_tv_score[0] = (TextView) findViewById(R.id.man_tv_score1);
		man_tv_score[1] = (TextView) findViewById(R.id.man_tv_score2);
		man_tv_score[2] = (TextView) findViewById(R.id.man_tv_score3);
		man_tv_score[3] = (TextView) findViewById(R.id.man_tv_score4);
		man_tv_score[4] = (TextView) findViewById(R.id.man_tv_score5);
		man_tv_score[5] = (TextView) findViewById(R.id.man_tv_score6);
		man_tv_score[6] = (TextView) findViewById(R.id.man_tv_score7);
		man_tv_score[7] = (TextView) findViewById(R.id.man_tv_score8);
		man_tv_score[8] = (TextView) findViewById(R.id.man_tv_score9);
		man_tv_score[9] = (TextView) findViewById(R.id.man_tv_score10);
		man_tv_score[10] = (TextView) findViewById(R.id.man_tv_score11);

		_bal = (TextView) findViewById(R.id.team_tv_bal);
		_rcount = (TextView) findViewById(R.id.team_tv_rcount);

		_teamName = (TextView) findViewById(R.id.txt_teamName);

		// Throws if pos is not numeric or is outside the bounds of Vars.user_Top5.
		_teamName.setText(Vars.user_Top5.get(Integer.parseInt(pos)).get("UTeamName"));

	}

	/**
	 * Each row index i maps to slot i of the eleven-element view arrays. A twelfth row would throw
	 * ArrayIndexOutOfBoundsException, and the catch in onPostExecute would absorb it.
	 */
	private void setValues() {
		for (int i = 0; i < Vars.PreviousMatchData.size(); i++) {
			man_tv_score[i].setText("" + Vars.PreviousMatchData.get(i).get("Score"));
			String name = null;
			// Shorten long names to fit the player label
			if (Vars.PreviousMatchData.get(i).get("Name").length() > 8) {
				// Names over 8 characters are split on spaces. A single word is kept whole, and
				// the first two words are joined if their lengths sum to under 8. Otherwise the
				// shorter of the two is kept, with a tie keeping the first. "Abc Def Ghij" (12
				// characters) gives 3+3=6, so it becomes "Abc Def". "Ab Cdefghijk" gives 2+9=11,
				// so it becomes "Ab".
				String[] strArray = Vars.PreviousMatchData.get(i).get("Name").split(" ");
				if (strArray.length < 2)
					name = strArray[0].toString();
				else if (strArray[0].length() + strArray[1].length() < 8)
					name = strArray[0].toString() + " " + strArray[1].toString();
				else {
					if (strArray[0].length() > strArray[1].length())
						name = strArray[1].toString();
					else
						name = strArray[0].toString();
				}
			} else {
				name = Vars.PreviousMatchData.get(i).get("Name");
			}
			_txt_player[i].setText("" + name);

			// Only the exact string "true" marks the captain, and that label turns red.
			if (Vars.PreviousMatchData.get(i).get("IsCaptain").equals("true")) {
				_txt_player[i].setTextColor(Color.RED);
			}

			// The Photo value is later passed to new URL(...) as the image address.
			String photopath = Vars.PreviousMatchData.get(i).get("Photo");

			// The switch maps the row index to its slot's fields and task. For example, i = 0 sets
			// url1 and starts playerPhoto1, which fills _img_player[0].
			switch (i) {
			case 0:
				playerNo1 = 1;
				url1 = photopath;
				new playerPhoto1().execute();
				break;
			case 1:
				playerNo2 = 2;
				url2 = photopath;
				new playerPhoto2().execute();
				break;
			case 2:
				playerNo3 = 3;
				url3 = photopath;
				new playerPhoto3().execute();
				break;
			case 3:
				playerNo4 = 4;
				url4 = photopath;
				new playerPhoto4().execute();
				break;
			case 4:
				playerNo5 = 5;
				url5 = photopath;
				new playerPhoto5().execute();
				break;
			case 5:
				playerNo6 = 6;
				url6 = photopath;
				new playerPhoto6().execute();
				break;
			case 6:
				playerNo7 = 7;
				url7 = photopath;
				new playerPhoto7().execute();
				break;
			case 7:
				playerNo8 = 8;
				url8 = photopath;
				new playerPhoto8().execute();
				break;
			case 8:
				playerNo9 = 9;
				url9 = photopath;
				new playerPhoto9().execute();
				break;
			case 9:
				playerNo10 = 10;
				url10 = photopath;
				new playerPhoto10().execute();
				break;
			case 10:
				playerNo11 = 11;
				url11 = photopath;
				new playerPhoto11().execute();
				break;
			}

		}

	}

	/**
	 * Opens the URL and decodes the stream on the calling thread. It returns null when any
	 * exception occurs, printing it first, or when the data cannot be decoded.
	 */
	public Drawable LoadImageFromWeb(String url) {
		Drawable d = null;
		try {
			InputStream is = (InputStream) new URL(url).getContent();
			d = Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
			System.out.println("Exc=" + e);
		}
		return d;
	}

	/**
	 * True only when an active network exists and reports itself connected; a null NetworkInfo
	 * means no network.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	private DialogMsg dialogMsg;

	/**
	 * Reuses the DialogMsg layout with its text field and No button hidden, leaving a single Ok
	 * button. That button only dismisses the dialog; the activity stays open.
	 */
	public void createAlert() {

		context = PastMatchActivity.this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);

		Button button = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button.setText("Ok");
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();

	}

	/**
	 * Shows a progress dialog, fetches the previous-match data in the background, then fills the
	 * screen on the UI thread.
	 */
	public class performBackgroundTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			context = PastMatchActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.show();
		}

		@Override
		protected void onPostExecute(Void params) {
			try {
				// setValues sits inside the try so that a failure while filling the views still
				// reaches the dismiss in the catch.
				setValues();
				if (dialogProgress.isShowing())
					dialogProgress.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				dialogProgress.dismiss();
			}

			try {
				// The total score is read from row index 1, so fewer than two rows throws. The
				// empty catch then leaves both labels unchanged. The rank label shows pos plus
				// one, so pos "0" shows 1.
				_bal.setText("" + Vars.PreviousMatchData.get(1).get("TotalScore"));
				_rcount.setText("" + (Integer.parseInt(pos) + 1));
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// Exceptions from the fetch are swallowed, and onPostExecute still runs with
				// whatever Vars.PreviousMatchData holds.
				WebMethods.getPreviousMatchData(UserID);
			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto1

	private class playerPhoto1 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		/**
		 * Runs on the UI thread after doInBackground returns, so it sees the drawable1 written
		 * there.
		 */
		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[0].setImageDrawable(drawable1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Downloads url1 and decodes it into drawable1. On any failure drawable1 keeps its
		 * previous value, which is null the first time, and that value is then set on
		 * _img_player[0].
		 */
		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				InputStream is = (InputStream) new URL(url1).getContent();
				drawable1 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto11

		private class playerPhoto11 extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(Void result) {
				try {
					_img_player[10].setImageDrawable(drawable11);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			protected Void doInBackground(Void... arg0) {

				// Same pattern as playerPhoto1 for the eleventh slot: url11 into drawable11, shown
				// on _img_player[10].
				try {
					InputStream is = (InputStream) new URL(url11).getContent();
					drawable11 = Drawable.createFromStream(is, "src name");
					is.close();

				} catch (Exception e) {
					e.getMessage();
				}
				return null;
			}

		}

	// playerphoto10

	private class playerPhoto10 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[9].setImageDrawable(drawable10);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the tenth slot: url10 into drawable10, shown on _img_player[9].
			try {
				InputStream is = (InputStream) new URL(url10).getContent();
				drawable10 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto9

	private class playerPhoto9 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[8].setImageDrawable(drawable9);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the ninth slot: url9 into drawable9, shown on _img_player[8].
			try {
				InputStream is = (InputStream) new URL(url9).getContent();
				drawable9 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto8

	private class playerPhoto8 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[7].setImageDrawable(drawable8);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the eighth slot: url8 into drawable8, shown on _img_player[7].
			try {
				InputStream is = (InputStream) new URL(url8).getContent();
				drawable8 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto7

	private class playerPhoto7 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[6].setImageDrawable(drawable7);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the seventh slot: url7 into drawable7, shown on _img_player[6].
			try {
				InputStream is = (InputStream) new URL(url7).getContent();
				drawable7 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto6

	private class playerPhoto6 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[5].setImageDrawable(drawable6);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the sixth slot: url6 into drawable6, shown on _img_player[5].
			try {
				InputStream is = (InputStream) new URL(url6).getContent();
				drawable6 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto5

	private class playerPhoto5 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[4].setImageDrawable(drawable5);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the fifth slot: url5 into drawable5, shown on _img_player[4].
			try {
				InputStream is = (InputStream) new URL(url5).getContent();
				drawable5 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto4

	private class playerPhoto4 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[3].setImageDrawable(drawable4);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the fourth slot: url4 into drawable4, shown on _img_player[3].
			try {
				InputStream is = (InputStream) new URL(url4).getContent();
				drawable4 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto3

	private class playerPhoto3 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[2].setImageDrawable(drawable3);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the third slot: url3 into drawable3, shown on _img_player[2].
			try {
				InputStream is = (InputStream) new URL(url3).getContent();
				drawable3 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	// playerphoto2

	private class playerPhoto2 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				_img_player[1].setImageDrawable(drawable2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Same pattern for the second slot: url2 into drawable2, shown on _img_player[1].
			try {
				InputStream is = (InputStream) new URL(url2).getContent();
				drawable2 = Drawable.createFromStream(is, "src name");
				is.close();

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	/**
	 * Back simply finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}
