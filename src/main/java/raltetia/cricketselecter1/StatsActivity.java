/*
 * Shows a scrollable table of player statistics that can be filtered by team, by player category
 * or by both, with a slide-out menu for moving to the app's other screens. On creation the
 * activity binds its views and, when a network is available, runs performBackgroundTask with
 * callId 0. That task fetches the stats, team and type lists into the shared Vars collections and
 * then fills both spinners. Each spinner selection stores its position in teamId or typeId and
 * calls setList, which rebuilds the adapter from Vars.Stats. Menu items set callId before starting
 * the same task, so onPostExecute knows which screen to open once the data has been fetched again.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class StatsActivity extends Activity implements Animation.AnimationListener, View.OnClickListener 
{
	private static final String TAG = "BillingService";
	/**
	 * True while the menu is revealed; it flips in onAnimationEnd rather than when the slide
	 * starts, so toggleMenu always reads the state from before the current animation.
	 */
	boolean menuOut = false;
    
	/**
	 * Holds the final rectangle for the app view, computed in toggleMenu and applied in layoutApp
	 * once the slide ends.
	 */
	AnimParams animParams = new AnimParams();
	private View menu;
	private View app;
	private LinearLayout lly_menu, lly_ads;
	private ListView _listView;
	private Context context=this;
	private DialogMsg dialogMsg;
	private TextView menuSeries, menuManageTeam, menuFixtures,menuLeaderboard,menuStates,menuChangePass,menuHelp,menuAbout,menuSignOut, _seriesName, username, _remove_ads;
	/**
	 * Tells performBackgroundTask.onPostExecute what to do after loading: 0 fills the spinners,
	 * and 1 to 8 open the screen for the menu item that set it.
	 */
	private int callId=0;
	private Intent intent;
	private Bundle bundle;
	private DialogProgress dialogProgress;
	private Button bt_dle_ads;
	private Spinner _byteam,_bytype;
	/**
	 * Filtered rows built by setList; it is replaced with a new list on every filtered selection.
	 */
	private ArrayList<HashMap<String, String>> temp;
	
	
	/**
	 * Adapter currently attached to the list; setList builds a new one on every selection instead
	 * of changing the old one's data.
	 */
	private MultiSelectionAdapter<ArrayList<HashMap<String, String>>> selectionAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_states);
		
		
		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		app.findViewById(R.id.BtnSlide).setOnClickListener(new ClickListener());
			
		// declaration must run before hide, because hide uses lly_menu, which declaration looks
		// up.
		declaration();
		hide();
		// With no network only the alert is shown, so the spinners get no adapters and the list
		// stays empty.
		if(!isOnline())
			  createAlert();
		else
				new performBackgroundTask().execute();
		
		// Position 0 is the "By Team" entry added in setByTeams, so teamId 0 means no team filter
		// and a real team sits at teamId - 1 in Vars.TeamName.
		_byteam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
				teamId = arg2;
				setList();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// As with the team spinner, position 0 is "By Category", so typeId 0 means no category
		// filter.
		_bytype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
				typeId = arg2;
				setList();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	/**
	 * Picks one of four cases from teamId and typeId. Team only, category only and both each copy
	 * matching Vars.Stats rows into temp; with neither set, Vars.Stats itself is shown.
	 */
	private void setList() {
		temp = new ArrayList<HashMap<String,String>>();
		if(teamId>0 && typeId==0)
		{
			for(int z=0;z<Vars.Stats.size();z++)
			{
				// The team's ID is turned into a string with ""+ so it can be compared with the
				// teamid text in each stats row. For example, teamId 2 looks up
				// Vars.TeamName.get(1); if that ID is 7, only rows whose teamid is "7" are kept.
				if(Vars.Stats.get(z).get("teamid").equals(""+Vars.TeamName.get(teamId-1).get("ID")))
				{
					// Each match is copied into a fresh map held in the shared Vars.map, so after
					// the loop Vars.map refers to the last row copied.
					Vars.map  = new HashMap<String, String>();
    				Vars.map.put("Pname", Vars.Stats.get(z).get("Pname"));
    				Vars.map.put("mtachcount", Vars.Stats.get(z).get("mtachcount"));
    				Vars.map.put("battingpoint", Vars.Stats.get(z).get("battingpoint"));
    				Vars.map.put("bowlingpoint", Vars.Stats.get(z).get("bowlingpoint"));
    				Vars.map.put("feildingpoint", Vars.Stats.get(z).get("feildingpoint"));
    				Vars.map.put("bonuspoint", Vars.Stats.get(z).get("bonuspoint"));
    				Vars.map.put("PTypeId", Vars.Stats.get(z).get("PTypeId"));
    				Vars.map.put("teamname", Vars.Stats.get(z).get("teamname"));
    				Vars.map.put("teamid", Vars.Stats.get(z).get("teamid"));
    				Vars.map.put("score", Vars.Stats.get(z).get("score"));
    				temp.add(Vars.map);
				}
			}
			
			
			// If no row matches, temp is empty and the list shows no rows.
			selectionAdapter =	new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(), temp);
			_listView.setAdapter(selectionAdapter);
			return;
		}
		
		if(teamId==0 && typeId>0)
		{
			for(int z=0;z<Vars.Stats.size();z++)
			{
				// The category lookup is offset by one in the same way: typeId 1 reads the ID of
				// Vars.PlyType.get(0).
				if(Vars.Stats.get(z).get("PTypeId").equals(""+Vars.PlyType.get(typeId-1).get("ID")))
				{
					Vars.map  = new HashMap<String, String>();
    				Vars.map.put("Pname", Vars.Stats.get(z).get("Pname"));
    				Vars.map.put("mtachcount", Vars.Stats.get(z).get("mtachcount"));
    				Vars.map.put("battingpoint", Vars.Stats.get(z).get("battingpoint"));
    				Vars.map.put("bowlingpoint", Vars.Stats.get(z).get("bowlingpoint"));
    				Vars.map.put("feildingpoint", Vars.Stats.get(z).get("feildingpoint"));
    				Vars.map.put("bonuspoint", Vars.Stats.get(z).get("bonuspoint"));
    				Vars.map.put("PTypeId", Vars.Stats.get(z).get("PTypeId"));
    				Vars.map.put("teamname", Vars.Stats.get(z).get("teamname"));
    				Vars.map.put("teamid", Vars.Stats.get(z).get("teamid"));
    				Vars.map.put("score", Vars.Stats.get(z).get("score"));
    				temp.add(Vars.map);
				}
			}
			
			
			selectionAdapter =	new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(), temp);
			_listView.setAdapter(selectionAdapter);
			return;
		}
		
		if(teamId>0 && typeId>0)
		{
			for(int z=0;z<Vars.Stats.size();z++)
			{
				// A row is kept only when both its PTypeId and its teamid equal the selected IDs.
				if(Vars.Stats.get(z).get("PTypeId").equals(""+Vars.PlyType.get(typeId-1).get("ID")) &&(Vars.Stats.get(z).get("teamid").equals(""+Vars.TeamName.get(teamId-1).get("ID"))))
				{
					Vars.map  = new HashMap<String, String>();
    				Vars.map.put("Pname", Vars.Stats.get(z).get("Pname"));
    				Vars.map.put("mtachcount", Vars.Stats.get(z).get("mtachcount"));
    				Vars.map.put("battingpoint", Vars.Stats.get(z).get("battingpoint"));
    				Vars.map.put("bowlingpoint", Vars.Stats.get(z).get("bowlingpoint"));
    				Vars.map.put("feildingpoint", Vars.Stats.get(z).get("feildingpoint"));
    				Vars.map.put("bonuspoint", Vars.Stats.get(z).get("bonuspoint"));
    				Vars.map.put("PTypeId", Vars.Stats.get(z).get("PTypeId"));
    				Vars.map.put("teamname", Vars.Stats.get(z).get("teamname"));
    				Vars.map.put("teamid", Vars.Stats.get(z).get("teamid"));
    				Vars.map.put("score", Vars.Stats.get(z).get("score"));
    				temp.add(Vars.map);
				}
			}
			
			
			selectionAdapter =	new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(), temp);
			_listView.setAdapter(selectionAdapter);
			return;
		}
		
		// Both spinners are at their header entries here, so the adapter shows Vars.Stats itself
		// rather than a copy.
		selectionAdapter =	new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(getApplicationContext(), Vars.Stats);
		_listView.setAdapter(selectionAdapter);
	}

	/**
	 * Removes the menu panel from layout and stops it taking clicks; display undoes both.
	 */
	private void hide()
	{
		lly_menu.setVisibility(View.GONE);
		lly_menu.setClickable(false);
	}
	
	@Override
	protected void onPause()
	{
		Log.i(TAG, "onPause())");
		super.onPause();
	}

	
	
	/**
	 * Looks up the menu and ads views, makes this activity the click handler for every menu item,
	 * and fills the header texts from Vars.
	 */
	private void declaration() 
	{
		lly_menu = (LinearLayout) findViewById(R.id.lly_menu);
		_listView = (ListView) findViewById(R.id.stats_ltv_receiptlist);
		
		menuSeries = (TextView) findViewById(R.id.menu_tv_series);
		menuManageTeam = (TextView) findViewById(R.id.menu_tv_manageteam);
		menuFixtures = (TextView) findViewById(R.id.menu_tv_fixtures);
		menuLeaderboard = (TextView) findViewById(R.id.menu_tv_leaderboard);
		menuStates = (TextView) findViewById(R.id.menu_tv_states);
		menuChangePass = (TextView) findViewById(R.id.menu_tv_changepass);
		menuHelp = (TextView) findViewById(R.id.menu_tv_help);
		menuAbout = (TextView) findViewById(R.id.menu_tv_about);
		menuSignOut = (TextView) findViewById(R.id.menu_tv_signout);
		
		menuSeries.setOnClickListener(this);
		menuManageTeam.setOnClickListener(this);
		menuFixtures.setOnClickListener(this);
		menuLeaderboard.setOnClickListener(this);
		menuStates.setOnClickListener(this);
		menuChangePass.setOnClickListener(this);
		menuHelp.setOnClickListener(this);
		menuAbout.setOnClickListener(this);
		menuSignOut.setOnClickListener(this);
		
		lly_ads = (LinearLayout) findViewById(R.id.lly_ads); 
		lly_ads.setVisibility(View.VISIBLE);
		bt_dle_ads = (Button) findViewById(R.id.bt_ads);
		bt_dle_ads.setVisibility(View.VISIBLE);
		// The close button hides the ad area only for this screen; nothing is stored, so the ad
		// area shows again on the next visit.
		bt_dle_ads.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lly_ads.setVisibility(View.GONE);
				bt_dle_ads.setVisibility(View.GONE);
			}
		});
		
		_seriesName = (TextView) findViewById(R.id.stats_tv_seriesname);
		username = (TextView) findViewById(R.id.menu_tv_username);
		_byteam = (Spinner) findViewById(R.id.stats_et_byteam);
		_bytype = (Spinner) findViewById(R.id.stats_et_bytype);
		
		_seriesName.setText(Vars.seriesname);
		username.setText("   "+Vars.user_name);
		
		_remove_ads = (TextView) findViewById(R.id.menu_tv_ads);
		_remove_ads.setOnClickListener(this);
		
		// A removeAds value of 1 hides the ad area, its close button and the remove-ads menu item.
		if (Vars.removeAds == 1)
		{
			lly_ads.setVisibility(View.GONE);
        	bt_dle_ads.setVisibility(View.GONE);
        	_remove_ads.setVisibility(View.GONE);
        }
	}
	
	
	/**
	 * Builds the team spinner's entries as a "By Team" header followed by each team name, in the
	 * same order setList uses to look teams up.
	 */
	public void setByTeams()
	{
		String[] myTeams;
		// One extra slot holds the header, so three teams give an array of four.
		myTeams= new String[Vars.TeamName.size()+1];
		myTeams[0] ="By Team";
		
		for (int i = 0; i < Vars.TeamName.size(); i++) 
		{
			myTeams[i+1] = Vars.TeamName.get(i).get("Name");
		}
		
		final ArrayAdapter<String> spi_purpose = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, myTeams);
		spi_purpose.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_byteam.setAdapter(spi_purpose);
	}
	
	
	/**
	 * Builds the category spinner's entries the same way, a "By Category" header followed by each
	 * TypeName in Vars.PlyType order.
	 */
	public void setByType()
	{
		String[] myTypes;
		myTypes= new String[Vars.PlyType.size()+1];
		myTypes[0] ="By Category";
		
		for (int i = 0; i < Vars.PlyType.size(); i++) 
		{
			myTypes[i+1] = Vars.PlyType.get(i).get("TypeName");
		}
		
		final ArrayAdapter<String> spi_purpose = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, myTypes);
		spi_purpose.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_bytype.setAdapter(spi_purpose);
	}

	/**
	 * Current spinner positions, where 0 means no filter; the listeners in onCreate set them and
	 * setList reads them.
	 */
	int typeId=0,teamId=0;
	@Override
	public void onClick(View v) 
	{
		// Most menu items only set callId and start performBackgroundTask, and onPostExecute then
		// opens the screen.
		switch (v.getId()) 
		{
			case R.id.menu_tv_series:
				callId=1;
				new performBackgroundTask().execute();
				break;
				
			case R.id.menu_tv_manageteam:
				callId=2;
				new performBackgroundTask().execute();
				break;
				
			case R.id.menu_tv_fixtures:
				callId=3;
				new performBackgroundTask().execute();
				break;
				
			case R.id.menu_tv_leaderboard:
				callId=4;
				new performBackgroundTask().execute();
				break;
				
			// Sets callId without starting a task, so a later background task would act on case 5.
			case R.id.menu_tv_states:
				callId=5;
				break;
				
			// Closes this screen and restarts StartUpActivity without a transition animation.
			case R.id.menu_tv_ads:
				Intent intent = new Intent(this, StartUpActivity.class);
				finish();
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(intent);
	            overridePendingTransition(0, 0);
				break;
			case R.id.menu_tv_changepass:
				callId=6;
				new performBackgroundTask().execute();
				
				break;
				
			case R.id.menu_tv_help:
				callId=7;
				new performBackgroundTask().execute();
				break;
				
			case R.id.menu_tv_about:
				callId=8;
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
	 * Returns true only if there is an active network and it is connected; getActiveNetworkInfo
	 * gives null when there is none.
	 */
	public boolean isOnline()
	{
	      ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	      return networkInfo != null && networkInfo.isConnected();
	}
	
	/**
	 * Shows the shared message dialog with its text field and No button hidden, leaving a single
	 * Ok button that closes it.
	 */
	public void createAlert()
	{
		this.context=this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		EditText input3 = (EditText)dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button)dialogMsg.findViewById(R.id.msg_noButton);
		
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		
		Button  button1 = (Button)dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");
		button1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}
	
	/**
	 * Asks for confirmation before signing out; Yes runs the sign-out and No only closes the
	 * dialog.
	 */
	public void logout() 
	{
		this.context=this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Sign out! ");
		dialogMsg.setMessage("Are you sure you want to Sign out?");
		EditText input3 = (EditText)dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button)dialogMsg.findViewById(R.id.msg_noButton);
		
		input3.setVisibility(View.GONE);
		
		Button  button1 = (Button)dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Yes");
		button1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
				dialogMsg.dismiss();
				// Records the signed-out state through DatabaseCommons, then opens LoginActivity
				// with stat and pageID both set to 0.
				DatabaseCommons.LogOffState(StatsActivity.this);
				finish();
				Intent i = new Intent(getApplicationContext(), LoginActivity.class);
				Bundle b = new Bundle();
				b.putInt("stat", 0);
				b.putInt("pageID", 0);
				i.putExtras(b);
				startActivity(i);
			}
		});
		
		button3.setText("No");
		button3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	 /**
	  * Back opens ManageTeamActivity with stat and pageID set to 0 instead of returning to the
	  * previous screen, and closes this one.
	  */
	 @Override
	  public void onBackPressed() {
		 intent = new Intent(this, ManageTeamActivity.class);
			finish();
			bundle = new Bundle();
			bundle.putInt("stat", 0);
			bundle.putInt("pageID", 0);
			intent.putExtras(bundle);
			startActivity(intent);
	  }
	
	 
	 
	 /**
	  * Shows the menu panel hidden by hide and lets it take clicks again.
	  */
	 public void display() {
		 lly_menu.setVisibility(View.VISIBLE);
		 lly_menu.setClickable(true);
	}
	 
	 // Slides the app view right to reveal the menu, or back again
	 private void toggleMenu() {
		 // The panel is made visible on every call, including the closing slide.
		 this.display();
		int w = app.getMeasuredWidth();
		int h = app.getMeasuredHeight();
		
		// The menu takes 80% of the width; for a 480-pixel app view left is 384, so the open slide
		// moves the view 384 pixels right.
		int left = (int) (app.getMeasuredWidth() * 0.8);
		
		TranslateAnimation anim;
		// Opening starts the slide from the current layout and records the final rectangle (384,
		// 0, 864, h) in the 480-wide example. Closing moves it back by the same amount and records
		// (0, 0, 480, h).
		if(!menuOut) {
			anim = new TranslateAnimation(0, left, 0,0);
			menu.setVisibility(View.VISIBLE);
			animParams.init(left, 0, left + w, h);
		} else {
			anim = new TranslateAnimation(0, -left, 0,0);
			animParams.init(0, 0, w, h);
		}
		// setFillAfter keeps the view in its moved position until layoutApp lays it out at that
		// rectangle and clears the animation, which avoids a jump back at the end of the slide.
		anim.setDuration(500);
		anim.setAnimationListener(this);
		anim.setFillAfter(true);
		app.startAnimation(anim);
	}
	 	/**
	 	 * Lays the app view out at the rectangle saved in animParams, then clears the animation so
	 	 * the translation is not applied on top of the new position.
	 	 */
	 	void layoutApp(boolean menuOut) {
	 
	 		app.layout(animParams.left, animParams.top, animParams.right,
	 				animParams.bottom);
	 		
	 		app.clearAnimation();
	 	}
	 /**
	  * Handles the slide button in the app view and opens or closes the menu.
	  */
	 class ClickListener implements View.OnClickListener {
		@Override
			public void onClick(View v) {
				toggleMenu();
			}
		}

	 	/**
	 	 * Plain holder for the left, top, right and bottom of the app view after a slide; init
	 	 * overwrites all four values.
	 	 */
	 	static class AnimParams {
	 		int left, top, right, bottom;
	 		void init(int left, int top, int right, int bottom) {
	 			this.left = left;
	 			this.top = top;
	 			this.right = right;
	 			this.bottom = bottom;
	 		}
	 	}

	 	public void onAnimationEnd(Animation animation) {
	 		ViewUtils.printView("menu", menu);
	 		ViewUtils.printView("app", app);
	 		// The state flips here, after the slide, so it describes the layout that layoutApp is
	 		// about to apply.
	 		menuOut = !menuOut;
	 		// After a closing slide the menu view is made invisible again, since toggleMenu only
	 		// sets it visible when opening.
	 		if (menuOut == false) {
	 			menu.setVisibility(View.INVISIBLE);
	 			
	 		}
	 		
	 		layoutApp(menuOut);
	 	}

	 	public void onAnimationRepeat(Animation animation) {
	 		
	 	}

	 	public void onAnimationStart(Animation animation) {
	 		
	 	}
	 	
	 	
	 	/**
	 	 * Shows one stats row per map in mList, writing the player name, match count, batting,
	 	 * bowling, fielding, bonus and score values into list_layout_stats.
	 	 */
	 	public class MultiSelectionAdapter<T> extends BaseAdapter
		{
			SparseBooleanArray mSparseBooleanArray;
			Context mContext;
			LayoutInflater mInflater;
			ArrayList<HashMap<String, String>> mList;
			
			/**
			 * mList ends up as the caller's list itself, so the adapter shows that list and not a
			 * copy; the empty list made first is replaced.
			 */
			public MultiSelectionAdapter(Context context,ArrayList<HashMap<String, String>> list)
			{
				mContext = context;
				mInflater = LayoutInflater.from(mContext);
				mSparseBooleanArray = new SparseBooleanArray();
				mList = new ArrayList<HashMap<String,String>>();
				mList.clear();
				mList = list;
			}
			
			/**
			 * Collects the eid value of every position marked true in mSparseBooleanArray;
			 * Integer.parseInt throws if a marked row's eid is missing or not a number.
			 */
			public ArrayList<Integer> getCheckedItems()
			{
				ArrayList<Integer> mTempArry = new ArrayList<Integer>();
				
				for(int i=0;i<mList.size();i++)
				{
					if(mSparseBooleanArray.get(i))
				    {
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
			 * Reuses convertView when the list offers one, inflating a new row only when it is
			 * null.
			 */
			public View getView(final int position, View convertView, ViewGroup parent)
			{
				try
				{
				
					if (convertView == null) {
						convertView = mInflater.inflate(R.layout.list_layout_stats, null);
					}
					
					TextView tvName = (TextView) convertView.findViewById(R.id.stats_tv_name);
					TextView tvMatch = (TextView) convertView.findViewById(R.id.stats_tv_match);
					TextView tvBating = (TextView) convertView.findViewById(R.id.states_tv_bating);
					TextView tvBowling = (TextView) convertView.findViewById(R.id.states_tv_bowling);
					TextView tvFilding = (TextView) convertView.findViewById(R.id.stats_tv_filding);
					TextView tvBonus = (TextView) convertView.findViewById(R.id.stats_tv_bonus);
					TextView tvScore = (TextView) convertView.findViewById(R.id.stats_tv_score);
					
					
					// Each value is read with toString, so a missing key throws. The catch then
					// returns the row partly filled, possibly with text left over from a reused
					// view.
					tvName.setText(mList.get(position).get("Pname").toString());
					tvMatch.setText(mList.get(position).get("mtachcount").toString());
					tvBating.setText(mList.get(position).get("battingpoint").toString());
					tvBowling.setText(mList.get(position).get("bowlingpoint").toString());
					tvFilding.setText(mList.get(position).get("feildingpoint").toString());
					tvBonus.setText(mList.get(position).get("bonuspoint").toString());
					tvScore.setText(mList.get(position).get("score").toString());

				}
				catch(Exception e)
				{
					e.getMessage();
				}
				return convertView;
			}
	
		}
	 
 	/**
 	 * Fetches stats, team names and player types on a worker thread while a progress dialog is
 	 * shown, then acts on callId on the main thread.
 	 */
 	private class performBackgroundTask extends AsyncTask<Void, Void, Void> 
		{
			@Override
			protected void onPreExecute(){
				context= StatsActivity.this; 
				dialogProgress= new  DialogProgress(context);
				dialogProgress.setTitle(" Please wait...");	
				dialogProgress.setMessage("Loading ! ");
				// Touches outside the dialog do not close it, so the screen stays blocked until
				// onPostExecute dismisses it.
				dialogProgress.setCanceledOnTouchOutside(false);
				dialogProgress.show();	
					}
			
			@Override
			protected Void doInBackground(Void... params) 
			{
				// The three fetches run in order; an exception stops the ones after it but is
				// swallowed, so onPostExecute still runs with whatever data is in Vars.
				try 
				{
					WebMethods.getstats();
					WebMethods.getTeamNames();
					WebMethods.getPlyType();
				} 
				catch (Exception e) 
				{
					e.getMessage();
				}
				return null;
			}
			
  
			@Override			
			protected void onPostExecute(Void result){
				try {	
					
					// Every case resets callId to 0 so the next task starts from the default.
					switch (callId) 
					{
						// The initial load fills both spinners; setting their adapters lets the
						// selection listeners run setList for the header entries.
						case 0:	
							callId=0;
							setByTeams();
							setByType();
							if(dialogProgress.isShowing()){
								dialogProgress.dismiss();
							}
							break;
							
							
						// Cases 1 to 5 finish this activity and start the target without a
						// transition animation, with FLAG_ACTIVITY_NEW_TASK added to the flags.
						case 1:	
							callId=0;
							intent = new Intent(StatsActivity.this, SeriesActivity.class);
							finish();
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					        startActivity(intent);
					        overridePendingTransition(0, 0);
							dialogProgress.dismiss();
							break;
							
						case 2:
							callId=0;
							intent = new Intent(StatsActivity.this, ManageTeamActivity.class);
							finish();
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
							callId=0;
							intent = new Intent(StatsActivity.this, FixturesActivity.class);
							finish();
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							overridePendingTransition(0, 0);
							dialogProgress.dismiss();
							break;
							
						case 4:
							callId=0;
							intent = new Intent(StatsActivity.this, LeaderBoardActivity.class);
							finish();
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							overridePendingTransition(0, 0);
							dialogProgress.dismiss();
							break;
							
						case 5:
							callId=0;
							intent = new Intent(StatsActivity.this, StatsActivity.class);
							finish();
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							overridePendingTransition(0, 0);
							dialogProgress.dismiss();
							break;
						
						// Cases 6 to 8 slide the menu shut and open the target on top without
						// finishing this activity, so going back returns here.
						case 6:
							callId=0;
							toggleMenu();
							intent = new Intent(StatsActivity.this, ChangePwdActivity.class);
							Bundle b = new Bundle();
							b.putInt("stat", 1);
							intent.putExtras(b);
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							overridePendingTransition(0, 0);
							dialogProgress.dismiss();
							break;
							
						case 7:
							callId=0;
							toggleMenu();
							intent = new Intent(StatsActivity.this, HelpActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							overridePendingTransition(0, 0);
							dialogProgress.dismiss();
							break;
							
						case 8:
							callId=0;
							toggleMenu();
							intent = new Intent(StatsActivity.this, AboutUsActivity.class);
							startActivity(intent);
							dialogProgress.dismiss();
							break;
							
						case 9:
							dialogProgress.dismiss();
							callId=0;
							logout();
							break;
					}
				} catch (Exception e) {
					// Any failure while handling the result still dismisses the progress dialog,
					// so the screen is not left blocked.
					dialogProgress.dismiss();
					
				e.printStackTrace();
				}	
			}
		}
	 
    
}
