/*
 * Builds and edits a cricket team of eleven slots (0–3 batsmen, 4–5 all-rounders, 6 wicket-keeper,
 * 7–10 bowlers), kept in the shared Vars.selectedPlayer array, where "abc" marks an empty slot.
 * With pageID 1, performBackgroundTask3 ends in showPlayers, which applies the picked player from
 * the selectedPlayerID and clickedID extras. Otherwise a saved team is fetched and drawn by
 * InitializeTeamPlayers. Tapping a slot runs performBackgroundTask1, whose player dialog leads
 * through changePlayer to PlayersListActivity. The captain comes from a drawer list built by
 * setCaptain, and save uploads the team in performBackgroundTask5, whose result teamcreated
 * reports.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogPlayer;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class ManageTeamActivity extends Activity implements
		Animation.AnimationListener, View.OnClickListener,
		SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener
{

	/**
	 * Photo view inside the player dialog; changeplayerImg binds it and the playerphoto task fills
	 * it with the downloaded drawable.
	 */
	private ImageView play_img_player;
	private LinearLayout lly_ads;
	private Button bt_dle_ads, bt_setcaptain;

	/**
	 * Log tag written by onPause.
	 */
	private static final String TAG = "BillingService";

	private LinearLayout ll_contents;
	/**
	 * drawable holds the player-dialog photo; drawable1 to drawable11 hold the photos for slots 0
	 * to 10. Each is written on a background thread by its playerPhoto task and read in that
	 * task's onPostExecute.
	 */
	private Drawable drawable, drawable1, drawable2, drawable3, drawable4,
			drawable5, drawable6, drawable7, drawable8, drawable9, drawable10,
			drawable11;

	private ListView list_selectCaptainList;
	/**
	 * One row per filled slot, in slot order, with keys "id" (player id) and "name" (full name).
	 * showPlayers and InitializeTeamPlayers rebuild it, and setCaptain binds it to the captain
	 * list.
	 */
	private ArrayList<HashMap<String, String>> list;
	/**
	 * Scratch map that is replaced for each player row before it is stored in list or
	 * Vars.TeamPlayers.
	 */
	private HashMap<String, String> map;
	/**
	 * menu is the side menu revealed by toggleMenu; app is the main content view that the
	 * animation slides aside.
	 */
	private View menu;
	private View app;
	private Button _btn_handle;
	private SlidingDrawer drawer;
	private LinearLayout lly_menu, lly_drawer;
	private TextView _userName;
	private TextView menuSeriesView, menuManageTeamView, menuFixturesView,
			menuLeaderboardView, menuStatesView, menuChangePassView,
			menuHelpView, menuAboutView, menuSignOutView, _bal, _rcount,
			_remove_ads;
	/**
	 * Slot images and name labels, indexed by slot number 0–10, the same index used in
	 * Vars.selectedPlayer.
	 */
	private ImageView[] _img_player = new ImageView[11];
	private TextView[] _txt_player = new TextView[11];
	private Intent intent;
	/**
	 * Captain-list position picked in the drawer; it is used as a slot index, which works because
	 * a captain can only be picked once all 11 slots are filled.
	 */
	private int temp_pos;
	private Bundle bundle;
	/**
	 * Intent extras for this launch. onCreate reads pageID and stat from it, and showPlayers reads
	 * selectedPlayerID and clickedID from it later.
	 */
	Bundle checkpageID;
	private Button _btn_scoreboard, _btn_teamName, _btn_saveTeam;
	/**
	 * Starts at 1; the set-captain button, save and the captain list set it to 0 when any slot
	 * still holds "abc".
	 */
	private int allPlayersSelectedFlag = 1;
	private int teamIdPoint = 0;
	/**
	 * Reassigned to this activity before each dialog is built, so every dialog is attached to this
	 * screen.
	 */
	private Context context = this;
	/**
	 * Result of checkIsCaptain for the slot being changed: 1 lets changePlayer open the player
	 * list, 0 blocks it because the slot holds the captain.
	 */
	int temp_id = 0;
	/**
	 * onClick resets it to 0 and the captain list sets it to 1. While it is 1, showPlayers skips
	 * the balance and replacement-count adjustments, so picking a captain does not charge for a
	 * player again.
	 */
	int captainId = 0;
	/**
	 * Re-entry guard for slot taps: onClick starts performBackgroundTask1 only while it is 0 and
	 * raises it, and changeplayerImg, the dialog's close button and onBackPressed set it back to
	 * 0.
	 */
	int go = 0;
	int stat = 0;
	/**
	 * Copy of the pageID extra; performBackgroundTask3 uses it to choose between applying a fresh
	 * pick (1) and loading the saved team.
	 */
	private int pageid;
	/**
	 * clickedID is the slot index carried back in the extras; posID is the slot the user just
	 * tapped.
	 */
	private int clickedID, posID;
	private int playerNo1 = 0, playerNo2 = 0, playerNo3 = 0, playerNo4 = 0,
			playerNo5 = 0, playerNo6 = 0, playerNo7 = 0, playerNo8 = 0,
			playerNo9 = 0, playerNo10 = 0, playerNo11 = 0;
	/**
	 * Details of the tapped slot's player, filled by getplyerinfo on a background thread and shown
	 * by changeplayerImg.
	 */
	String identity = "", country = "", photopath = "", playername = "";
	private Context mContext = this;
	/**
	 * Numeric id of the tapped slot's player. The stats web calls use it, and the Trade button
	 * compares it with the captain id.
	 */
	private int statID = 0;
	/**
	 * Photo paths: url feeds the dialog photo task, and url1 to url11 feed the per-slot
	 * playerPhoto tasks for slots 0 to 10.
	 */
	private String url = "", url1 = "", url2 = "", url3 = "", url4 = "",
			url5 = "", url6 = "", url7 = "", url8 = "", url9 = "", url10 = "",
			url11 = "";
	/**
	 * Pixel size of the launcher icon bitmap. It serves as the base unit for slot images (width +
	 * 10 square) and the dialog photo's minimum size (width + 40).
	 */
	private int width, height;
	private DialogPlayer dialogPlayer;
	private DialogProgress dialogProgress, dialogProgress1, dialogProgress2,
			dialogProgress3, dialogProgress4, dialogProgress5, dialogProgress6;
	private DialogMsg dialogMsg, dialogMsg1, dialogMsg2;

	/**
	 * whether or not the menu is out.
	 */
	boolean menuOut = false;

	/**
	 * Helper that remembers the left and top of the app before opening the
	 * menu.
	 */
	AnimParams animParams = new AnimParams();
	/**
	 * Navigation code read by performBackgroundTask.onPostExecute: 0 scoreboard, 1 series, 2
	 * reload this screen, 3 fixtures, 4 leaderboard, 5 stats, 6 change password, 7 help, 8 about,
	 * 9 sign out.
	 */
	private int callId = -1;
	private int drawerID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android only accepts window features before setContentView, so this call has to stay
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_team);

		context = this;
		// A loading dialog covers the set-up work and is dismissed at the end of onCreate.
		dialogProgress1 = new DialogProgress(context);
		dialogProgress1.setTitle(" Please wait...");
		dialogProgress1.setMessage("Loading ! ");
		dialogProgress1.show();

		// The icon size is measured before declaration() runs, because declaration sizes the slot
		// images from width; with a 48 px icon, each slot becomes 58 × 58 px.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.ic_launcher);
		height = bd.getBitmap().getHeight();
		width = bd.getBitmap().getWidth();
		// declaration must run before hide, since hide uses lly_menu, which declaration looks up.
		declaration();
		hide();
		// Vars.adsshow counts how often this hint was shown; it appears only while the counter is
		// still 0.
		if (Vars.adsshow == 0)
		{
			Toast.makeText(getApplicationContext(),
					"Cancel ads to see save team button .", Toast.LENGTH_LONG)
					.show();
			Vars.adsshow++;
		}
		// When offline, only the network alert is shown: no extras are read and no team is loaded,
		// so pageid stays 0.
		if (!isOnline())
		{
			createAlert();
		}
		else
		{
			checkpageID = ManageTeamActivity.this.getIntent().getExtras();
			pageid = checkpageID.getInt("pageID");
			stat = checkpageID.getInt("stat");
			// pageID 1 applies the freshly picked player through performBackgroundTask3 and
			// showPlayers.
			if (pageid == 1)
			{
				new performBackgroundTask3().execute();
			}
			else if (Vars.isTeamExists == 0 && Vars.active == 1)
			{

				context = this;
				dialogMsg1 = new DialogMsg(context);
				dialogMsg1.setTitle("Team Name ");
				dialogMsg1.setMessage("Insert your team name.");
				final EditText input2 = (EditText) dialogMsg1
						.findViewById(R.id.editText1);
				input2.setFocusable(true);
				input2.setImeOptions(EditorInfo.IME_ACTION_DONE);
				input2.setSingleLine();
				input2.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
				input2.setHint("");
				// set maximum input length to 12
				InputFilter[] FilterArray = new InputFilter[1];
				// A single length filter caps the typed name at 12 characters.
				FilterArray[0] = new InputFilter.LengthFilter(12);
				input2.setFilters(FilterArray);

				Button noButton = (Button) dialogMsg1
						.findViewById(R.id.msg_noButton);
				noButton.setVisibility(View.GONE);
				Button button1 = (Button) dialogMsg1
						.findViewById(R.id.msg_OkButton);

				button1.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						String str_temp = input2.getText().toString().trim();
						// A blank or all-space name falls back to "My Team"; either way the result
						// goes into Vars.user_TeamName and onto the team-name button.
						if (str_temp.length() < 1)
						{
							Vars.user_TeamName = "My Team";
						}
						else
						{
							Vars.user_TeamName = str_temp;
						}
						_btn_teamName.setText(Vars.user_TeamName);
						dialogMsg1.dismiss();
					}
				});
				dialogMsg1.show();
			}
			else if (Vars.isTeamExists != 0)
			{
				// A saved team exists: show its balance and replacement count, reveal the
				// scoreboard button and reload its players from the server.
				_bal.setText("" + Vars.rbalance);
				_rcount.setText("" + Vars.rcount);
				_btn_scoreboard.setVisibility(View.VISIBLE);
				new performBackgroundTask3().execute();
			}
		}

		context = this;
		// This reminder dialog is built on every create, whatever the network state. save shows it
		// when the captain or any slot is missing. Its title is fixed to the team name known at
		// this moment.
		dialogMsg2 = new DialogMsg(context);
		dialogMsg2.setTitle(Vars.user_TeamName);
		dialogMsg2.setMessage("Select all 11 players and Captain.");
		final EditText input3 = (EditText) dialogMsg2
				.findViewById(R.id.editText1);

		final Button button3 = (Button) dialogMsg2
				.findViewById(R.id.msg_noButton);
		button3.setVisibility(View.GONE);
		input3.setVisibility(View.GONE);

		Button button1 = (Button) dialogMsg2.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");

		button1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialogMsg2.dismiss();
			}
		});

		// The side-menu and main views are looked up here; BtnSlide inside the main view toggles
		// the menu through ClickListener.
		menu = findViewById(R.id.menu);
		app = findViewById(R.id.app);
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		View openBtn = app.findViewById(R.id.BtnSlide);
		openBtn.setOnClickListener(new ClickListener());

		dialogProgress1.dismiss();
	}

	private void hide()
	{
		// The menu layout starts hidden and unclickable; display() reverses both when the menu is
		// toggled open.
		lly_menu.setVisibility(View.GONE);
		lly_menu.setClickable(false);
	}

	private void declaration()
	{

		try
		{
			// Binds all views and listeners. Everything inside the try is skipped from the first
			// exception onward, and the exception is discarded.
			_userName = (TextView) findViewById(R.id.menu_tv_username);
			_userName.setText("   " + Vars.user_name);
			list = new ArrayList<HashMap<String, String>>();
			lly_menu = (LinearLayout) findViewById(R.id.lly_menu);
			menuSeriesView = (TextView) findViewById(R.id.menu_tv_series);
			menuManageTeamView = (TextView) findViewById(R.id.menu_tv_manageteam);
			menuFixturesView = (TextView) findViewById(R.id.menu_tv_fixtures);
			menuLeaderboardView = (TextView) findViewById(R.id.menu_tv_leaderboard);
			menuStatesView = (TextView) findViewById(R.id.menu_tv_states);
			menuChangePassView = (TextView) findViewById(R.id.menu_tv_changepass);
			menuHelpView = (TextView) findViewById(R.id.menu_tv_help);
			menuAboutView = (TextView) findViewById(R.id.menu_tv_about);
			menuSignOutView = (TextView) findViewById(R.id.menu_tv_signout);

			menuSeriesView.setOnClickListener(this);
			menuFixturesView.setOnClickListener(this);
			menuLeaderboardView.setOnClickListener(this);
			menuStatesView.setOnClickListener(this);
			menuChangePassView.setOnClickListener(this);
			menuHelpView.setOnClickListener(this);
			menuAboutView.setOnClickListener(this);
			menuSignOutView.setOnClickListener(this);

			// One LayoutParams instance, sized from the icon width, is shared by all eleven slot
			// images, so they always get the same square size.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					width + 10, width + 10);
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
			// set ClickListener for All Players image
			if (Vars.active == 1)
			{
				_img_player[0].setOnClickListener(this);
				_img_player[1].setOnClickListener(this);
				_img_player[2].setOnClickListener(this);
				_img_player[3].setOnClickListener(this);
				_img_player[4].setOnClickListener(this);
				_img_player[5].setOnClickListener(this);
				_img_player[6].setOnClickListener(this);
				_img_player[7].setOnClickListener(this);
				_img_player[8].setOnClickListener(this);
				_img_player[9].setOnClickListener(this);
				_img_player[10].setOnClickListener(this);
			}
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

			_btn_teamName = (Button) findViewById(R.id.txt_teamName);
			_btn_teamName.setOnClickListener(this);

			_btn_saveTeam = (Button) findViewById(R.id.btn_saveTeam);
			_btn_saveTeam.setOnClickListener(this);

			_btn_scoreboard = (Button) findViewById(R.id.btn_scorboard);
			_btn_scoreboard.setOnClickListener(this);
			_btn_scoreboard.setVisibility(View.INVISIBLE);

			ll_contents = (LinearLayout) findViewById(R.id.ll_team_content);

			list_selectCaptainList = (ListView) findViewById(R.id.list_forCaptain);

			drawer = (SlidingDrawer) findViewById(R.id.slidingDrawer1);
			lly_drawer = (LinearLayout) findViewById(R.id.lly_drawer);
			_bal = (TextView) findViewById(R.id.team_tv_bal);
			_rcount = (TextView) findViewById(R.id.team_tv_rcount);
			_btn_handle = (Button) findViewById(R.id.handle);

			// Finished series: saving is disabled, balance and replacement count read zero, and
			// the drawer open/close listeners are never set.
			if (Vars.active == 0)
			{
				_btn_saveTeam.setEnabled(false);
				_rcount.setText("0/0");
				_bal.setText("0");
				_btn_scoreboard.setEnabled(true);
			}
			else
			{
				_bal.setText("" + Vars.rbalance);
				_rcount.setText("" + Vars.rcount);
				_btn_saveTeam.setEnabled(true);
				drawer.setOnDrawerOpenListener(this);
				drawer.setOnDrawerCloseListener(this);
			}

			lly_ads = (LinearLayout) findViewById(R.id.lly_ads);
			lly_ads.setVisibility(View.VISIBLE);
			bt_dle_ads = (Button) findViewById(R.id.bt_ads);
			bt_dle_ads.setVisibility(View.VISIBLE);
			// Closing the ad bar only hides it in this screen; it comes back on the next launch
			// unless Vars.removeAds is 1.
			bt_dle_ads.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					lly_ads.setVisibility(View.GONE);
					bt_dle_ads.setVisibility(View.GONE);
				}
			});

			bt_setcaptain = (Button) findViewById(R.id.slid);
			bt_setcaptain.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					// The drawer opens only when no slot holds "abc"; one empty slot is enough to
					// show the toast instead.
					for (int i = 0; i < Vars.selectedPlayer.length; i++)
					{
						if (Vars.selectedPlayer[i].equals("abc"))
						{
							allPlayersSelectedFlag = 0;
						}
					}
					if (allPlayersSelectedFlag != 0)
					{
						drawer.open();
					}
					else
					{
						Toast.makeText(getApplicationContext(),
								"Select all 11 players  to set Captain.",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		catch (Exception e)
		{
			e.getMessage();
		}

		// Bound outside the try, so the remove-ads entry is wired even if an earlier lookup
		// failed. Vars.removeAds of 1 hides the ad bar, its close button and this menu entry.
		_remove_ads = (TextView) findViewById(R.id.menu_tv_ads);
		_remove_ads.setOnClickListener(this);
		if (Vars.removeAds == 1)
		{
			lly_ads.setVisibility(View.GONE);
			bt_dle_ads.setVisibility(View.GONE);
			_remove_ads.setVisibility(View.GONE);
		}

	}

	/**
	 * To show all players image after creating /add players.
	 */
	private void showPlayers()
	{
		// Applies the player just picked in PlayersListActivity to slot clickedID and redraws the
		// team. For a saved team it replaces that slot's entry in Vars.TeamPlayers; for a new team
		// it redraws every filled slot and charges the new player's price. Both paths reread the
		// intent extras, so the result depends on the latest selectedPlayerID and clickedID.
		try
		{
			_btn_teamName.setText(Vars.user_TeamName);
			// Get selectedPlayer ID
			String str = checkpageID.getString("selectedPlayerID");
			clickedID = checkpageID.getInt("clickedID");
			// set selectedPlayer ID as per clicked ID
			Vars.selectedPlayer[clickedID] = str;
			// The picked player's position in its role list is stored per slot; the lookups below
			// use it to index bt_rows, a_rows, wk_rows or bw_rows.
			Vars.playerinListPositions[clickedID] = ""
					+ Vars.playerinListPosition;
			list = new ArrayList<HashMap<String, String>>();

			if (Vars.isTeamExists > 0)
			{
				String playername = "", photopath = "", playerID = "", playerBalance = "";
				// code for if create team with one/two players then add
				// other players
				if (clickedID < 4)
				{
					map = new HashMap<String, String>();
					playerID = ""
							+ Vars.bt_rows.get(
									Integer
											.parseInt(Vars.playerinListPositions[clickedID]))
									.getPlayerID();
					playername = Vars.bt_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerName();
					photopath = Vars.bt_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerPhotoPath();
					playerBalance = Vars.bt_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerBalance();
				}
				else if (clickedID > 6)
				{
					map = new HashMap<String, String>();
					playerID = ""
							+ Vars.bw_rows.get(
									Integer
											.parseInt(Vars.playerinListPositions[clickedID]))
									.getPlayerID();
					playername = Vars.bw_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerName();
					photopath = Vars.bw_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerPhotoPath();
					playerBalance = Vars.bw_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerBalance();
				}
				else if (clickedID == 6)
				{
					map = new HashMap<String, String>();
					playerID = ""
							+ Vars.wk_rows.get(
									Integer
											.parseInt(Vars.playerinListPositions[clickedID]))
									.getPlayerID();
					playername = Vars.wk_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerName();
					photopath = Vars.wk_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerPhotoPath();
					playerBalance = Vars.wk_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerBalance();
				}
				else if (clickedID > 3 && clickedID < 6)
				{
					map = new HashMap<String, String>();
					playerID = ""
							+ Vars.a_rows.get(
									Integer
											.parseInt(Vars.playerinListPositions[clickedID]))
									.getPlayerID();
					playername = Vars.a_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerName();
					photopath = Vars.a_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerPhotoPath();
					playerBalance = Vars.a_rows.get(
							Integer.parseInt(Vars.playerinListPositions[clickedID]))
							.getPlayerBalance();
				}
				// for All players HashMap.
				map = new HashMap<String, String>();
				map.put("playerID", playerID);
				map.put("playerName", playername);
				map.put("photoPath", photopath);
				map.put("playerBalance", playerBalance);
				if (Vars.captainID.equals(playerID) == true)
					map.put("isCaptain", "true");
				else
					map.put("isCaptain", "false");

				// set() needs Vars.TeamPlayers to already hold an entry at clickedID; if it does
				// not, the exception ends up in the outer catch and nothing is redrawn.
				Vars.TeamPlayers.set(clickedID, map);

				// Redraws every slot from Vars.TeamPlayers, then rebuilds the captain list from
				// the refreshed list.
				InitializeTeamPlayers();
				setCaptain();

				int check = 0;
				// reduce select player point when user create team with one or
				// two players then add other.
				if (Vars.isTeamExists > 0 && captainId == 0)
				{
					// Counts slots whose id is not in Vars.playerlist and subtracts them from the
					// stored allowance Vars.r_rcount. For example, 5 allowed with 2 new ids leaves
					// rcount 3.
					for (int j = 0; j < Vars.selectedPlayer.length; j++)
					{
						if (!(Arrays.asList(Vars.playerlist)
								.contains(Vars.selectedPlayer[j])))
							check++;
					}
					Vars.rcount = Vars.r_rcount;
					Vars.rcount -= check;
					_rcount.setText("" + Vars.rcount);

					// The outgoing player's price (prv_rbalance, set by getplyerinfo) is refunded
					// and the new one charged. Balance 10, outgoing 8.5 and incoming 9 gives 9.5.
					Vars.rbalance = Vars.rbalance + Vars.prv_rbalance
							- Float.parseFloat(playerBalance);
					_bal.setText("" + Vars.rbalance);
				}
			}
			else
			// if user create team first time, show players image and name.
			{
				// New team: every filled slot is redrawn, but only the slot that was just picked
				// (i == clickedID) changes the balance.
				for (int i = 0; i < Vars.selectedPlayer.length; i++)
				{
					if (!(Vars.selectedPlayer[i].equals("abc")))
					{
						String playername = "", photopath = "";
						_txt_player[i].setTextColor(Color.BLACK);
						String playerBalance;
						// remove balance of selected player from Available
						// balance textview according to player clicked and
						// according to selectedPlayer Array
						if (i < 4)
						{
							map = new HashMap<String, String>();
							playername = Vars.bt_rows
									.get(Integer
											.parseInt(Vars.playerinListPositions[i]))
									.getPlayerName();
							photopath = Vars.bt_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerPhotoPath();
							playerBalance = Vars.bt_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerBalance();
							if (i == clickedID)
							{
								if (captainId == 0)
								{
									// prv_rbalance is 0 when the tapped slot was empty
									// (getplyerinfo found no player), so only the new price is
									// deducted. Otherwise the old player's price comes back first:
									// 100 − … with old 8 and new 9 lowers the balance by 1.
									if (Vars.prv_rbalance <= 0)
										Vars.rbalance -= Float
												.parseFloat(playerBalance);
									else
										Vars.rbalance = Vars.rbalance
												+ Vars.prv_rbalance
												- Float.parseFloat(playerBalance);
									_bal.setText("" + Vars.rbalance);
								}
							}
						}
						else if (i > 6)
						{
							map = new HashMap<String, String>();
							playername = Vars.bw_rows
									.get(Integer
											.parseInt(Vars.playerinListPositions[i]))
									.getPlayerName();
							photopath = Vars.bw_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerPhotoPath();
							playerBalance = Vars.bw_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerBalance();
							if (i == clickedID)
							{
								if (captainId == 0)
								{
									if (Vars.prv_rbalance <= 0)
										Vars.rbalance -= Float
												.parseFloat(playerBalance);
									else
										Vars.rbalance = Vars.rbalance
												+ Vars.prv_rbalance
												- Float.parseFloat(playerBalance);
									_bal.setText("" + Vars.rbalance);
								}
							}
						}
						else if (i == 6)
						{
							map = new HashMap<String, String>();
							playername = Vars.wk_rows
									.get(Integer
											.parseInt(Vars.playerinListPositions[i]))
									.getPlayerName();
							photopath = Vars.wk_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerPhotoPath();
							playerBalance = Vars.wk_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerBalance();
							if (i == clickedID)
							{
								if (captainId == 0)
								{
									if (Vars.prv_rbalance <= 0)
										Vars.rbalance -= Float
												.parseFloat(playerBalance);
									else
										Vars.rbalance = Vars.rbalance
												+ Vars.prv_rbalance
												- Float.parseFloat(playerBalance);
									_bal.setText("" + Vars.rbalance);
								}
							}
						}

						else if (i > 3 && i < 6)
						{
							map = new HashMap<String, String>();
							playername = Vars.a_rows
									.get(Integer
											.parseInt(Vars.playerinListPositions[i]))
									.getPlayerName();
							photopath = Vars.a_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerPhotoPath();
							playerBalance = Vars.a_rows.get(
									Integer.parseInt(Vars.playerinListPositions[i]))
									.getPlayerBalance();
							if (i == clickedID)
							{
								if (captainId == 0)
								{
									// Same charge rule as the other role branches: a plain
									// deduction for an empty slot, refund-then-charge for a
									// replacement.
									if (Vars.prv_rbalance <= 0)
									{
										Vars.rbalance -= Float
												.parseFloat(playerBalance);

									}
									else
									{
										Vars.rbalance = Vars.rbalance
												+ Vars.prv_rbalance
												- Float.parseFloat(playerBalance);
									}
									_bal.setText("" + Vars.rbalance);
								}
							}
						}

						String name = "";
						String[] name1;

						// Names longer than 8 characters are shortened for the label. One word is
						// kept whole. Two short words whose lengths add up to under 8 are kept
						// together ("Al Bo Cee" becomes "Al Bo"). Otherwise the shorter of the
						// first two words is kept ("Jo Smithson" becomes "Jo").
						if (playername.length() > 8)
						{
							name1 = playername.split(" ");
							if (name1.length < 2)
							{
								// single-word name: nothing to shorten
								name = playername;
							}
							else if ((name1[0].length() + name1[1].length()) < 8)
							{
								name = name1[0].toString() + " "
										+ name1[1].toString();

							}
							else if (name1[0].length() > name1[1].length())
							{
								name = name1[1].toString();
							}
							else
							{
								name = name1[0].toString();
							}

						}
						else
						{
							name = playername;
						}

						// The captain list row keeps the full name and the player id; only the
						// slot label uses the shortened form.
						map.put("id", Vars.selectedPlayer[i]);
						map.put("name", playername);
						list.add(map);
						// The captain's slot label turns red; every other filled slot was set to
						// black above.
						if (Vars.selectedPlayer[i].equals(Vars.captainID))
						{
							_txt_player[i].setTextColor(Color.RED);
						}

						_txt_player[i].setText(name);
						// Each slot has its own url field and download task, so the eleven photos
						// load in parallel without sharing a field.
						switch (i)
						{
							case 0:
							{
								playerNo1 = 1;
								url1 = photopath;
								new playerPhoto1().execute();
							}
								break;
							case 1:
							{
								playerNo2 = 2;
								url2 = photopath;
								new playerPhoto2().execute();
							}
								break;
							case 2:
							{
								playerNo3 = 3;
								url3 = photopath;
								new playerPhoto3().execute();
							}
								break;
							case 3:
							{
								playerNo4 = 4;
								url4 = photopath;
								new playerPhoto4().execute();
							}
								break;

							case 4:
							{
								playerNo5 = 5;
								url5 = photopath;
								new playerPhoto5().execute();
							}
								break;

							case 5:
							{
								playerNo6 = 6;
								url6 = photopath;
								new playerPhoto6().execute();
							}
								break;

							case 6:
							{
								playerNo7 = 7;
								url7 = photopath;
								new playerPhoto7().execute();
							}
								break;

							case 7:
							{
								playerNo8 = 8;
								url8 = photopath;
								new playerPhoto8().execute();
							}
								break;

							case 8:
							{
								playerNo9 = 9;
								url9 = photopath;
								new playerPhoto9().execute();
							}
								break;

							case 9:
							{
								playerNo10 = 10;
								url10 = photopath;
								new playerPhoto10().execute();
							}
								break;

							case 10:
							{
								playerNo11 = 11;
								url11 = photopath;
								new playerPhoto11().execute();
							}
								break;

						}

					}
				}

			}

		}
		catch (Exception e0)
		{
			e0.getMessage();
		}
	}

	public boolean isOnline()
	{
		// Reports true only when an active network exists and is connected; a missing network info
		// counts as offline.
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected())
		{

			return true;
		}
		return false;
	}

	public void createAlert()
	{
		context = this;
		// A one-button alert: the text field and No button in the shared message layout are
		// hidden, and Ok just dismisses it.
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		final EditText input3 = (EditText) dialogMsg
				.findViewById(R.id.editText1);

		final Button button3 = (Button) dialogMsg
				.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);

		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");

		button1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	private void changePlayer(int playercallid)
	{
		// Maps the slot to its role code (BT, A, WK, BW), records it in Vars.selectedPlayerType
		// and opens PlayersListActivity with seriesID, flag 0, playerType and clickedID. A slot
		// holding the captain is refused with a toast. Indices outside 0–10 match no case and do
		// nothing.
		switch (playercallid)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			{
				intent = new Intent(this, PlayersListActivity.class);
				bundle = new Bundle();
				bundle.putInt("seriesID", Vars.seriesID);
				bundle.putInt("flag", 0);
				bundle.putString("playerType", "BT");
				Vars.selectedPlayerType = "BT";
				bundle.putInt("clickedID", playercallid);
				intent.putExtras(bundle);
				// checkIsCaptain returns 1 for a non-captain slot, which is the only value that
				// lets the list open.
				temp_id = checkIsCaptain(playercallid);
				if (temp_id == 1)
				{
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
				else
					Toast.makeText(getApplicationContext(),
							"Selected player is Captain please choose another.",
							Toast.LENGTH_SHORT).show();
			}
				break;

			case 4:
			case 5:
			{
				intent = new Intent(this, PlayersListActivity.class);
				bundle = new Bundle();
				bundle.putInt("seriesID", Vars.seriesID);
				bundle.putInt("flag", 0);
				bundle.putString("playerType", "A");
				Vars.selectedPlayerType = "A";
				bundle.putInt("clickedID", playercallid);
				intent.putExtras(bundle);
				temp_id = checkIsCaptain(playercallid);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (temp_id == 1)
				{
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
				else
					Toast.makeText(getApplicationContext(),
							"Selected player is Captain please choose another.",
							Toast.LENGTH_SHORT).show();
			}
				break;
			case 6:
			{
				intent = new Intent(this, PlayersListActivity.class);
				bundle = new Bundle();
				bundle.putInt("seriesID", Vars.seriesID);
				bundle.putInt("flag", 0);
				bundle.putString("playerType", "WK");
				Vars.selectedPlayerType = "WK";
				// The wicket-keeper case passes the constant 6, which always equals playercallid
				// here.
				bundle.putInt("clickedID", 6);
				intent.putExtras(bundle);
				temp_id = checkIsCaptain(6);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (temp_id == 1)
				{
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
				else
					Toast.makeText(getApplicationContext(),
							"Selected player is Captain please choose another.",
							Toast.LENGTH_SHORT).show();
			}
				break;

			case 7:
			case 8:
			case 9:
			case 10:
			{
				intent = new Intent(this, PlayersListActivity.class);
				bundle = new Bundle();
				bundle.putInt("seriesID", Vars.seriesID);
				bundle.putInt("flag", 0);
				bundle.putString("playerType", "BW");
				Vars.selectedPlayerType = "BW";
				bundle.putInt("clickedID", playercallid);
				intent.putExtras(bundle);
				temp_id = checkIsCaptain(playercallid);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (temp_id == 1)
				{
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
				else
					Toast.makeText(getApplicationContext(),
							"Selected player is Captain please choose another.",
							Toast.LENGTH_SHORT).show();
			}
				break;
		}
	}

	public void changeplayerImg(int posID)
	{
		try
		{
			// Builds the player dialog for slot posID; the parameter shadows the posID field. An
			// empty slot skips the dialog and goes straight to changePlayer. A filled slot shows
			// the player's details, with a Trade button whose rules depend on whether a saved team
			// exists.
			go = 0;
			context = ManageTeamActivity.this;
			dialogPlayer = new DialogPlayer(context);

			LinearLayout lly_overall = (LinearLayout) dialogPlayer
					.findViewById(R.id.lly_overall);
			LinearLayout lly_current = (LinearLayout) dialogPlayer
					.findViewById(R.id.lly_current);

			Button bt_current = (Button) dialogPlayer
					.findViewById(R.id.pl_bt_recent);
			Button bt_overall = (Button) dialogPlayer
					.findViewById(R.id.pl_bt_overall);

			final TextView pl_tv_name = (TextView) dialogPlayer
					.findViewById(R.id.ply_tv_name);
			TextView plo_tv_match = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_match);
			TextView plo_tv_inns = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_inns);
			TextView plo_tv_runs = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_runs);
			TextView plo_tv_hs = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_hs);
			TextView plo_tv_btavg = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_btavg);
			TextView plo_tv_sr = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_sr);
			TextView plo_tv_100s = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_100s);

			TextView plo_tv_50s = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_50s);
			TextView plo_tv_ct = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_ct);
			TextView plo_tv_st = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_st);
			TextView plo_tv_wkts = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_wkts);
			TextView plo_tv_bwavg = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_bwavg);
			TextView plo_tv_econ = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_econ);
			TextView plo_tv_mom = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_mom);
			TextView plo_tv_bbf = (TextView) dialogPlayer
					.findViewById(R.id.plo_tv_bbf);

			TextView ply_tv_identity = (TextView) dialogPlayer
					.findViewById(R.id.ply_tv_identity);
			TextView ply_tv_country = (TextView) dialogPlayer
					.findViewById(R.id.ply_tv_country);
			TextView ply_tv_price = (TextView) dialogPlayer
					.findViewById(R.id.ply_tv_price);
			play_img_player = (ImageView) dialogPlayer
					.findViewById(R.id.ply_img_playimg);

			TextView plc_tv_mat = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_mat);
			TextView plc_tv_btpt = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_btpt);
			TextView plc_tv_bwpt = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_bwpt);
			TextView plc_tv_bonous = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_bonous);
			TextView plc_tv_total = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_total);
			TextView plc_tv_runs = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_runs);
			TextView plc_tv_100s = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_100s);

			TextView plc_tv_50s = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_50s);
			TextView plc_tv_ct = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_ct);
			TextView plc_tv_st = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_st);
			TextView plc_tv_wkts = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_wkts);
			TextView plc_tv_runout = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_runout);
			TextView plc_tv_duck = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_duck);
			TextView plc_tv_mom = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_mom);
			TextView plc_tv_notout = (TextView) dialogPlayer
					.findViewById(R.id.plc_tv_notout);

			// The two tab buttons swap which stats panel is visible, overall or current series.
			bt_current.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					lly_overall.setVisibility(View.GONE);
					lly_current.setVisibility(View.VISIBLE);
				}
			});
			bt_overall.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					lly_overall.setVisibility(View.VISIBLE);
					lly_current.setVisibility(View.GONE);
				}
			});

			final Button cancel = (Button) dialogPlayer
					.findViewById(R.id.msg_closeButton);
			final Button Trade = (Button) dialogPlayer
					.findViewById(R.id.msg_TradeButton);
			// Trading is removed for a finished series, leaving the dialog read-only.
			if (Vars.active == 0)
			{
				Trade.setVisibility(View.GONE);
			}
			cancel.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					go = 0;
					dialogPlayer.dismiss();
				}
			});

			// An empty slot needs no details: go is reset and the player list opens at once.
			if (Vars.selectedPlayer[posID].equals("abc"))
			{
				go = 0;
				changePlayer(posID);
			}
			else if (Vars.isTeamExists > 0 && !Vars.selectedPlayer[posID].equals("abc"))
			{

				try
				{
					// The identity, name, photopath and price come from getplyerinfo, which
					// performBackgroundTask1 runs just before this method.
					ply_tv_identity.setText(identity);
					ply_tv_price.setText("" + Vars.prv_rbalance);
					pl_tv_name.setText("" + playername);
					url = photopath;
					// The dialog is shown from playerphoto.onPostExecute, so it appears only after
					// the photo download finishes or fails.
					new playerphoto().execute();
					play_img_player.setMinimumHeight(width + 40);
					play_img_player.setMinimumWidth(width + 40);
					// The overall stats are read from the first map in Vars.overallStat by exact
					// key. Any missing key or empty list throws, and the rest of this block is
					// skipped.
					ply_tv_country.setText(""
							+ Vars.overallStat.get(0).get("TeamName")
									.toString());
					plo_tv_match.setText(""
							+ Vars.overallStat.get(0).get("TotalMatches")
									.toString());
					plo_tv_inns.setText(""
							+ Vars.overallStat.get(0).get("BattingInnings")
									.toString());
					plo_tv_runs.setText(""
							+ Vars.overallStat.get(0).get("Runs").toString());
					plo_tv_hs.setText(""
							+ Vars.overallStat.get(0).get("HighestScore")
									.toString());
					plo_tv_btavg.setText(""
							+ Vars.overallStat.get(0).get("BattingAvg")
									.toString());
					plo_tv_sr.setText(""
							+ Vars.overallStat.get(0).get("SR").toString());
					plo_tv_100s.setText(""
							+ Vars.overallStat.get(0).get("Hundred")
									.toString());

					plo_tv_50s.setText(""
							+ Vars.overallStat.get(0).get("Fifty")
									.toString());
					plo_tv_ct.setText(""
							+ Vars.overallStat.get(0).get("Catches")
									.toString());
					plo_tv_st.setText(""
							+ Vars.overallStat.get(0).get("Stumping")
									.toString());
					plo_tv_wkts.setText(""
							+ Vars.overallStat.get(0).get("Wickets")
									.toString());

					plo_tv_bwavg.setText(""
							+ Vars.overallStat.get(0).get("BowlingAvg")
									.toString());
					plo_tv_econ.setText(""
							+ Vars.overallStat.get(0).get("ER").toString());
					plo_tv_mom.setText(""
							+ Vars.overallStat.get(0).get("NoMOM")
									.toString());

					plo_tv_bbf.setText(""
							+ Vars.overallStat.get(0).get("BestBowlingFig")
									.toString());

				}
				catch (Exception e1)
				{
					e1.getMessage();
				}
				// The current-series stats sit in a separate try, so missing current stats do not
				// blank the overall ones. Keys such as "BowlingPoints " are looked up exactly as
				// written, trailing spaces included.
				try
				{
					plc_tv_mat.setText(""
							+ Vars.currentStat.get(0).get("mtachcount")
									.toString());
					plc_tv_btpt.setText(""
							+ Vars.currentStat.get(0).get("BatingPoints")
									.toString());
					plc_tv_bwpt.setText(""
							+ Vars.currentStat.get(0).get("BowlingPoints ")
									.toString());
					plc_tv_bonous.setText(""
							+ Vars.currentStat.get(0).get("BonousPoints ")
									.toString());
					plc_tv_total.setText(""
							+ Vars.currentStat.get(0).get("TotalScore")
									.toString());
					plc_tv_runs.setText(""
							+ Vars.currentStat.get(0).get("runs")
									.toString());
					plc_tv_100s.setText(""
							+ Vars.currentStat.get(0).get("hundreds")
									.toString());

					plc_tv_50s.setText(""
							+ Vars.currentStat.get(0).get("fifty")
									.toString());
					plc_tv_ct.setText(""
							+ Vars.currentStat.get(0).get("Catches")
									.toString());
					plc_tv_st.setText(""
							+ Vars.currentStat.get(0).get("Stumping")
									.toString());
					plc_tv_wkts.setText(""
							+ Vars.currentStat.get(0).get("wickets")
									.toString());

					plc_tv_runout.setText(""
							+ Vars.currentStat.get(0).get("runout")
									.toString());
					plc_tv_duck.setText(""
							+ Vars.currentStat.get(0).get("duck")
									.toString());
					plc_tv_mom.setText(""
							+ Vars.currentStat.get(0).get("isMOM")
									.toString());
					plc_tv_notout.setText(""
							+ Vars.currentStat.get(0).get("isNotOut ")
									.toString());
				}
				catch (Exception e1)
				{
					e1.getMessage();
				}

				Trade.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// For a saved team, the captain can never be traded, and any other change
						// needs at least one replacement left (Vars.rcount above 0). The dialog
						// closes in every case.
						if (Integer.parseInt(Vars.captainID) == statID)
						{
							go = 0;
							Toast.makeText(getApplicationContext(),
									"Sorry ,You can not replace captain",
									Toast.LENGTH_LONG).show();
						}
						else if (Vars.selectedPlayer[posID].equals("abc") || Vars.rcount > 0)
							changePlayer(posID);
						else
						{
							go = 0;
							Toast.makeText(getApplicationContext(),
									"You do not have enough replacements  pending to make this change.",
									Toast.LENGTH_LONG).show();
						}
						dialogPlayer.dismiss();
					}
				});
				go = 0;
			}
			else if (Vars.isTeamExists == 0)
			{

				try
				{
					// Same details as the saved-team branch; only the Trade rule below differs.
					ply_tv_identity.setText(identity);
					ply_tv_price.setText("" + Vars.prv_rbalance);
					pl_tv_name.setText("" + playername);
					url = photopath;
					new playerphoto().execute();
					play_img_player.setMinimumHeight(width + 40);
					play_img_player.setMinimumWidth(width + 40);
					ply_tv_country.setText(""
							+ Vars.overallStat.get(0).get("TeamName")
									.toString());
					plo_tv_match.setText(""
							+ Vars.overallStat.get(0).get("TotalMatches")
									.toString());
					plo_tv_inns.setText(""
							+ Vars.overallStat.get(0).get("BattingInnings")
									.toString());
					plo_tv_runs.setText(""
							+ Vars.overallStat.get(0).get("Runs").toString());
					plo_tv_hs.setText(""
							+ Vars.overallStat.get(0).get("HighestScore")
									.toString());
					plo_tv_btavg.setText(""
							+ Vars.overallStat.get(0).get("BattingAvg")
									.toString());
					plo_tv_sr.setText(""
							+ Vars.overallStat.get(0).get("SR").toString());
					plo_tv_100s.setText(""
							+ Vars.overallStat.get(0).get("Hundred")
									.toString());

					plo_tv_50s.setText(""
							+ Vars.overallStat.get(0).get("Fifty")
									.toString());
					plo_tv_ct.setText(""
							+ Vars.overallStat.get(0).get("Catches")
									.toString());
					plo_tv_st.setText(""
							+ Vars.overallStat.get(0).get("Stumping")
									.toString());
					plo_tv_wkts.setText(""
							+ Vars.overallStat.get(0).get("Wickets")
									.toString());

					plo_tv_bwavg.setText(""
							+ Vars.overallStat.get(0).get("BowlingAvg")
									.toString());
					plo_tv_econ.setText(""
							+ Vars.overallStat.get(0).get("ER").toString());
					plo_tv_mom.setText(""
							+ Vars.overallStat.get(0).get("NoMOM")
									.toString());

					plo_tv_bbf.setText(""
							+ Vars.overallStat.get(0).get("BestBowlingFig")
									.toString());

				}
				catch (Exception e1)
				{
					e1.getMessage();
				}
				try
				{
					plc_tv_mat.setText(""
							+ Vars.currentStat.get(0).get("mtachcount")
									.toString());
					plc_tv_btpt.setText(""
							+ Vars.currentStat.get(0).get("BatingPoints")
									.toString());
					plc_tv_bwpt.setText(""
							+ Vars.currentStat.get(0).get("BowlingPoints ")
									.toString());
					plc_tv_bonous.setText(""
							+ Vars.currentStat.get(0).get("BonousPoints ")
									.toString());
					plc_tv_total.setText(""
							+ Vars.currentStat.get(0).get("TotalScore")
									.toString());
					plc_tv_runs.setText(""
							+ Vars.currentStat.get(0).get("runs")
									.toString());
					plc_tv_100s.setText(""
							+ Vars.currentStat.get(0).get("hundreds")
									.toString());

					plc_tv_50s.setText(""
							+ Vars.currentStat.get(0).get("fifty")
									.toString());
					plc_tv_ct.setText(""
							+ Vars.currentStat.get(0).get("Catches")
									.toString());
					plc_tv_st.setText(""
							+ Vars.currentStat.get(0).get("Stumping")
									.toString());
					plc_tv_wkts.setText(""
							+ Vars.currentStat.get(0).get("wickets")
									.toString());

					plc_tv_runout.setText(""
							+ Vars.currentStat.get(0).get("runout")
									.toString());
					plc_tv_duck.setText(""
							+ Vars.currentStat.get(0).get("duck")
									.toString());
					plc_tv_mom.setText(""
							+ Vars.currentStat.get(0).get("isMOM")
									.toString());
					plc_tv_notout.setText(""
							+ Vars.currentStat.get(0).get("isNotOut ")
									.toString());
				}
				catch (Exception e1)
				{
					e1.getMessage();
				}

				// Before a team is saved there is no replacement limit, so Trade always goes to
				// changePlayer.
				Trade.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						changePlayer(posID);
						dialogPlayer.dismiss();
					}
				});
				go = 0;
			}
		}
		catch (Exception e1)
		{
		}
	}

	private void getplyerinfo(int posID)
	{
		// Looks up the player in slot posID within that slot's role list by id. It sets statID,
		// prv_rbalance, photopath, playername and identity. If nothing matches (for example an
		// "abc" slot), all text fields stay empty, prv_rbalance stays 0 and statID keeps its
		// earlier value. It runs on the background thread of performBackgroundTask1.
		Vars.prv_rbalance = 0;

		identity = "";
		country = "";
		photopath = "";
		playername = "";

		if (posID < 4)
		{

			for (int z = 0; z < Vars.bt_rows.size(); z++)
			{
				// A linear search comparing the slot's id string with each row's id; the first
				// match wins and ends the loop.
				if (Vars.selectedPlayer[posID].equals("" + Vars.bt_rows.get(z).getPlayerID()))
				{
					statID = Integer.parseInt(Vars.selectedPlayer[posID].toString());
					Vars.prv_rbalance = Float.parseFloat(Vars.bt_rows.get(z).getPlayerBalance());
					photopath = Vars.bt_rows.get(z).getPlayerPhotoPath();
					playername = Vars.bt_rows.get(z).getPlayerName();
					identity = "Batsman";
					break;
				}
			}
		}
		else if (posID > 6)
		{

			for (int z = 0; z < Vars.bw_rows.size(); z++)
			{
				if (Vars.selectedPlayer[posID].equals("" + Vars.bw_rows.get(z).getPlayerID()))
				{
					statID = Integer.parseInt(Vars.selectedPlayer[posID].toString());
					identity = "Bowler";
					Vars.prv_rbalance = Float.parseFloat(Vars.bw_rows.get(z).getPlayerBalance());
					photopath = Vars.bw_rows.get(z).getPlayerPhotoPath();
					playername = Vars.bw_rows.get(z).getPlayerName();
					break;
				}
			}
		}
		else if (posID == 6)
		{

			for (int z = 0; z < Vars.wk_rows.size(); z++)
			{
				if (Vars.selectedPlayer[posID].equals("" + Vars.wk_rows.get(z).getPlayerID()))
				{
					identity = "W-Keeper";
					statID = Integer.parseInt(Vars.selectedPlayer[posID].toString());
					Vars.prv_rbalance = Float.parseFloat(Vars.wk_rows.get(z).getPlayerBalance());
					photopath = Vars.wk_rows.get(z).getPlayerPhotoPath();
					playername = Vars.wk_rows.get(z).getPlayerName();
					break;
				}
			}
		}
		else if (posID > 3 && posID < 6)
		{

			for (int z = 0; z < Vars.a_rows.size(); z++)
			{
				if (Vars.selectedPlayer[posID].equals("" + Vars.a_rows.get(z).getPlayerID()))
				{
					identity = "All-rounder";
					statID = Integer.parseInt(Vars.selectedPlayer[posID].toString());
					Vars.prv_rbalance = Float.parseFloat(Vars.a_rows.get(z).getPlayerBalance());
					photopath = Vars.a_rows.get(z).getPlayerPhotoPath();
					playername = Vars.a_rows.get(z).getPlayerName();
					break;
				}
			}
		}

	}

	@Override
	protected void onPause()
	{
		Log.i(TAG, "onPause())");

		super.onPause();
	}

	@Override
	public void onClick(View v)
	{

		// Every click clears temp_id and captainId, so the no-charge state set by the captain list
		// lasts only until the next tap.
		temp_id = 0;
		captainId = 0;
		// all Players ClickListener.
		switch (v.getId())
		{

			case R.id.img_player1:
			{
				posID = 0;
				// The go guard lets only one details task run at a time, so double taps do not
				// open two dialogs.
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player2:
			{
				posID = 1;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player3:
			{
				posID = 2;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player4:
			{
				posID = 3;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player5:
			{
				posID = 4;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player6:
			{
				posID = 5;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player7:
			{
				posID = 6;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player8:
			{
				posID = 7;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player9:
			{
				posID = 8;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player10:
			{
				posID = 9;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;
			case R.id.Img_player11:
			{
				posID = 10;
				if (go == 0)
				{
					go++;
					new performBackgroundTask1().execute();
				}
			}
				break;

			// Menu entries store a callId and start performBackgroundTask, which shows a progress
			// dialog and then navigates in onPostExecute.
			case R.id.menu_tv_series:
			{
				callId = 1;
				new performBackgroundTask().execute();

			}
				break;
			case R.id.menu_tv_manageteam:
			{
				callId = 2;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_fixtures:
			{
				callId = 3;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_leaderboard:
			{
				callId = 4;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_states:
			{
				callId = 5;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_ads:
			{
				// Remove-ads leaves this screen for StartUpActivity and finishes this one.
				Intent intent = new Intent(this, StartUpActivity.class);
				finish();
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(0, 0);

			}
				break;

			case R.id.menu_tv_changepass:
			{
				callId = 6;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_help:
			{
				callId = 7;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_about:
			{
				callId = 8;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.menu_tv_signout:
			{
				logout();
			}
				break;
			case R.id.btn_scorboard:
			{
				callId = 0;
				new performBackgroundTask().execute();
			}
				break;
			case R.id.btn_saveTeam:
			{
				try
				{
					// Saving goes through performBackgroundTask6, which shows a progress dialog
					// and then calls save() on the UI thread.
					new performBackgroundTask6().execute();
				}
				catch (Exception e)
				{
					e.getMessage();
				}
			}
				break;
		}
	}

	public void checkTeamAvailable()
	{
		try
		{
			// Runs on a background thread (it is called from doInBackground). A team id above 0
			// loads the team's info, and the label updates are posted to the UI thread with
			// runOnUiThread.
			Vars.isTeamExists = WebMethods.Ws_TeamExists("" + Vars.userid, ""
					+ Vars.seriesID);

			if (Vars.isTeamExists > 0)
			{
				WebMethods.getUserTeamInfo(Vars.isTeamExists);
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						_bal.setText("" + Vars.rbalance);
						_rcount.setText("" + Vars.rcount);
						_btn_scoreboard.setVisibility(View.VISIBLE);
					}
				});
			}
		}
		catch (Exception e)
		{
			e.getMessage();
		}
	}

	/**
	 * Player ids joined with a trailing comma by save, for example "11,22,…,99,";
	 * performBackgroundTask5 strips the last comma before sending.
	 */
	String teamPlayers = "";
	/**
	 * Result of Ws_CreateTeam as read by teamcreated: above 1 created, -1 updated, -2 series
	 * finished, anything else an error.
	 */
	int createTeamResult = 0;

	// for click on save team button
	private void save()
	{
		// Requires a chosen captain (a non-empty Vars.captainID) and no "abc" slot. Otherwise it
		// shows the reminder dialog and sends nothing.
		for (int i = 0; i < Vars.selectedPlayer.length; i++)
		{
			if (Vars.selectedPlayer[i].equals("abc"))
			{
				allPlayersSelectedFlag = 0;
			}
		}
		teamPlayers = "";
		if (Vars.captainID.equals("") || allPlayersSelectedFlag == 0)
		{
			dialogMsg2.show();
		}
		else

		{

			// The ids are joined in slot order, so the server gets slot 0 first and slot 10 last.
			for (int j = 0; j < Vars.selectedPlayer.length; j++)
			{
				teamPlayers = teamPlayers + Vars.selectedPlayer[j] + ",";
			}
			new performBackgroundTask5().execute();
		}
	}

	public void setCaptain()
	{
		try
		{
			// Rebuilds the drawer list from the current list field, showing each row's "name";
			// each call replaces the adapter and click listener.
			SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(),
					list, R.layout.setcaptain, new String[]{"name"},
					new int[]{R.id.txt_playersforCaptain});
			list_selectCaptainList.setAdapter(adapter);
			list_selectCaptainList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> adapter, View v, int position,
						long id)
				{
					context = ManageTeamActivity.this;
					dialogProgress3 = new DialogProgress(context);
					dialogProgress3.setTitle(" Please wait...");
					dialogProgress3.setMessage("Loading ! ");
					dialogProgress3.setCanceledOnTouchOutside(false);
					dialogProgress3.show();

					// A captain can be chosen only in an active series with all 11 slots filled;
					// otherwise the matching toast explains why.
					for (int i = 0; i < Vars.selectedPlayer.length; i++)
					{
						if (Vars.selectedPlayer[i].equals("abc") == true)
						{
							allPlayersSelectedFlag = 0;
						}
					}
					if (allPlayersSelectedFlag != 0 && Vars.active == 1)
					{
						temp_pos = position;
						captainId = 1;
						// The tapped row's "id" becomes the captain, and captainId = 1 keeps the
						// redraw below from charging the balance again.
						Vars.captainID = list.get(position).get("id").toString();
						for (int i = 0; i < 11; i++)
						{
							_txt_player[i].setTextColor(Color.BLACK);
						}
						// Without a saved team, showPlayers redraws every slot and colours the
						// captain. With one, only the label at the list position is coloured,
						// which matches the slot because list follows slot order and all slots are
						// filled.
						if (Vars.isTeamExists == 0)
						{
							showPlayers();
						}
						else
						{
							_txt_player[temp_pos].setTextColor(Color.RED);
						}
						drawer.close();
					}
					else
					// Select all 11 players for select captain
					if (Vars.active == 0)
					{
						Toast.makeText(getApplicationContext(),
								"Sorry ,Series is finished .", Toast.LENGTH_LONG).show();

					}
					else if (allPlayersSelectedFlag == 0)
					{
						Toast.makeText(
								getApplicationContext(),
								"Kindly select your full team before selecting captain.",
								Toast.LENGTH_LONG).show();

					}
					dialogProgress3.dismiss();

				}
			});
		}
		catch (Exception e1)
		{
			e1.getMessage();
		}
	}

	@Override
	public void onDrawerOpened()
	{

		// Finished series: the drawer is hidden and disabled, and the team content stays visible.
		if (Vars.active == 0)
		{
			drawer.setOnDrawerCloseListener(this);
			drawer.setVisibility(View.GONE);
			ll_contents.setVisibility(View.VISIBLE);
			drawer.setEnabled(false);
		}
		else
		// Open Drawer for select
		{
			// The team content is hidden while the captain list is open and comes back in
			// onDrawerClosed.
			ll_contents.setVisibility(View.GONE);

			drawer.setFocusable(true);

		}
	}

	@Override
	public void onDrawerClosed()
	{
		ll_contents.setVisibility(View.VISIBLE);
	}

	private void InitializeTeamPlayers()
	{
		try
		{

			// Redraws every filled slot from Vars.TeamPlayers (playerName and photoPath) and
			// rebuilds list for the captain drawer. Labels use a shorter rule than showPlayers:
			// split on a space, else on a hyphen, and keep the shorter of the first two parts, so
			// "Lee-Carrington" shows as "Lee".
			list = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < Vars.selectedPlayer.length; i++)
			{
				if (Vars.selectedPlayer[i].equals("abc") == false)
				{
					_txt_player[i].setTextColor(Color.BLACK);
					String playername, photopath, name;
					map = new HashMap<String, String>();
					playername = Vars.TeamPlayers.get(i).get("playerName");
					photopath = Vars.TeamPlayers.get(i).get("photoPath");
					try
					{
						if (playername.length() > 8)
						{
							String[] name1 = playername.split(" ");
							String[] name2 = playername.split("-");
							if (name1.length > 1)
							{
								if (name1[0].length() > name1[1].length())
								{
									name = name1[1].toString();
								}
								else
								{
									name = name1[0].toString();
								}
							}
							else if (name2.length > 1)
							{
								if (name2[0].length() > name2[1].length())
								{
									name = name2[1].toString();
								}
								else
								{
									name = name2[0].toString();
								}
							}
							else
							{
								name = playername;
							}
						}
						else
						{
							name = playername;
						}

					}
					catch (Exception e)
					{
						name = playername;
					}

					// An empty short name falls back to the full name on the label.
					if (name.equals("") || name.equals(null))
					{
						_txt_player[i].setText(playername);
					}
					else
					{
						_txt_player[i].setText(name);
					}
					map.put("id", Vars.selectedPlayer[i]);
					map.put("name", playername);
					list.add(map);

					if (Vars.selectedPlayer[i].equals(Vars.captainID))
					{
						_txt_player[i].setTextColor(Color.RED);
					}

					// A slot with a photo path starts its own download task; a slot without one
					// gets the bundled player image.
					if (!(photopath.equals("") || photopath.equals(null)))
					{
						switch (i)
						{

							case 0:
							{
								playerNo1 = 1;
								url1 = photopath;
								new playerPhoto1().execute();
							}
								break;
							case 1:
							{
								playerNo2 = 2;
								url2 = photopath;
								new playerPhoto2().execute();
							}
								break;
							case 2:
							{
								playerNo3 = 3;
								url3 = photopath;
								new playerPhoto3().execute();
							}
								break;
							case 3:
							{
								playerNo4 = 4;
								url4 = photopath;
								new playerPhoto4().execute();
							}
								break;

							case 4:
							{
								playerNo5 = 5;
								url5 = photopath;
								new playerPhoto5().execute();
							}
								break;

							case 5:
							{
								playerNo6 = 6;
								url6 = photopath;
								new playerPhoto6().execute();
							}
								break;

							case 6:
							{
								playerNo7 = 7;
								url7 = photopath;
								new playerPhoto7().execute();
							}
								break;

							case 7:
							{
								playerNo8 = 8;
								url8 = photopath;
								new playerPhoto8().execute();
							}
								break;

							case 8:
							{
								playerNo9 = 9;
								url9 = photopath;
								new playerPhoto9().execute();
							}
								break;

							case 9:
							{
								playerNo10 = 10;
								url10 = photopath;
								new playerPhoto10().execute();
							}
								break;

							case 10:
							{
								playerNo11 = 11;
								url11 = photopath;
								new playerPhoto11().execute();
							}
								break;
						}
					}
					else
						_img_player[i].setImageDrawable(getResources().getDrawable(
								R.drawable.player));
					// The captain list is rebuilt after each filled slot, so it already reflects
					// the rows added so far.
					setCaptain();
				}
			}
		}
		catch (Exception e)
		{
			e.getMessage();
		}
	}

	public int checkIsCaptain(int id)
	{
		// Returns 0 when the slot holds the current captain and 1 otherwise; changePlayer opens
		// the list only on 1.
		if (Vars.selectedPlayer[id].equals(Vars.captainID))

			return 0;
		else
			return 1;
	}

	// For back press
	@Override
	public void onBackPressed()
	{
		// Back always leaves for SeriesActivity and finishes this screen, after clearing the
		// slot-tap guard.
		go = 0;
		intent = new Intent(this, SeriesActivity.class);
		finish();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	public void teamcreated()
	{
		// Runs on the UI thread after the save task. Without a team id the name dialog is offered
		// again, but only if onCreate built it.
		if (Vars.isTeamExists == 0)
		{
			if (dialogMsg1 != null)
				dialogMsg1.show();
		}
		else
		{
			if (createTeamResult > 1)
			{
				Toast.makeText(this, "Team created Successfully.", Toast.LENGTH_LONG)
						.show();
				_btn_scoreboard.setVisibility(View.VISIBLE);
			}
			else if (createTeamResult == -1)
			{
				Toast.makeText(this, "Team Players Updated  Successfully.",
						Toast.LENGTH_LONG).show();
			}
			else if (createTeamResult == -2)
			{
				// A finished series aborts the save flow and leaves through onBackPressed,
				// skipping the reload below.
				Toast.makeText(this,
						"Sorry, this series is finished you can't create/update team now.",
						Toast.LENGTH_LONG).show();
				onBackPressed();
				return;
			}
			else
				Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
			// After any other result, this screen restarts with pageID 0, so the team is reloaded
			// from the server instead of the local state.
			intent = new Intent(this, ManageTeamActivity.class);
			finish();
			bundle = new Bundle();
			bundle.putInt("stat", 0);
			bundle.putInt("pageID", 0);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			overridePendingTransition(0, 0);
		}
	}

	public void logout()
	{

		context = this;
		// A Yes/No confirm. Yes records the signed-out state with DatabaseCommons.LogOffState and
		// opens LoginActivity with stat and pageID of 0; No only closes the dialog.
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Sign out! ");
		dialogMsg.setMessage("Are you sure you want to Sign out?");
		final EditText input3 = (EditText) dialogMsg
				.findViewById(R.id.editText1);

		final Button button3 = (Button) dialogMsg
				.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);

		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Yes");

		button1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(final View v)
			{
				finish();

				dialogMsg.dismiss();
				DatabaseCommons.LogOffState(ManageTeamActivity.this);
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
			public void onClick(View v)
			{
				dialogMsg.dismiss();
			}
		});

		dialogMsg.show();
	}

	// sliding menu code

	/**
	 * Class that stores away the original layout parameters and can generate
	 * left/top/right/bottom for a normal layout as well as for a left/top
	 * shifted layout.
	 */
	static class AnimParams
	{
		/**
		 * Initialize.
		 */
		@SuppressWarnings("hiding")
		void init(int left, int top, int right, int bottom)
		{
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		/**
		 * The left position.
		 */
		int left;

		/**
		 * The top position.
		 */
		int top;

		/**
		 * The right position.
		 */
		int right;

		/**
		 * The bottom position.
		 */
		int bottom;
	}

	/**
	 * Show the menu.
	 */
	public void display()
	{
		lly_menu.setVisibility(View.VISIBLE);
		lly_menu.setClickable(true);
	}

	/**
	 * Flip the menu's visibility.
	 */
	private void toggleMenu()
	{
		// The slide distance is 80% of the main view's width, so a 480 px wide view moves 384 px.
		display();
		int w = app.getMeasuredWidth();
		int h = app.getMeasuredHeight();
		Animation anim;
		int left = (int) (app.getMeasuredWidth() * 0.8);

		if (!menuOut)
		{
			// Opening slides the view right by left, and animParams remembers the shifted bounds
			// for onAnimationEnd to apply.
			anim = new TranslateAnimation(0, left, 0, 0);
			menu.setVisibility(View.VISIBLE);
			animParams.init(left, 0, left + w, h);

		}
		else
		{
			// Closing slides back by the same amount and restores the full-width bounds.
			anim = new TranslateAnimation(0, -left, 0, 0);
			animParams.init(0, 0, w, h);
		}
		anim.setDuration(500);
		anim.setAnimationListener(this);
		// fillAfter keeps the view at its end position until onAnimationEnd lays it out there for
		// real, because a TranslateAnimation moves only the drawing, not the view's bounds.
		anim.setFillAfter(true);
		app.startAnimation(anim);
	}

	/**
	 * Layout application view.
	 * 
	 * @param menuOut_
	 */
	void layoutApp(boolean menuOut_)
	{
		// Moves the view to the stored bounds and then clears the animation, so the translation is
		// not drawn on top of the new position.
		app.layout(animParams.left, animParams.top, animParams.right,
				animParams.bottom);
		app.clearAnimation();
	}

	class ClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			toggleMenu();
		}

	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Change the state and adjust the view margins.
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		// The menu state flips only once the animation ends, and the menu view is hidden again
		// after closing.
		menuOut = !menuOut;
		if (!menuOut)
		{
			menu.setVisibility(View.INVISIBLE);
		}
		layoutApp(menuOut);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public void onAnimationStart(Animation animation)
	{

	}

	private class performBackgroundTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			// The background step does nothing; this task only shows a progress dialog before
			// onPostExecute navigates by callId. Cases 1–5 finish this screen; cases 0 and 6–8
			// keep it on the back stack, and 6–8 slide the menu shut first.
			context = ManageTeamActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}

		protected Void doInBackground(Void... param)
		{
			return null;
		}

		protected void onPostExecute(Void result)
		{
			try
			{
				switch (callId)
				{
					case 0:
					{
						// The scoreboard opens on top of this screen, so back returns here.
						callId = 0;
						startActivity(new Intent(ManageTeamActivity.this,
								ScoreboardActivity.class));
						dialogProgress.dismiss();
					}
						break;
					case 1:
					{
						callId = 0;
						intent = new Intent(ManageTeamActivity.this,
								SeriesActivity.class);
						finish();
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 2:
					{
						callId = 0;
						// Reloads this screen with pageID 0 and stat 0, which fetches the saved
						// team again.
						intent = new Intent(ManageTeamActivity.this,
								ManageTeamActivity.class);
						finish();
						bundle = new Bundle();
						bundle.putInt("stat", 0);
						bundle.putInt("pageID", 0);
						intent.putExtras(bundle);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 3:
					{
						callId = 0;
						intent = new Intent(ManageTeamActivity.this,
								FixturesActivity.class);
						finish();
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 4:
					{
						callId = 0;
						intent = new Intent(ManageTeamActivity.this,
								LeaderBoardActivity.class);
						finish();
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 5:
					{
						callId = 0;
						intent = new Intent(ManageTeamActivity.this, StatsActivity.class);
						finish();
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 6:
					{
						callId = 0;
						toggleMenu();
						intent = new Intent(ManageTeamActivity.this, ChangePwdActivity.class);
						Bundle b = new Bundle();
						b.putInt("stat", 1);
						intent.putExtras(b);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 7:
					{
						callId = 0;
						toggleMenu();
						intent = new Intent(ManageTeamActivity.this, HelpActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 8:
					{
						callId = 0;
						toggleMenu();
						intent = new Intent(ManageTeamActivity.this, AboutUsActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						overridePendingTransition(0, 0);
						dialogProgress.dismiss();
					}
						break;
					case 9:
					{
						dialogProgress.dismiss();
						callId = 0;
						logout();
					}
						break;
				}
			}
			catch (Exception e)
			{
				dialogProgress.dismiss();
				e.printStackTrace();
			}
		}

	}

	private class playerPhoto1 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Runs on the UI thread once drawable1 is downloaded: the captain list is rebound
				// and slot 0 gets the photo. If the download failed, drawable1 keeps whatever it
				// held before, and that is what is shown.
				setCaptain();
				_img_player[0].setImageDrawable(drawable1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{

				// Downloads the slot 0 photo from url1 on the background thread; any error is
				// discarded and leaves drawable1 unchanged.
				InputStream is1 = (InputStream) new URL(url1).getContent();
				drawable1 = Drawable.createFromStream(is1, "src name");
				is1.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto2 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 1 counterpart of playerPhoto1: rebinds the captain list and shows
				// drawable2.
				setCaptain();
				_img_player[1].setImageDrawable(drawable2);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Fetches url2 into drawable2 off the UI thread; failures leave the old drawable.
				InputStream is2 = (InputStream) new URL(url2).getContent();
				drawable2 = Drawable.createFromStream(is2, "src name");
				is2.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto3 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 2: shows drawable3 after rebinding the captain list.
				setCaptain();
				_img_player[2].setImageDrawable(drawable3);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Fetches url3 into drawable3 in the background.
				InputStream is3 = (InputStream) new URL(url3).getContent();
				drawable3 = Drawable.createFromStream(is3, "src name");
				is3.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto4 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 3, the last batting slot: shows drawable4.
				setCaptain();
				_img_player[3].setImageDrawable(drawable4);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{

			try
			{
				// Fetches url4 into drawable4 in the background.
				InputStream is4 = (InputStream) new URL(url4).getContent();
				drawable4 = Drawable.createFromStream(is4, "src name");
				is4.close();
			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto5 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 4, the first all-rounder slot: shows drawable5.
				setCaptain();
				_img_player[4].setImageDrawable(drawable5);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{

			try
			{
				// Fetches url5 into drawable5 in the background.
				InputStream is5 = (InputStream) new URL(url5).getContent();
				drawable5 = Drawable.createFromStream(is5, "src name");
				is5.close();
			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto6 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 5, the second all-rounder slot: shows drawable6.
				setCaptain();
				_img_player[5].setImageDrawable(drawable6);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Fetches url6 into drawable6 in the background.
				InputStream is6 = (InputStream) new URL(url6).getContent();
				drawable6 = Drawable.createFromStream(is6, "src name");
				is6.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto7 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 6, the wicket-keeper slot: shows drawable7.
				setCaptain();
				_img_player[6].setImageDrawable(drawable7);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{

				// Fetches url7 into drawable7 in the background.
				InputStream is7 = (InputStream) new URL(url7).getContent();
				drawable7 = Drawable.createFromStream(is7, "src name");
				is7.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto8 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 7, the first bowling slot: shows drawable8.
				setCaptain();
				_img_player[7].setImageDrawable(drawable8);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{

				// Fetches url8 into drawable8 in the background.
				InputStream is8 = (InputStream) new URL(url8).getContent();
				drawable8 = Drawable.createFromStream(is8, "src name");
				is8.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto9 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 8: shows drawable9.
				setCaptain();
				_img_player[8].setImageDrawable(drawable9);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Fetches url9 into drawable9 in the background.
				InputStream is9 = (InputStream) new URL(url9).getContent();
				drawable9 = Drawable.createFromStream(is9, "src name");
				is9.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto10 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 9: shows drawable10.
				setCaptain();
				_img_player[9].setImageDrawable(drawable10);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Fetches url10 into drawable10 in the background.
				InputStream is10 = (InputStream) new URL(url10).getContent();
				drawable10 = Drawable.createFromStream(is10, "src name");
				is10.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerPhoto11 extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Slot 10, the last slot: shows drawable11.
				setCaptain();
				_img_player[10].setImageDrawable(drawable11);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{

			try
			{
				// Fetches url11 into drawable11 in the background.
				InputStream is11 = (InputStream) new URL(url11).getContent();
				drawable11 = Drawable.createFromStream(is11, "src name");
				is11.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class playerphoto extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			try
			{
				// Shows the player dialog after its photo is set; the catch shows it as well, so
				// the dialog still appears if setting the image throws.
				play_img_player.setImageDrawable(drawable);
				dialogPlayer.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();

				dialogPlayer.show();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{

				// Downloads the dialog photo from url, which changeplayerImg set to the tapped
				// player's photopath just before starting this task.
				InputStream is1 = (InputStream) new URL(url).getContent();
				drawable = Drawable.createFromStream(is1, "src name");
				is1.close();

			}
			catch (Exception ex)
			{
				ex.getMessage();
			}
			return null;
		}
	}

	private class performBackgroundTask1 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			// Slot-tap task: a progress dialog covers the lookup and the two stats web calls.
			context = ManageTeamActivity.this;
			dialogProgress5 = new DialogProgress(context);
			dialogProgress5.setTitle(" Please wait...");
			dialogProgress5.setMessage("Loading ! ");
			dialogProgress5.setCanceledOnTouchOutside(false);
			dialogProgress5.show();
		}

		protected Void doInBackground(Void... param)
		{
			// getplyerinfo has to run first, because it sets the statID that the two stats calls
			// use.
			getplyerinfo(posID);
			WebMethods.getOverallStat(statID);
			WebMethods.getCurrentStat(statID);

			return null;
		}

		protected void onPostExecute(Void result)
		{
			try
			{
				// Builds and opens the dialog (or jumps to the player list for an empty slot) on
				// the UI thread, then drops the progress dialog.
				changeplayerImg(posID);
				if (dialogProgress5.isShowing())
				{
					dialogProgress5.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private class performBackgroundTask3 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			// Team-loading task started by onCreate, either to apply a fresh pick (pageid 1) or to
			// load the saved team.
			context = ManageTeamActivity.this;
			dialogProgress2 = new DialogProgress(context);
			dialogProgress2.setTitle(" Please wait...");
			dialogProgress2.setMessage("Loading ! ");
			dialogProgress2.setCanceledOnTouchOutside(false);
			dialogProgress2.show();
		}

		protected Void doInBackground(Void... param)
		{
			try
			{
				// The saved team's players are fetched only when no fresh pick is pending and a
				// team id is known; afterwards the team id is queried again.
				if (pageid != 1)
				{
					if (Vars.isTeamExists != 0)
					{
						WebMethods.getUserTeamPlayers(ManageTeamActivity.this, ""
								+ Vars.isTeamExists, "" + Vars.seriesID);
					}
				}

				Vars.isTeamExists = WebMethods.Ws_TeamExists("" + Vars.userid, ""
						+ Vars.seriesID);

			}
			catch (Exception e)
			{

				e.getMessage();

			}

			return null;
		}

		protected void onPostExecute(Void result)
		{
			try
			{
				// Back on the UI thread: the team name is shown, and a positive team id reveals
				// the scoreboard button.
				_btn_teamName.setText(Vars.user_TeamName);// team name
				if (Vars.isTeamExists > 0)
				{
					_btn_scoreboard.setVisibility(View.VISIBLE);
				}
				// A fresh pick goes through showPlayers; otherwise a known team is drawn from the
				// data just fetched.
				if (pageid == 1)
				{
					showPlayers();
				}
				else
				{
					if (Vars.isTeamExists != 0)
					{
						InitializeTeamPlayers();
					}
				}
				if (dialogProgress2.isShowing())
				{
					dialogProgress2.dismiss();
				}

			}
			catch (Exception e)
			{
				e.getMessage();
			}

		}

	}

	@SuppressWarnings("unused")
	private class performBackgroundTask4 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			// Shows a progress dialog while checkTeamAvailable refreshes the team id, balance and
			// replacement count in the background.
			context = ManageTeamActivity.this;
			dialogProgress6 = new DialogProgress(context);
			dialogProgress6.setTitle(" Please wait...");
			dialogProgress6.setMessage("Loading ! ");
			dialogProgress6.setCanceledOnTouchOutside(false);
			dialogProgress6.show();
		}

		protected Void doInBackground(Void... param)
		{
			checkTeamAvailable();
			return null;
		}

		protected void onPostExecute(Void result)
		{
			try
			{
				if (dialogProgress6.isShowing())
				{
					dialogProgress6.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private class performBackgroundTask5 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			// Save task: a progress dialog covers the web calls below, and teamcreated reports the
			// result afterwards.
			context = ManageTeamActivity.this;
			dialogProgress6 = new DialogProgress(context);
			dialogProgress6.setTitle(" Please wait...");
			dialogProgress6.setMessage("Loading ! ");
			dialogProgress6.setCanceledOnTouchOutside(false);
			dialogProgress6.show();
		}

		protected Void doInBackground(Void... param)
		{
			// Creates or updates the team under the name shown on the team-name button, then
			// queries the team id again.
			createTeamResult = WebMethods.Ws_CreateTeam("" + Vars.userid, ""
					+ Vars.seriesID, _btn_teamName.getText().toString());
			Vars.isTeamExists = WebMethods.Ws_TeamExists("" + Vars.userid, ""
					+ Vars.seriesID);
			if (Vars.isTeamExists > 0)
			{
				// With a known team id, the players (trailing comma removed) and the captain id
				// are sent, and the returned value is stored as the replacement count before
				// checkTeamAvailable refreshes the labels.
				Vars.rcount = WebMethods.Ws_TeamPlayers("" + Vars.isTeamExists,
						teamPlayers.substring(0, teamPlayers.length() - 1), Vars.captainID);
				checkTeamAvailable();
			}
			return null;
		}

		protected void onPostExecute(Void result)
		{
			try
			{
				teamcreated();
				if (dialogProgress6.isShowing())
				{
					dialogProgress6.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private class performBackgroundTask6 extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			// The background step is empty; this task only shows a progress dialog, and save()
			// runs on the UI thread in onPostExecute.
			context = ManageTeamActivity.this;
			dialogProgress4 = new DialogProgress(context);
			dialogProgress4.setTitle(" Please wait...");
			dialogProgress4.setMessage("Loading ! ");
			dialogProgress4.setCanceledOnTouchOutside(false);
			dialogProgress4.show();
		}

		protected Void doInBackground(Void... param)
		{
			return null;
		}

		protected void onPostExecute(Void result)
		{
			try
			{
				save();
				if (dialogProgress4.isShowing())
				{
					dialogProgress4.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
