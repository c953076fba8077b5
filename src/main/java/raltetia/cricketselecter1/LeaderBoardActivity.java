/*
 * Shows a leaderboard list under a slide-out navigation menu and routes the menu's entries to
 * other screens. onCreate binds the views and, when a network is up, runs performBackgroundTask,
 * which calls WebMethods.Ws_getTop5Users off the UI thread and then acts in onPostExecute
 * according to the shared callId field. With callId 0 it binds Vars.user_Top5 to the list through
 * MultiSelectionAdapter1; menu clicks set callId to 1–8 and rerun the same task, which then opens
 * another activity and resets callId to 0. The slide effect runs through toggleMenu, which
 * animates the app layer by 80% of its width, then onAnimationEnd, which flips menuOut and re-lays
 * the layer at the bounds stored in animParams.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

/**
 * The activity is its own listener for menu-entry clicks and for the end of the slide animation.
 */
public class LeaderBoardActivity extends Activity implements
		AnimationListener, OnClickListener {

	private ListView _listView;
	 
	private TextView _userName;
	
	private LinearLayout lly_ads;
	private Button bt_dle_ads;
	
	private LinearLayout lly_menu;
	private TextView menuSeries;
	private TextView menuManageTeam;
	private TextView menuFixtures;
	private TextView menuStates;
	private TextView menuChangePass;
	private TextView menuHelp;
	private TextView menuAbout;
	private TextView menuSignOut;
	private TextView _remove_ads;

	
	/**
	 * True while the menu is out; it is flipped only in onAnimationEnd, so it reflects the state
	 * after the last finished slide.
	 */
	boolean menuOut = false;

	/**
	 * Target bounds computed in toggleMenu before the animation and applied by layoutApp after it
	 * ends.
	 */
	AnimParams animParams = new AnimParams();

	/**
	 * menu and app are stacked layers; app slides right to uncover menu.
	 */
	private View menu;
	private View app;

	private MultiSelectionAdapter1<ArrayList<HashMap<String, String>>> sa1;
	
	private DialogMsg dialogMsg;
	private DialogProgress dialogProgress;

	private Intent intent;
	private Bundle bundle;
	private Context context = LeaderBoardActivity.this;
	
	/**
	 * Chooses what onPostExecute does: 0 fills the list, 1–9 navigate or sign out; onClick sets it
	 * before each task run and each case resets it to 0.
	 */
	private int callId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_leaderboards);
		
		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);

		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);

		// The slide button is looked up inside app, so it moves with the sliding layer.
		View v = app.findViewById(R.id.BtnSlide);
		v.setOnClickListener(new ClickListener());

		// declaration must run before hide, because hide uses lly_menu, which declaration assigns.
		declaration();
		hide();
		// When offline, only the alert is shown and the list stays empty; nothing retries the
		// load.
		if (!isOnline()) {
			createAlert();
		} else {
			 
			// callId is still 0 here, so this run fills the list.
			new performBackgroundTask().execute();

		}
		
	}
	
	/**
	 * Collapses the menu panel so it takes no space or clicks; display reverses both settings.
	 */
	private void hide()
	{
		lly_menu.setVisibility(View.GONE);
		lly_menu.setClickable(false);
	}


	@SuppressWarnings("static-access")
	private void declaration() {

		_listView = (ListView) findViewById(R.id.more_topteam);
		
		

		_userName = (TextView) findViewById(R.id.menu_tv_username);
		// The leading spaces pad the name inside the menu header.
		_userName.setText("   "+Vars.user_name);
		lly_menu = (LinearLayout) findViewById(R.id.lly_menu);
		lly_ads = (LinearLayout) findViewById(R.id.lly_ads);
		lly_ads.setVisibility(View.VISIBLE);
		bt_dle_ads = (Button) findViewById(R.id.bt_ads);
		bt_dle_ads.setVisibility(View.VISIBLE);
		bt_dle_ads.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lly_ads.setVisibility(View.GONE);
				bt_dle_ads.setVisibility(View.GONE);
			}
		});
		menuSeries = (TextView) findViewById(R.id.menu_tv_series);
		menuManageTeam = (TextView) findViewById(R.id.menu_tv_manageteam);
		menuFixtures = (TextView) findViewById(R.id.menu_tv_fixtures);
		menuStates = (TextView) findViewById(R.id.menu_tv_states);
		menuChangePass = (TextView) findViewById(R.id.menu_tv_changepass);
		menuHelp = (TextView) findViewById(R.id.menu_tv_help);
		menuAbout = (TextView) findViewById(R.id.menu_tv_about);
		menuSignOut = (TextView) findViewById(R.id.menu_tv_signout);

		menuSeries.setOnClickListener(this);
		menuManageTeam.setOnClickListener(this);
		menuFixtures.setOnClickListener(this);
		menuStates.setOnClickListener(this);
		menuChangePass.setOnClickListener(this);
		menuHelp.setOnClickListener(this);
		menuAbout.setOnClickListener(this);
		menuSignOut.setOnClickListener(this);
		
		_remove_ads = (TextView) findViewById(R.id.menu_tv_ads);
		_remove_ads.setOnClickListener(this);
		// With ads already removed, the remove-ads menu entry is hidden too, so it cannot be
		// clicked.
		if(Vars.removeAds == 1)
		{
			
			lly_ads.setVisibility(View.GONE);
			bt_dle_ads.setVisibility(View.GONE);
			_remove_ads.setVisibility(View.GONE);
			
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	

	@Override
	public void onClick(View v) {

		// Every handled entry except remove-ads and sign-out goes through the background task, so
		// each first repeats the top-users web call before acting on callId.
		switch (v.getId()) {

		case R.id.menu_tv_series:

			callId = 1;
			new performBackgroundTask().execute();

			break;
		case R.id.menu_tv_manageteam:

			callId = 2;
			new performBackgroundTask().execute();
			break;
		case R.id.menu_tv_fixtures:

			callId = 3;
			new performBackgroundTask().execute();

			break;
		case R.id.menu_tv_leaderboard:

			callId = 4;
			new performBackgroundTask().execute();
			break;
		case R.id.menu_tv_states:
			callId = 5;
			new performBackgroundTask().execute();
			break;
		// Remove-ads skips the task, finishes this screen and opens StartUpActivity directly.
		case R.id.menu_tv_ads:
			final Intent intent = new Intent(
				this,
				StartUpActivity.class);
		finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// Passing 0 for both animations, together with FLAG_ACTIVITY_NO_ANIMATION, makes the
		// switch instant.
		overridePendingTransition(0, 0); 
			break;
		case R.id.menu_tv_changepass:

			callId = 6; 
			new performBackgroundTask().execute();

			
			break;
		case R.id.menu_tv_help:
			callId = 7;
			new performBackgroundTask().execute();

			

			break;
		case R.id.menu_tv_about:

			callId = 8;
			new performBackgroundTask().execute();

			

			break;
		case R.id.menu_tv_signout:
			logout();

			break;

		default:
			break;
		}

	}
	
	/**
	 * True only when an active network exists and reports connected; a null active network counts
	 * as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Shows each map in mList as one row using its "Rank", "Username" and "Score" keys; mList
	 * holds the caller's list itself, so rows follow that list.
	 */
	public class MultiSelectionAdapter1<T> extends BaseAdapter {
		Context mContext;
		LayoutInflater mInflater;
		ArrayList<HashMap<String, String>> mList;
		SparseBooleanArray mSparseBooleanArray;

		public MultiSelectionAdapter1(Context context,
				ArrayList<HashMap<String, String>> name) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = new ArrayList<HashMap<String, String>>();
			this.mList.clear();
			this.mList = name;

		}

		/**
		 * Walks every position and, where the sparse array holds true, parses that row's "eid" as
		 * an int; positions never set read as false, so with nothing recorded the result is empty,
		 * and a non-numeric eid throws NumberFormatException.
		 */
		public ArrayList<Integer> getCheckedItems() {
			ArrayList<Integer> mTempArry = new ArrayList<Integer>();

			for (int i = 0; i < mList.size(); i++) {
				if (mSparseBooleanArray.get(i)) {
					int cs = Integer.parseInt(mList.get(i).get("eid"));
					mTempArry.add(cs);
				}
			}

			return mTempArry;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			try {
				// A recycled row is reused and only a missing one is inflated, so the lookups
				// below must refill every field.
				if (convertView == null) {

					convertView = mInflater.inflate(
							R.layout.list_layout_leaders, null);

				}

				TextView rank = (TextView) convertView
						.findViewById(R.id.txt_leaderrank);
				TextView usernm = (TextView) convertView
						.findViewById(R.id.txt_leaderuser);
				TextView score = (TextView) convertView
						.findViewById(R.id.txt_leaderscore);

				// A missing key makes toString throw, which the catch below absorbs, so the row is
				// returned with its remaining fields as they were.
				rank.setText(mList.get(position).get("Rank").toString());
				usernm.setText(mList.get(position).get("Username").toString());
				score.setText(mList.get(position).get("Score").toString());
				
				
				// The listener is replaced on every bind so a recycled row captures its current
				// position; only positions 0–4 open PastMatchActivity, e.g. tapping the third row
				// sends that row's UserID from Vars.user_Top5 and pos "2".
				usernm.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (position < 5) {
							
							if(position<6)
							{
								final Intent intent = new Intent(
										LeaderBoardActivity.this,
										PastMatchActivity.class);

								// creating & adding extras
								Bundle bundle = new Bundle();
								bundle.putString("UserID",Vars.user_Top5.get(position).get("UserID"));
								bundle.putString("pos", ""+position);
								intent.putExtras(bundle);
								intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								overridePendingTransition(0, 0); 
							}

						}
					}
				});


			} catch (Exception e) {

				e.getMessage();

			}

			return convertView;
		}

	}

	// Network alert box
	public void createAlert() {

		// Reuses the shared dialogMsg field; only OK is shown and it just dismisses, leaving this
		// screen open with its empty list.
		context = LeaderBoardActivity.this;
		dialogMsg = new DialogMsg(context);

		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);

		EditText editText3 = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		Button btnNo3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);

		editText3.setVisibility(View.GONE);
		btnNo3.setVisibility(View.GONE);

		Button btnOk = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		btnOk.setText("Ok");

		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();

	}

	/**
	 * Asks for confirmation; Yes finishes this screen, clears the login state and opens
	 * LoginActivity with stat 0 and pageID 0, while No only dismisses.
	 */
	public void logout() {

		context = LeaderBoardActivity.this;

		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Sign out! ");
		dialogMsg.setMessage("Are you sure you want to Sign out?");
		EditText _editText3 = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		Button btnNo = (Button) dialogMsg.findViewById(R.id.msg_noButton);

		_editText3.setVisibility(View.GONE);
		Button btnYes = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		btnYes.setText("Yes");

		btnYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LeaderBoardActivity.this.finish();
				dialogMsg.dismiss();

				// The login state is cleared before LoginActivity starts, so the next launch of
				// that screen finds the user signed off.
				DatabaseCommons.LogOffState(LeaderBoardActivity.this);
				LeaderBoardActivity.this.finish();

				Intent i = new Intent(getApplicationContext(),
						LoginActivity.class);

				Bundle b = new Bundle();
				b.putInt("stat", 0);
				b.putInt("pageID", 0);
				i.putExtras(b);
				startActivity(i);
			}
		});

		btnNo.setText("No");
		btnNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();

	}

	@Override
	public void onBackPressed() {
		// Back opens ManageTeamActivity with the same extras as menu case 2 instead of returning
		// to the previous screen.
		intent = new Intent(LeaderBoardActivity.this,
				ManageTeamActivity.class);
		finish();
		bundle = new Bundle();
		bundle.putInt("stat", 0);
		bundle.putInt("pageID", 0);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}
	/**
	 * Undoes hide; toggleMenu calls it before every slide so the panel can be reached.
	 */
	public void display() {
		lly_menu.setVisibility(View.VISIBLE);
		lly_menu.setClickable(true);

	}
	
	/**
	 * Every run makes the same web call whatever callId is, then branches on callId in
	 * onPostExecute on the UI thread.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> 
	{
	 
		protected void onPreExecute() {
			
			context = LeaderBoardActivity.this;
			// A new progress dialog goes into the shared field on each run, and every case and the
			// catch dismiss it.
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage(
			                   "Loading !");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
			
		}
		
		
		
		protected Void doInBackground(Void... unused) {
			
			// Runs off the UI thread; case 0 then reads Vars.user_Top5 to fill the list.
			WebMethods.Ws_getTop5Users();
				
			return null;
		}
		
		protected void onPostExecute(Void unused) 
		{
			try{
				// Each case resets callId to 0 so a later run without a menu click defaults to
				// filling the list.
				switch (callId) 
				{
				case 0:
					callId = 0;
					// A fresh adapter wraps Vars.user_Top5 directly on each run.
					sa1 = new MultiSelectionAdapter1<>(getApplicationContext(),
							Vars.user_Top5);
					_listView.setAdapter(sa1);
					dialogProgress.dismiss();
					break;
				case 1:
					callId = 0;
					intent = new Intent(
							LeaderBoardActivity.this,
							SeriesActivity.class);
					LeaderBoardActivity.this.finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
		
					break;
		
				case 2:
					callId = 0;
		
					intent = new Intent(
							LeaderBoardActivity.this,
							ManageTeamActivity.class);
					LeaderBoardActivity.this.finish();
		
					bundle = new Bundle();
					bundle.putInt("stat", 0);
					bundle.putInt("pageID", 0);
					intent.putExtras(bundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
		
				case 3:
					callId = 0;

					intent = new Intent(
							LeaderBoardActivity.this,
							FixturesActivity.class);
					LeaderBoardActivity.this.finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					startActivity(intent);
					
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
		
				// Case 4 restarts this same activity with a fresh list.
				case 4:
					callId = 0;
					intent = new Intent(
							LeaderBoardActivity.this,
							LeaderBoardActivity.class);
					LeaderBoardActivity.this.finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
		
				case 5:
					callId = 0;
		
					intent = new Intent(LeaderBoardActivity.this,
							StatsActivity.class);
					LeaderBoardActivity.this.finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
		
				case 6:
					callId = 0;
					// Cases 6–8 keep this activity alive and first call toggleMenu, which closes
					// the menu if it is out before the next screen opens.
					toggleMenu();

					intent = new Intent(
							LeaderBoardActivity.this,
							ChangePwdActivity.class);

					Bundle b = new Bundle();
					// ChangePwdActivity receives stat 1, where the other screens opened from here
					// get 0.
					b.putInt("stat", 1);
					intent.putExtras(b);

					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
					break;
		
				case 7:
					callId = 0;
					toggleMenu();
		
					intent = new Intent(
							LeaderBoardActivity.this,
							HelpActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
		
					break;
		
				case 8:
					callId = 0;
					toggleMenu();

					intent = new Intent(
							LeaderBoardActivity.this,
							AboutUsActivity.class); 

					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
					dialogProgress.dismiss();
		
					break;
				case 9:
					// The progress dialog is dismissed before the sign-out confirmation appears.
					dialogProgress.dismiss();
					callId = 0;
					logout();

					break;
		
				default:
					break;
		
				}
			}
			catch(Exception ex)
			{
				// Any failure still dismisses the progress dialog so the screen is not left
				// blocked.
				dialogProgress.dismiss();
				ex.printStackTrace();
			}
	}
	}
	
	/**
	 * Example with app measured at 1000×1800: left = 800; opening animates 0→800 and stores bounds
	 * (800,0,1800,1800); closing animates by −800 from the laid-out position 800 and stores
	 * (0,0,1000,1800).
	 */
	private void toggleMenu() {

		display();

		int w = app.getMeasuredWidth();
		int h = app.getMeasuredHeight();
		int left = (int) (app.getMeasuredWidth() * 0.80);
		Animation appAnim;

		if (!menuOut) // menu is closed, open it
		{
			// transact right
			appAnim = new TranslateAnimation(0, left, 0, 0);
			menu.setVisibility(View.VISIBLE);
			animParams.init(left, 0, left + w, h);
		} else // menu is open, close it
		{
			// transact left
			appAnim = new TranslateAnimation(0, -left, 0, 0);
			animParams.init(0, 0, w, h);
		}

		// setFillAfter holds app at its end position until layoutApp moves it there for real, so
		// it does not snap back first.
		appAnim.setDuration(500);
		appAnim.setAnimationListener(this);
		appAnim.setFillAfter(true);

		app.startAnimation(appAnim);
	}

	// properly place app layout
	void layoutApp(boolean menuOut) {
		// Moves app to the stored bounds, then clears the animation so its translation is not
		// added on top of the new position.
		app.layout(animParams.left, animParams.top, animParams.right,
				animParams.bottom);
		app.clearAnimation();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// apply the changes
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		// menuOut changes only once the slide completes, so toggleMenu picks the direction from
		// the last finished state.
		menuOut = !menuOut;
		if (!menuOut) // its closed now
		{
			// The menu layer is hidden only after a close, so it stays visible for the whole
			// sliding-out motion.
			menu.setVisibility(View.INVISIBLE);
		}

		layoutApp(menuOut);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Handler for the slide button; each tap starts one open or close animation.
	 */
	class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			toggleMenu();
		}
	}

	// This class will wrap the animation parameters
	static class AnimParams {
		/**
		 * Bounds in parent coordinates, passed straight to View.layout.
		 */
		int left;
		int top;
		int right;
		int bottom;

		/**
		 * Overwrites all four bounds at once, so layoutApp never mixes values from two toggles.
		 */
		void init(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}
	}
}
