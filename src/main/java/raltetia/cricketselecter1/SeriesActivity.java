/*
 * Shows the series list from the shared Vars.Series_Data in a ListView once a network check
 * passes, and runs a sliding side menu whose entries open other screens. Tapping a row resets the
 * team-selection state in Vars from that row's map. performBackgroundTask3 then loads players and
 * the user's team through WebMethods on a background thread, finishes this screen and starts
 * ManageTeamActivity. Row images come from a bundled drawable when the file name is "ctrophy", and
 * otherwise from a download task created per row. The fields callId, dialogMsg and dialogProgress
 * are written by click handlers and read by task callbacks, so each new task or dialog replaces
 * the reference the previous one held.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

/**
 * The activity is its own AnimationListener for the menu slide and its own OnClickListener for the
 * side-menu entries handled in onClick.
 */
public class SeriesActivity extends Activity implements AnimationListener, OnClickListener {
	/* Series list declaration -Start */
	private  ListView _listView;// list view is for series list
	/**
	 * Set only when Vars.Series_Data has at least one entry; otherwise it stays null and the list
	 * has no adapter.
	 */
	private  MultiSelectionAdapter<ArrayList<HashMap<String, String>>> adapter; // series adapter
	private TextView _userName;
	private LinearLayout lly_menu,lly_ads;// linear layout for menu
	private Button bt_dle_ads; // dle_ads button for remove ads
	/* Series list declaration -End */


	/* side bar declaration -Start */
	private TextView menuSeries;
	private TextView menuManageTeam;
	private TextView menuFixtures;
	private TextView menuLeaderboard;
	private TextView menuStates;
	private TextView menuChangePass;
	private TextView menuHelp;
	private TextView menuAbout;
	/**
	 * True while the app view is shifted right to show the menu; flipped only in onAnimationEnd,
	 * so it holds the finished state, not the one being animated to.
	 */
	boolean menuOut = false;
	/**
	 * Target bounds for app after a slide, filled by toggleMenu and applied by layoutApp.
	 */
	AnimParams animParams = new AnimParams();

	private View menu;
	private View app;
	private DialogMsg dialogMsg;// dialog box
	private DialogProgress dialogProgress;// progress dialog
	/* side bar declaration -End */
	private int callId=0;// identification key for methods (which method should be invoked)
	/**
	 * Reassigned to this before each dialog is built; the adapter also uses it for resource
	 * lookup.
	 */
	private Context context = this;
	
	private Intent intent;
	private TextView menuSignOut;
	
	private TextView _remove_ads;
	private static final String TAG = "BillingService";

	ImageView imgTeam1Logo;
	/**
	 * Pixel width of the launcher icon bitmap, measured in onCreate and used to size every row
	 * image as a square of width + 15.
	 */
	private int width;
	/**
	 * Written by getView for the row being bound; each download task keeps its own copy through
	 * its constructor.
	 */
	String url = "";
	
	/** Called when the activity is first created. */
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // requestWindowFeature has to be called before content is added, so it comes before
	    // setContentView.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_series);
		// declaration looks up lly_menu, which hide uses right after, so this order is required.
		declaration();
		hide();

		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(R.drawable.ic_launcher);
		width  = bd.getBitmap().getWidth();




		_listView = (ListView)findViewById(R.id.list_series);
		// When offline only the network alert is shown; the list gets no adapter and no item click
		// listener.
		if (!isOnline()) {
			createAlert();
		} else {
			// An empty series list shows the exit-only dialog instead of an adapter.
			if (Vars.Series_Data.size() < 1) {
				noSeriesAlert();
			} else {
				adapter = new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(), Vars.Series_Data);
				_listView.setAdapter(adapter);
			}
			_listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					// Starts a fresh selection for the tapped series: eleven slots each holding
					// the placeholder "abc", no captain and no team players.
					Vars.selectedPlayer = new String[11];
					for (int i = 0; i < Vars.selectedPlayer.length; i++) {
						Vars.selectedPlayer[i] = "abc";
					}
					Vars.checkTeam = 0;
					Vars.active = 1;
					Vars.captainID = "";
					Vars.TeamPlayers = null;
					Vars.count =pos;
					// Reads rcount, nm and Balance from the tapped row's map; a missing key or a
					// non-numeric value throws here, inside the click handler.
					Vars.rcount = Integer.parseInt(Vars.Series_Data.get(Vars.count).get("rcount").toString());
					Vars.seriesname =Vars.Series_Data.get(Vars.count).get("nm").toString(); 
					Vars.rbalance = Float.parseFloat(Vars.Series_Data.get(Vars.count).get("Balance").toString());
					// r_rbalance and r_rcount keep a second copy of the balance and count read for
					// this series.
					Vars.r_rbalance = Vars.rbalance;
					Vars.r_rcount =Vars.rcount ;
					// getting series id
					Vars.seriesID=Integer.parseInt(Vars.Series_Data.get(pos).get("id"));
					// The web calls run off the UI thread; onPostExecute then opens
					// ManageTeamActivity or shows the network alert.
					new performBackgroundTask3().execute();
				}
			});
		}
		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);	
		// BtnSlide toggles the side menu through ClickListener.
		app.findViewById(R.id.BtnSlide).setOnClickListener(
				new ClickListener());
		// callId is still 0 here, so this run only shows the progress dialog and then dismisses
		// it.
		new performBackgroundTask().execute();	
	}

	
	/**
	 *  Checking Network connection
	 * returns true or false
	 */
	public boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which counts as offline
		// here.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) 
		{      	
			return true;
		}
		return false;
	}

	/**
	 * hide method is to change the drawer to hide mode
	 */
	private void hide() {
		// GONE takes the menu layout out of layout passes; display reverses both settings.
		lly_menu.setVisibility(View.GONE);
		lly_menu.setClickable(false);

	}
   @Override
protected void onPause() {
	   
	   Log.i(TAG, "onPause())");
	super.onPause();

}

	/**
	 * declaration method is to declare the objects 
	 */
	private void declaration() {

		_userName = (TextView) findViewById(R.id.menu_tv_username);
		// The leading spaces are part of the shown text.
		_userName.setText("   "+Vars.user_name);
		
		lly_menu = (LinearLayout)findViewById(R.id.lly_menu);
		lly_ads = (LinearLayout)findViewById(R.id.lly_ads);
		lly_ads.setVisibility(View.VISIBLE);

		bt_dle_ads = (Button)findViewById(R.id.bt_ads);
		bt_dle_ads.setVisibility(View.VISIBLE);
		// Hides the ad area for this screen instance only; Vars.removeAds is left as it was.
		bt_dle_ads.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				lly_ads.setVisibility(View.GONE);
				bt_dle_ads.setVisibility(View.GONE);
			}
		});

		menuSeries = (TextView) findViewById(R.id.menu_tv_series);
		menuManageTeam = (TextView) findViewById(R.id.menu_tv_manageteam);
		menuFixtures = (TextView) findViewById(R.id.menu_tv_fixtures);
		menuLeaderboard = (TextView) findViewById(R.id.menu_tv_leaderboard);
		menuStates = (TextView) findViewById(R.id.menu_tv_states);
		menuChangePass = (TextView) findViewById(R.id.menu_tv_changepass);
		menuHelp = (TextView) findViewById(R.id.menu_tv_help);
		menuAbout = (TextView) findViewById(R.id.menu_tv_about);
		menuSignOut = (TextView) findViewById(R.id.menu_tv_signout);

		// The series, team, fixtures, leaderboard and stats entries are greyed out and made
		// non-clickable, and no listener is attached to them here.
		menuSeries.setClickable(false);
		menuManageTeam.setClickable(false);
		menuFixtures.setClickable(false);
		menuLeaderboard.setClickable(false);
		menuStates.setClickable(false);

		menuSeries.setTextColor(getResources().getColor(R.color.gray));
		menuManageTeam.setTextColor(getResources().getColor(R.color.gray));
		menuFixtures.setTextColor(getResources().getColor(R.color.gray));
		menuLeaderboard.setTextColor(getResources().getColor(R.color.gray));
		menuStates.setTextColor(getResources().getColor(R.color.gray));

		menuChangePass.setOnClickListener(this);
		menuHelp.setOnClickListener(this);
		menuAbout.setOnClickListener(this);
		menuSignOut.setOnClickListener(this);
		// menu_tv_ opens SeriesPastActivity through onClick.
		findViewById(R.id.menu_tv_).setOnClickListener(this);


		_remove_ads = (TextView)findViewById(R.id.menu_tv_ads);
		_remove_ads.setOnClickListener(this);
		
		// When Vars.removeAds is 1, the ad layout, its close button and the menu entry are all
		// hidden.
		if(Vars.removeAds == 1){
			lly_ads.setVisibility(View.GONE);
			bt_dle_ads.setVisibility(View.GONE);
			_remove_ads.setVisibility(View.GONE);
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		// The change-password, help and about entries set callId and go through
		// performBackgroundTask, whose onPostExecute opens the screen; the other entries act at
		// once.
		switch (v.getId()) {
		case R.id.menu_tv_series:
			callId = 1;
			new performBackgroundTask().execute();
			break;
		case R.id.menu_tv_:
			// toggleMenu flips the menu from its current state before SeriesPastActivity starts.
			toggleMenu();
			intent = new Intent(this, SeriesPastActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_tv_ads:
			// This local intent shadows the field; NO_HISTORY keeps StartUpActivity off the back
			// stack once the user leaves it.
			Intent intent = new Intent(this, StartUpActivity.class);
			finish();
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			// Passing 0 for both animations turns off the screen transition.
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
		}
	}
	/**
	 * To display Alert icon and message to user.
	 * if no series exists.
	 */
	public void noSeriesAlert(){

		// The shared dialog layout is trimmed by hiding the text field and the No button, so only
		// EXIT remains, and it finishes the activity.
		context=this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Cricket selector");
		dialogMsg.setMessage("We regret for not being active for the current series. \n  We are looking forward to come back for the next Indian tour to see you playing again for it.\n Sorry for the inconvenience.");
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("EXIT");
		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();
		
	}
	/**
	 * display an alert 
	 * if there is no network connection
	 */
	public void createAlert(){

		// Ok only dismisses the dialog; the activity stays open with an empty list.
		context=this;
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

			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});


		dialogMsg.show();
	}

	/**
	 * display a confirmation alert to the user 
	 * to confirm the closing of the app 
	 */
	@Override
	public void onBackPressed(){

		// Back does not finish directly: Yes finishes the activity and No just dismisses the
		// dialog.
		context=this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Message! ");
		dialogMsg.setMessage("Are you sure you want to exit?");
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Yes");
		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

				dialogMsg.dismiss();
			}
		});
		button3.setText("No");
		button3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();

	}

	public void logout(){

		// finish only marks the activity to close, so the rest of the Yes handler still runs: the
		// logged-off state is stored, then LoginActivity starts with stat 0 and pageID 0.
		context=this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Sign Out! ");
		dialogMsg.setMessage("Are you sure you want to Sign out?");
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Yes");
		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				finish();
				
				DatabaseCommons.LogOffState(SeriesActivity.this);

				finish();
				Intent i = new Intent(getApplicationContext(), LoginActivity.class);
				Bundle b = new Bundle();
				b.putInt("stat", 0);
				b.putInt("pageID", 0);
				i.putExtras(b);
				startActivity(i);

				dialogMsg.dismiss();

			}
		});
		button3.setText("No");
		button3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();

	}

	public void display(){

		// toggleMenu calls this on every toggle, so once the menu has been opened the menu layout
		// stays visible.
		lly_menu.setVisibility(View.VISIBLE);
		lly_menu.setClickable(true);


	}
	private void toggleMenu() {
		display();
		int w = app.getMeasuredWidth();
		int h = app.getMeasuredHeight();
		Animation anim;
		// The menu takes 80% of the app width; for w = 480, left = 384, opening moves app to
		// 384..864 and closing translates it by -384 back to 0..480.
		int left =(int) (app.getMeasuredWidth() * 0.8);
		if (!menuOut) {
			anim = new TranslateAnimation(0, left, 0, 0);
			// On opening, the menu is shown before the slide starts; on closing it is hidden only
			// in onAnimationEnd, after the slide.
			menu.setVisibility(View.VISIBLE);
			animParams.init(left, 0, left + w, h);
		}else{
			anim = new TranslateAnimation(0, -left, 0, 0);
			animParams.init(0, 0, w, h);
		}
		anim.setDuration(500);
		anim.setAnimationListener(this);
		// setFillAfter keeps app drawn at its shifted place until layoutApp moves the real view.
		anim.setFillAfter(true);
		app.startAnimation(anim);
	}

	void layoutApp(boolean menuOut) {
		// Moves the view to the target bounds and then clears the animation, so the drawn position
		// and the position that takes touches match.
		app.layout(animParams.left, animParams.top, animParams.right,
				animParams.bottom);
		app.clearAnimation();
	}

	public void onAnimationEnd(Animation animation) {
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);


		// menuOut flips only when the slide has finished; after a close the menu is made
		// invisible.
		menuOut = !menuOut;
		if (!menuOut) {
			menu.setVisibility(View.INVISIBLE);
		}
		layoutApp(menuOut);

	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}
	/**
	 * Holds the left, top, right and bottom bounds that toggleMenu computes and layoutApp applies.
	 */
	static class AnimParams {
		int left, top, right, bottom;

		void init(int l, int t, int r, int b) {
			left = l;
			top = t;
			right = r;
			bottom = b;
		}

	}
	class ClickListener implements OnClickListener {

		public void onClick(View v) {
			toggleMenu();
		}
		
	}
	/**
	 * Binds each map in the list to a row, reading the keys nm, details, img and id.
	 */
	public  class MultiSelectionAdapter<T> extends BaseAdapter{

		Context mContext;

		LayoutInflater mInflater;

		ArrayList<HashMap<String, String>> mList;
		/**
		 * Maps row positions to a checked state; a position that was never set reads as false.
		 */
		SparseBooleanArray mSparseBooleanArray;

		public MultiSelectionAdapter(Context context, ArrayList<HashMap<String, String>> list){

			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = new ArrayList<HashMap<String, String>>();
			mList.clear();
			// mList becomes the same list object that was passed in, so changes to
			// Vars.Series_Data show up in this adapter.
			this.mList = list;		

		}


		/* Return the "eid" values of the checked items. */
		public ArrayList<Integer> getCheckedItems() {

			// Walks every position and collects the parsed "eid" of each checked row, in position
			// order.
			ArrayList<Integer> mTempArry = new ArrayList<Integer>();

			for(int i=0;i<mList.size();i++) {
				if(mSparseBooleanArray.get(i)) {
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
		public long getItemId(int position) {
			return position;
		}


		/**
		 * Reuses convertView when one is given and inflates a new row only when it is null.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			try {

				url="";
				if (convertView == null)
					convertView = mInflater.inflate(R.layout.list_layout_seriesname, null);
				final TextView tvName = (TextView) convertView.findViewById(R.id.txt_seriestitle);
				final TextView tvDesc = (TextView) convertView.findViewById(R.id.txt_seriesdesc);				

				tvName.setText(mList.get(position).get("nm").toString());
				tvDesc.setText(mList.get(position).get("details").toString());

				imgTeam1Logo = (ImageView) convertView.findViewById(R.id.series_img_seriesimage);
				// For example, a 72-pixel icon gives an 87x87 image.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 15, width + 15);
				imgTeam1Logo.setLayoutParams( layoutParams );

				url = mList.get(position).get("img").toString();
				
				// image url separation code

				String[] separated = mList.get(position).get("img").toString().split("/");
				int period = separated[separated.length-1].indexOf(".");
				

				if(separated[separated.length-1].substring(0, period).equals("ctrophy") ){
					int drawableID = context.getResources().getIdentifier("ctrophy",
							"drawable", getPackageName());
					imgTeam1Logo.setImageResource(drawableID);	
				}
				else{
				
					// The image is downloaded off the UI thread and set on the view in that task's
					// onPostExecute.
					new performBackgroundTask1(url, imgTeam1Logo).execute();
				}
				// end url separation code

				final Button btn = (Button) convertView.findViewById(R.id.btn_viewmore);

				// View more stores this row's position and series id in Vars, then opens
				// MoreActivity.
				View.OnClickListener mOkOnClickListener = new View.OnClickListener() {
					public void onClick(View v) {
						Vars.count =position;
						Vars.seriesID=Integer.parseInt(Vars.Series_Data.get(position).get("id"));
						Intent intent = new Intent(SeriesActivity.this, MoreActivity.class); 
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
					}
				};				

				btn.setOnClickListener(mOkOnClickListener);

			} catch (Exception e) {
				e.getMessage();
			}

			return convertView;
		}	

	}
	/**
	 * doInBackground does no work, so this task shows a progress dialog and then runs the callId
	 * action on the UI thread.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() 
		{	
			context=SeriesActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);

			dialogProgress.show();

		}

		@Override
		protected void onPostExecute(Void result) 
		{
			try 
			{
				// Case 1 finishes this screen and starts a new SeriesActivity, which runs onCreate
				// again.
				switch (callId) {

				case 0:
					if(dialogProgress.isShowing()){
						dialogProgress.dismiss();
					}	
					break;

				case 1:
					callId=0;
					intent = new Intent(SeriesActivity.this, SeriesActivity.class);          
					finish();
					startActivity(intent);

					break;

				case 6:
					callId=0;
					// The menu is toggled before the next screen opens.
					toggleMenu();
					intent = new Intent(SeriesActivity.this, ChangePwdActivity.class);
					Bundle b = new Bundle();
					b.putInt("stat", 1);
					intent.putExtras(b);
					startActivity(intent);
					dialogProgress.dismiss();
					break;
				case 7:
					callId=0;
					toggleMenu();
					intent = new Intent(SeriesActivity.this, HelpActivity.class);
					startActivity(intent);
					dialogProgress.dismiss();
					break;
				case 8:				 
					toggleMenu();
					intent = new Intent(SeriesActivity.this, AboutUsActivity.class);
					startActivity(intent);
					dialogProgress.dismiss();
					break;
				case 9:
					dialogProgress.dismiss();
					callId=0;
					logout();
					break;

				
				}	


			}
			catch (Exception ex) 
			{
				// Any exception dismisses the progress dialog and prints the stack trace.
				dialogProgress.dismiss();
				ex.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{

			return null;
		}

	}
	/**
	 * Downloads one row image and sets it on that row's image view.
	 */
	private class performBackgroundTask1 extends AsyncTask<Void, Void, Void>{
		// each row's task keeps its own url, image view and drawable
		private final String url;
		/**
		 * Final copies mean later getView calls, which overwrite the activity's url and
		 * imgTeam1Logo fields, do not change this task.
		 */
		private final ImageView imgTeam1Logo;
		private Drawable drawable;

		performBackgroundTask1(String url, ImageView imgTeam1Logo) {
			this.url = url;
			this.imgTeam1Logo = imgTeam1Logo;
		}

		@Override
		protected void onPreExecute() 
		{	


		}

		@Override
		protected void onPostExecute(Void result) 
		{
			try 
			{
				// drawable stays null if the download failed, and setting null clears the image.
				imgTeam1Logo.setImageDrawable(drawable);
			}
			catch (Exception ex) 
			{

				ex.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			try {

				InputStream is = (InputStream)new URL(url).getContent();
				// createFromStream decodes the image from the stream; the second argument is only
				// a source name.
				drawable = Drawable.createFromStream(is, "src name");
				is.close();

			}catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}
	private class performBackgroundTask3 extends AsyncTask<Void, Void, Void>{
		/**
		 * Set in doInBackground and read in onPostExecute, which AsyncTask runs after
		 * doInBackground returns.
		 */
		private boolean failed;// the players or the team could not be loaded

		@Override
		protected void onPreExecute() 
		{	
			
			context=SeriesActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading! ");
			dialogProgress.setCanceledOnTouchOutside(false);

			dialogProgress.show();

		}

		@Override
		protected void onPostExecute(Void result)  {
			try {
				// On failure this screen stays open and the network alert replaces the progress
				// dialog.
				if (failed) {
					dialogProgress.dismiss();
					createAlert();
					return;
				}
				// On success this screen finishes before ManageTeamActivity opens with stat 0 and
				// pageID 0.
				finish();
				Intent intent = new Intent(SeriesActivity.this, ManageTeamActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("stat", 0);
				bundle.putInt("pageID", 0);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(0, 0);
				if(dialogProgress.isShowing()){
					dialogProgress.dismiss();
				}
			} catch (Exception ex) {

				ex.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			try {
				// Players for the series load first; Ws_TeamExists then stores its result in
				// Vars.isTeamExists, and a positive value is passed to getUserTeamInfo.
				WebMethods.getAllPlayers(SeriesActivity.this, Vars.seriesID+"");
				Vars.isTeamExists = WebMethods.Ws_TeamExists(Vars.userid+"", Vars.seriesID+"");
				if(Vars.isTeamExists>0){
					WebMethods.getUserTeamInfo(Vars.isTeamExists);
				}
				
			} catch (Exception e) {
				e.getMessage();
				// An exception from any of the three calls stops the sequence and marks the task
				// as failed.
				failed = true;
			}
			return null;
		}
	}
}
