/*
 * Shows the fixture list for the currently selected series, on a screen with a sliding side menu.
 * onCreate binds the views through declaration() and hides the menu panel. If the device is online
 * it then runs performBackgroundTask, which calls WebMethods.getFixturesNames() off the UI thread
 * and afterwards fills the ListView with a MultiSelectionAdapter over Vars.fixtures. Each menu
 * item stores an action code in the shared callId field and starts the same task; onPostExecute
 * switches on that code to either fill the list or open another activity, then resets it to 0. The
 * slide button animates the app view sideways by 80% of its width, and onAnimationEnd flips
 * menuOut and lays the view out at the coordinates toggleMenu stored in animParams.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.ImageView;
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

public class FixturesActivity extends Activity implements
		AnimationListener,OnClickListener {
	private TextView _seriesName,_userName,_remove_ads;
	private TextView menuSeries, menuManageTeam,menuLeaderboard, menuStates, menuChangePass, menuHelp,menuAbout, menuSignOut;
	private View menu;
	private View app;
	private LinearLayout lly_menu;
	private ListView _listView;
	public static String[]  fixtures1, fixtures2;
    private Intent intent;
	private Context context = this;
	private DialogMsg dialogMsg; private Bundle  bundle;
	/**
	 * callId selects what the next performBackgroundTask does when it finishes: 0 fills the list,
	 * and 1 to 8 open other screens. width is the launcher icon's bitmap width and sets the size
	 * of the team images in each row.
	 */
	private int callId = 0;private int width;
	private DialogProgress dialogProgress;
	private ImageView  teamimg1;
	private ImageView  teamimg2;
	private MultiSelectionAdapter<ArrayList<HashMap<String, String>>> selectionAdapter;
	/**
	 * Flipped only in onAnimationEnd, so while a slide is running toggleMenu still sees the state
	 * from before that slide.
	 */
	boolean menuOut = false;
	AnimParams animParams = new AnimParams();
	private static final String TAG = "BillingService";
	int welcomeScreenDisplay = 2000;
	private LinearLayout lly_ads;
	private Button bt_dle_ads;
	/**
	 * FixturesActivity class Method onCreate()
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android rejects window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fixture_series);
		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		OnClickListener clickListener = new ClickListener();
		app.findViewById(R.id.BtnSlide).setOnClickListener(clickListener);
		// With a 72 px launcher bitmap, for example, each team image in the list becomes a 89 by
		// 89 px square (width + 17).
		BitmapDrawable bd	=	(BitmapDrawable) this.getResources().getDrawable(R.drawable.ic_launcher);
		width = bd.getBitmap().getWidth();
		// declaration() has to run before hide(), because hide() uses lly_menu, which
		// declaration() assigns.
		declaration();
		hide();
		// When offline only the alert is shown; no task runs and the list stays empty until the
		// screen is opened again.
		if (!isOnline()) {
			createAlert();
		} else {
			new performBackgroundTask().execute();
		}
		
	}
	/**
	 * Collapses the menu panel and makes it ignore taps until display() is called.
	 */
	private void hide() {
		lly_menu.setVisibility(View.GONE);
		lly_menu.setClickable(false);
	}
	@Override
	protected void onPause() {
		Log.i(TAG, "onPause())");
		super.onPause();
	}
	/**
	 * FixturesActivity class declaration() - Declare variables and bind xml elements.
	 */
	private void declaration() {
		_userName  		=	(TextView) findViewById(R.id.menu_tv_username);
		_userName.setText("   "+Vars.user_name);
		_seriesName 	= 	(TextView) findViewById(R.id.fix_tv_seriesname);
		
		// Vars.active decides which series list Vars.count indexes into, so Vars.count must be a
		// valid position in that list or get() throws.
		if(Vars.active == 1){
			_seriesName.setText(Vars.Series_Data.get(Vars.count).get("nm"));
		}else {
			_seriesName.setText(Vars.Series_Data1.get(Vars.count).get("nm"));
		}
		
		lly_menu 		= 	(LinearLayout) findViewById(R.id.lly_menu);
		_listView 		= 	(ListView) findViewById(R.id.fix_ltv_list);
		menuSeries 		= 	(TextView) findViewById(R.id.menu_tv_series);
		menuManageTeam 	= 	(TextView) findViewById(R.id.menu_tv_manageteam);
		menuLeaderboard = 	(TextView) findViewById(R.id.menu_tv_leaderboard);
		menuStates 		= 	(TextView) findViewById(R.id.menu_tv_states);
		menuChangePass 	= 	(TextView) findViewById(R.id.menu_tv_changepass);
		menuHelp 		= 	(TextView) findViewById(R.id.menu_tv_help);
		menuAbout 		= 	(TextView) findViewById(R.id.menu_tv_about);
		menuSignOut 	= 	(TextView) findViewById(R.id.menu_tv_signout);
		menuSeries.setOnClickListener(this);
		menuManageTeam.setOnClickListener(this);
		menuLeaderboard.setOnClickListener(this);
		menuStates.setOnClickListener(this);
		menuChangePass.setOnClickListener(this);
		menuHelp.setOnClickListener(this);
		menuAbout.setOnClickListener(this);
		menuSignOut.setOnClickListener(this);
		
		// The ad banner and its close button start visible; the close button hides both for this
		// activity instance only.
		lly_ads = (LinearLayout) findViewById(R.id.lly_ads);
		lly_ads.setVisibility(View.VISIBLE);
		
		bt_dle_ads = (Button) findViewById(R.id.bt_ads);
		bt_dle_ads.setVisibility(View.VISIBLE);
		bt_dle_ads.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				lly_ads.setVisibility(View.GONE);
				bt_dle_ads.setVisibility(View.GONE);
			}
		});
		_remove_ads  		=	(TextView) findViewById(R.id.menu_tv_ads);
		_remove_ads.setOnClickListener(this);
		// When removeAds is 1, the banner, its close button and the remove-ads menu entry are all
		// hidden.
		if(Vars.removeAds == 1){
			lly_ads.setVisibility(View.GONE);
			bt_dle_ads.setVisibility(View.GONE);
			_remove_ads.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * FixturesActivity class Method onClick()
	 */
	public void onClick(View v) {
		// Most items set callId and start the task, so the progress dialog shows and the fixtures
		// are fetched before the next screen opens. The ads item navigates at once, and sign out
		// only shows a confirmation dialog.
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

		case R.id.menu_tv_ads:
			// The activity finishes before starting StartUpActivity, and NO_ANIMATION together
			// with overridePendingTransition(0, 0) makes the switch happen without a transition.
			Intent intent = new Intent(this,StartUpActivity.class);
			finish();
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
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
	 * isOnline() class method to check the device is connected with internet or not.
	 * @return boolean (True/False).
	 */
	public boolean isOnline() {
		// getActiveNetworkInfo returns null when there is no default network, so both that case
		// and a network that is not connected give false.
		ConnectivityManager connectivityManager	= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = connectivityManager.getActiveNetworkInfo();
		if (net != null && net.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * createAlert() class method to display an alert dialog  when no internet connection.
	 * The ok button closes the dialog.
	 */
	public void createAlert() {
		// Reuses the shared DialogMsg layout, hiding its text input and No button so that only Ok
		// remains; Ok just dismisses the dialog.
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title); 
		dialogMsg.setMessage(R.string.err_network_failure_message);
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}
	/**
	 * logout() method to display an alert box to Sign out the game.
	 * Confirming logs the user off and opens the login page.
	 */
	public void logout(){
		// Keeps the No button visible. Yes clears the stored login state through
		// DatabaseCommons.LogOffState and opens LoginActivity with stat 0 and pageID 0.
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Sign out! "); 
		dialogMsg.setMessage("Are you sure you want to Sign out?");
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Yes");
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				dialogMsg.dismiss();
				DatabaseCommons.LogOffState(FixturesActivity.this);
				finish();
				Intent i= new Intent(getApplicationContext(),LoginActivity.class);
				Bundle b = new Bundle();
				b.putInt("stat", 0);
				b.putInt("pageID", 0);
				i.putExtras(b);
				startActivity(i);
			}
		});
		button3.setText("No");
		button3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();

			}
		});
		dialogMsg.show();
	}
	/**
	 * onBackPressed() class method to initiate manageTeam page.
	 */
	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen; it opens ManageTeamActivity with the same
		// extras as menu case 2 and finishes this one.
		intent = new Intent(this, ManageTeamActivity.class);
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
	 * Called at the start of every toggle, so the panel is visible and clickable before the app
	 * view slides.
	 */
	public void display(){
		lly_menu.setVisibility(View.VISIBLE);
		lly_menu.setClickable(true);
	}
	private void toggleMenu() {
		display();
		Animation anim;
		int w = app.getMeasuredWidth();
		int h = app.getMeasuredHeight();
		// Example: a measured width of 1000 gives left = 800. Opening animates by +800 and stores
		// the rect 800,0,1800,h; closing animates by -800 from that layout and stores 0,0,1000,h.
		int left = (int) (app.getMeasuredWidth() * .8);
		if (!menuOut) {
			anim = new TranslateAnimation(0, left, 0, 0);
			menu.setVisibility(View.VISIBLE);
			animParams.init(left, 0, left + w, h);

		} else {
			anim = new TranslateAnimation(0, -left, 0, 0);
			animParams.init(0, 0, w, h);
		}
		anim.setDuration(500);
		anim.setAnimationListener(this);
		// setFillAfter holds the view at its end position until layoutApp moves it for real and
		// clears the animation.
		anim.setFillAfter(true);
		app.startAnimation(anim);

	}

	/**
	 * Applies the rect saved by toggleMenu. clearAnimation then drops the fill-after offset so the
	 * view is not shifted twice.
	 */
	void layoutApp(boolean menuOut) {
		app.layout(animParams.left, animParams.top,animParams.right, animParams.bottom);
		app.clearAnimation();
	}

	/**
	 * Holds the target layout rect of the app view between toggleMenu and the end of the slide
	 * animation.
	 */
	static class AnimParams {
		int left;
		int top;
		int right;
		int bottom;

		void init(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}
	}

	/**
	 * Attached to BtnSlide in onCreate; each tap starts one slide in the direction menuOut
	 * dictates.
	 */
	class ClickListener implements OnClickListener {
		public void onClick(View v) {
			toggleMenu();
		}
	}

	/**
	 * Runs after each slide. After a close, menuOut is false and the menu view is made invisible
	 * before the app view is re-laid out.
	 */
	public void onAnimationEnd(Animation animation) {
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		menuOut = !menuOut;
		if (!menuOut)
			menu.setVisibility(View.INVISIBLE);

		layoutApp(menuOut);
	}
	public void onAnimationRepeat(Animation animation) {}
    public void onAnimationStart(Animation animation) {}
	/**
	 * MultiSelectionAdapter class for the fixtures list.
	 */
	public class MultiSelectionAdapter<T> extends BaseAdapter {
		Context mContext;
		LayoutInflater mInflater;
		ArrayList<HashMap<String, String>> mList;
		SparseBooleanArray mSparseBooleanArray;
		public MultiSelectionAdapter(Context context,ArrayList<HashMap<String, String>> list) {
			mContext = context;mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = new ArrayList<HashMap<String, String>>();
			// mList ends up as the caller's list itself, not a copy, so the adapter reads whatever
			// that list holds at the time.
			mList.clear();mList = list;
		}
		public ArrayList<Integer> getCheckedItems() {
			// Collects the eid of every position marked true in mSparseBooleanArray, parsed as an
			// int; a non-numeric eid throws NumberFormatException.
			ArrayList<Integer> mTempArry = new ArrayList<Integer>();
			for (int i = 0; i < mList.size(); i++) {
				if (mSparseBooleanArray.get(i)) {
					mTempArry.add(Integer.parseInt(mList.get(i).get("eid")));
				}
			}
			return mTempArry;
		}
		public int getCount() {
			return mList.size();
		}
		public Object getItem(int position) {
			return mList.get(position);
		}
		/**
		 * Row ids are simply list positions.
		 */
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				// A recycled row is reused as is, and every field is set again below, so no stale
				// data remains.
				if (convertView == null) {convertView = mInflater.inflate(R.layout.list_layout_fixtures, null);}
				// A missing key makes toString() throw; the outer catch then returns the row with
				// only the fields set so far.
				final TextView tvDate = (TextView) convertView.findViewById(R.id.fix_tv_date);final TextView tvTime = (TextView) convertView.findViewById(R.id.fix_tv_time);final TextView tvVs = (TextView) convertView.findViewById(R.id.fix_tv_vs);final TextView tvvenue = (TextView) convertView.findViewById(R.id.fix_tv_venue);tvVs.setText(mList.get(position).get("vs").toString());tvDate.setText(mList.get(position).get("date").toString());tvTime.setText(mList.get(position).get("time").toString());tvvenue.setText(mList.get(position).get("venue").toString());
				try {
					int drawableID1 =  0,drawableID2 =  0;	
					teamimg1  = (ImageView) convertView.findViewById(R.id.fix_img_team1);
					// One LayoutParams instance is shared by both images, so both are the same
					// square size.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width+17,width+17);
					teamimg1.setLayoutParams(layoutParams);
					 teamimg2  = (ImageView) convertView.findViewById(R.id.fix_img_team2);
					 teamimg2.setLayoutParams(layoutParams);
					 // The team name is the last path segment up to its first dot. For example
					 // "flags/india.png" splits to "india.png", the dot is at index 5, and the
					 // name "india" maps to drawable "in". A segment with no dot makes substring
					 // throw, and the inner catch leaves both images unchanged.
					 String[] separated= mList.get(position).get("teamimg1").toString().split("/");				
					 int  position1 = separated[separated.length-1].indexOf(".");
					 String tname = 	separated[separated.length-1].substring(0, position1);
					 if(tname.equals("india")){
						 drawableID1= context.getResources().getIdentifier("in", "drawable", context.getPackageName());
					 }else if(tname.equals("pakistan")){
						 drawableID1= context.getResources().getIdentifier("pk", "drawable", context.getPackageName());
					 }else if(tname.equals("srilanka")){
						 drawableID1= context.getResources().getIdentifier("sl", "drawable", context.getPackageName());
					 }else if(tname.equals("sa")){
						 drawableID1= context.getResources().getIdentifier("sa", "drawable", context.getPackageName());
					 }else if(tname.equals("england")){
						 drawableID1= context.getResources().getIdentifier("eg", "drawable", context.getPackageName());
					 }else if(tname.equals("australia")){
						 drawableID1= context.getResources().getIdentifier("as", "drawable", context.getPackageName());
					 }
					 else if(tname.equals("nz")){
						 drawableID1= context.getResources().getIdentifier("nz", "drawable", context.getPackageName());
					 }
					 else if(tname.equals("wi")){
						 drawableID1= context.getResources().getIdentifier("wi", "drawable", context.getPackageName());
					 }
					 else{
						 // Any name not matched above falls back to the generic ser_team drawable.
						 drawableID1= context.getResources().getIdentifier("ser_team", "drawable", context.getPackageName());
					 }
					 
					 // Same lookup as for the first team, applied to teamimg2.
					 String[] separated1= mList.get(position).get("teamimg2").toString().split("/");				
					 int  position2 = separated1[separated1.length-1].indexOf(".");
					 String tname1 = 	separated1[separated1.length-1].substring(0, position2);
					 if(tname1.equals("india")){
						 drawableID2= context.getResources().getIdentifier("in", "drawable", context.getPackageName());
					 }else if(tname1.equals("pakistan")){
						 drawableID2= context.getResources().getIdentifier("pk", "drawable", context.getPackageName());
					 }else if(tname1.equals("srilanka")){
						 drawableID2= context.getResources().getIdentifier("sl", "drawable", context.getPackageName());
					 }else if(tname1.equals("sa")){
						 drawableID2= context.getResources().getIdentifier("sa", "drawable", context.getPackageName());
					 }else if(tname1.equals("england")){
						 drawableID2= context.getResources().getIdentifier("eg", "drawable", context.getPackageName());
					 }else if(tname1.equals("australia")){
						 drawableID2= context.getResources().getIdentifier("as", "drawable", context.getPackageName());
					 }
					 else if(tname1.equals("nz")){
						 drawableID2= context.getResources().getIdentifier("nz", "drawable", context.getPackageName());
					 }
					 else if(tname1.equals("wi")){
						 drawableID2= context.getResources().getIdentifier("wi", "drawable", context.getPackageName());
					 }
					 else{
						 drawableID2= context.getResources().getIdentifier("ser_team", "drawable", context.getPackageName());
					 }
					 
					 teamimg1.setImageResource(drawableID1);
					 teamimg2.setImageResource(drawableID2);
					
				}catch (Exception e) {
					e.getMessage();
				}
				
			} catch (Exception e) {
				e.getMessage();
			}
			return convertView;
		}
	}
	/**
	 * performBackgroundTask() class to load the fixtures and handle menu navigation.
	 */
	public class performBackgroundTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// The progress dialog cannot be dismissed by tapping outside it; every case in
			// onPostExecute, and its catch, dismisses it.
			context = FixturesActivity.this; dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");dialogProgress.setMessage("Loading ! ");dialogProgress.setCanceledOnTouchOutside(false);dialogProgress.show();
		}
		/**
		 *  doInBackground() class method to Call webservice to get the Fixtures details using WebMethods.getFixturesNames() method.
		 */
		protected Void doInBackground(Void... param) {
			try {
			// The fixtures are fetched for every callId, including pure navigation. Exceptions are
			// caught here, so onPostExecute still runs.
			WebMethods.getFixturesNames();
			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}
		
		/**
		 *  onPostExecute() class method to fill the fixtures list or open the page chosen from the Menu items.
		 */
		protected void onPostExecute(Void result) {
			try {
				// Runs on the UI thread, so it can safely touch views and start activities.
				switch (callId) {
				case 0:
					callId = 0;
					// The adapter wraps Vars.fixtures as it stands after the fetch.
					selectionAdapter = new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(), Vars.fixtures);
					_listView.setAdapter(selectionAdapter);
					dialogProgress.dismiss();
					break;

				case 1:
					callId = 0;
					intent = new Intent(FixturesActivity.this,SeriesActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;
				case 2:
					callId = 0;
					intent = new Intent(FixturesActivity.this,ManageTeamActivity.class);
					finish();
					bundle = new Bundle();bundle.putInt("stat",0);bundle.putInt("pageID", 0);
					intent.putExtras(bundle);intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;
				case 3:
					callId = 0;
					// Case 3 restarts this same activity, which reloads the fixtures from
					// onCreate.
					intent = new Intent(FixturesActivity.this,FixturesActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;
				case 4:
					callId = 0;
					intent = new Intent(FixturesActivity.this,LeaderBoardActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;
				case 5:
					callId = 0;
					intent = new Intent(FixturesActivity.this,StatsActivity.class);
					finish();
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;

				case 6: 
					callId=0;
					// Cases 6 to 8 slide the menu back and do not finish this activity, so
					// returning from the opened screen shows the fixtures again. ChangePwdActivity
					// receives stat 1.
					toggleMenu();
					intent = new Intent(FixturesActivity.this,ChangePwdActivity.class);
					Bundle b = new Bundle();b.putInt("stat",1);
					intent.putExtras(b);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;

				case 7: 
					callId=0;
					toggleMenu();
					intent = new Intent(FixturesActivity.this,HelpActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();

					break;
				case 8: 
					callId=0;
					toggleMenu();
					intent = new Intent(FixturesActivity.this,AboutUsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);dialogProgress.dismiss();
					break;

				default:
					break;
				}
			} catch (Exception e) {
				// If any step throws, the dialog is still dismissed so the screen is not left
				// blocked.
				dialogProgress.dismiss();
				e.printStackTrace();
			}
			
		}
	}
	

	}
