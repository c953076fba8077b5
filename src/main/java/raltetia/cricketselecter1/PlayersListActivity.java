/*
 * Shows one category of players (batsmen, bowlers, all-rounders or wicket keepers, chosen by the
 * "playerType" intent extra) from the shared lists in Vars, together with the user's name and
 * balance, and lets the user pick one. Tapping a player's name checks the remaining balance and
 * the IDs already selected. If both pass, performBackgroundTask1 resolves the player's details and
 * requests stats off the UI thread, and displayInfo builds the player dialog.
 * performBackgroundTask2 then loads the photo and shows that dialog. Pressing Select there runs
 * performBackgroundTask, which hands the player ID to ManageTeamActivity, and the int field go
 * keeps a second lookup from starting until it is reset.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import raltetia.android.cricketselector.component.Player;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogPlayer;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class PlayersListActivity extends Activity {

	/**
	 * Header views for the user name, the combined balance and Vars.rcount.
	 */
	private TextView _name, _bal, _rcount;

	private ListView _listView;
	/**
	 * Category code from the launching intent: "BT", "BW" and "A" pick the matching Vars list, and
	 * every other value falls through to the wicket keeper list in each branch of this class.
	 */
	private String playerType;

	/**
	 * Set again to the activity itself in several methods just before a dialog is built with it.
	 */
	private Context context = this;
	private DialogMsg dialogMsg;
	private DialogPlayer dialogPlayer;
	private DialogProgress dialogProgress, dialogProgress1;
	private TextView _txt_playerType;

	private Button bt_dle_ads;
	private LinearLayout lly_ads;
	private ImageView play_img_player;
	/**
	 * Taken from the launching intent and passed back unchanged to ManageTeamActivity as
	 * "clickedID".
	 */
	private int clickedID;
	/**
	 * Player ID as text, set by the row click handler and sent to ManageTeamActivity as
	 * "selectedPlayerID".
	 */
	private String playerID = ""; // playerID
	int flag = 0;
	int posID = 0; // posID clickeditem on list in playerinformation
	/**
	 * Keeps a second stats lookup from starting: the row handler starts performBackgroundTask1
	 * only while this is 0 and then raises it. It returns to 0 when that task finishes, when the
	 * dialog's Select or close button is pressed, and on back press.
	 */
	int go = 0;
	/**
	 * identity, country, photopath, playerID1 and balancecount1 hold the details getplyinfo
	 * resolves for the tapped row; the stats task, displayInfo and the photo task read them.
	 */
	String identity = "";
	String country = "";
	String photopath = "";
	int playerID1 = 0;
	float balancecount1 = 0;
	/**
	 * Row position of the chosen player, copied into Vars.playerinListPosition when the team
	 * screen is opened.
	 */
	private int positionId;
	private Drawable drawable;
	private String url = "";
	/**
	 * Pixel size of the launcher icon bitmap, measured in onCreate; displayInfo uses width plus 40
	 * as the player photo's minimum height and width.
	 */
	int height, width;
	LinearLayout.LayoutParams layoutParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_playerslist);
		// The icon's bitmap is read only to get a reference size for images as scaled on this
		// device.
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		height = bd.getBitmap().getHeight();
		width = bd.getBitmap().getWidth();
		layoutParams = new LinearLayout.LayoutParams(width + 10, width + 10);
		// With no connection only the alert is shown; the views below are never looked up, so
		// lly_ads stays null and the ad check at the end is skipped.
		if (!isOnline()) {
			createAlert();
		} else {
			_txt_playerType = (TextView) findViewById(R.id.txt_playerType);
			_listView = (ListView) findViewById(android.R.id.list);

			// The launching intent is expected to carry a "playerType" string and a "clickedID"
			// int.
			Bundle bundle = getIntent().getExtras();

			playerType = bundle.getString("playerType");
			clickedID = bundle.getInt("clickedID");
			_bal = ((TextView) findViewById(R.id.txt_player_score));
			_rcount = ((TextView) findViewById(R.id.txt_player_rank));
			_name = ((TextView) findViewById(R.id.txt_player_username));

			// The shown balance is the sum of both balance parts, the same total the row click
			// handler subtracts a player's price from.
			_bal.setText("" + (Vars.rbalance + Vars.prv_rbalance));

			_rcount.setText("" + Vars.rcount);
			_name.setText(Vars.user_name);

			lly_ads = (LinearLayout) findViewById(R.id.lly_ads);
			lly_ads.setVisibility(View.VISIBLE);
			bt_dle_ads = (Button) findViewById(R.id.bt_ads);
			bt_dle_ads.setVisibility(View.VISIBLE);
			// The close button only hides the ad area on this screen; Vars.removeAds is checked
			// separately below.
			bt_dle_ads.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					lly_ads.setVisibility(View.GONE);
					bt_dle_ads.setVisibility(View.GONE);
				}

			});

			drawPlayersList();

			// Clicks on the row itself do nothing; selection is handled by the name view inside
			// each row, wired up in PlayerAdapter.getView.
			_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

						}
					});

		}
		// The lly_ads null check covers the offline path, where the ad views were never found.
		if (Vars.removeAds == 1 && lly_ads != null) {
			lly_ads.setVisibility(View.GONE);
			bt_dle_ads.setVisibility(View.GONE);
		}
	}

	/**
	 * Adapter over one of the Vars player lists; it keeps the very list object it is given, so a
	 * row position here is the same index the click handler reads from the Vars list for the
	 * current playerType.
	 */
	public class PlayerAdapter extends BaseAdapter {
		private final List<Player> rows;

		public PlayerAdapter(final Context context, final int itemResId,
				final List<Player> items) {
			super();
			rows = items;
		}

		public int getCount() {
			return rows.size();
		}

		public Object getItem(final int position) {
			return rows.get(position);
		}

		/**
		 * Positions double as item IDs, so an ID changes if the list's order changes.
		 */
		public long getItemId(final int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			final Player row = rows.get(position);
			final View itemView;
			// Recycled row views are reused; the price, the name, the tag and the click listener
			// are all set again below, so nothing from the previous row remains.
			if (convertView == null) {
				final LayoutInflater inflater = (LayoutInflater) parent
						.getContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent, so the ListView is not used as the parent when the
				// row's layout parameters are resolved.
				itemView = inflater.inflate(R.layout.list_layout_players, null);
			} else {
				itemView = convertView;
			}

			TextView balance = (TextView) itemView
					.findViewById(R.id.player_tv_bal);
			balance.setText(row.playerBalance);
			final TextView btn_addPlayer = (TextView) itemView
					.findViewById(R.id.tv_addPlayer);
			btn_addPlayer.setTag(row);

			btn_addPlayer.setText("" + row.playerName);
			// Tapping the name runs the balance and duplicate checks before any network work
			// starts.
			btn_addPlayer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						double balancecount;
						playerID = "";
						int flag = 0;
						// Balance left after buying: with 50 + 10 available and a price of "45.5",
						// 14.5 remains and the player may be opened; a price of "70" leaves -10
						// and the toast below appears. A price that is not a valid float throws,
						// and the catch ignores the tap.
						if (playerType.equals("BT")) {
							playerID = "" + Vars.bt_rows.get(position).getPlayerID();
							balancecount = (Vars.rbalance + Vars.prv_rbalance)
									- Float.parseFloat(Vars.bt_rows.get(position).getPlayerBalance());
						} else if (playerType.equals("BW")) {
							playerID = "" + Vars.bw_rows.get(position).getPlayerID();
							balancecount = (Vars.rbalance + Vars.prv_rbalance)
									- Float.parseFloat(Vars.bw_rows.get(position).getPlayerBalance());
						} else if (playerType.equals("A")) {
							playerID = "" + Vars.a_rows.get(position).getPlayerID();
							balancecount = (Vars.rbalance + Vars.prv_rbalance)
									- Float.parseFloat(Vars.a_rows.get(position).getPlayerBalance());
						} else {
							playerID = "" + Vars.wk_rows.get(position).getPlayerID();
							balancecount = (Vars.rbalance + Vars.prv_rbalance)
									- Float.parseFloat(Vars.wk_rows.get(position).getPlayerBalance());
						}
						if (balancecount < 0) {
							Toast.makeText(
									getApplicationContext(),
									"You do not have enough balance pending to get this player.",
									Toast.LENGTH_LONG).show();
						} else {
							// Vars.selectedPlayer holds the chosen IDs as strings, so the ID is
							// compared as text; a match stops the loop and blocks the lookup.
							for (int i = 0; i < Vars.selectedPlayer.length; i++) {
								if (playerID.equals(Vars.selectedPlayer[i])) {
									Toast.makeText(
											getApplicationContext(),
											"You have already selected this player.",
											Toast.LENGTH_LONG).show();
									flag = 1;
									break;
								}
							}
							if (flag == 0) {
								if (balancecount >= 0) {
									positionId = position;
									// Only the first qualifying tap starts a lookup; later taps do
									// nothing until go is reset.
									if (go == 0) {
										go++;
										// posID tells performBackgroundTask1 which row to resolve,
										// while positionId is kept for the team screen.
										posID = position;
										new performBackgroundTask1().execute();
									}
								}
							}
						}
					} catch (Exception e) {
						e.getMessage();
					}
				}
			});
			return itemView;
		}
	}

	/**
	 * Sets the heading and attaches an adapter over the list for playerType, with the same
	 * code-to-list mapping the click handler and getplyinfo use.
	 */
	private void drawPlayersList() {

		PlayerAdapter pAdapter = null;
		if (playerType.equals("BT")) {
			_txt_playerType.setText("Select Batsman");

			pAdapter = new PlayerAdapter(this, R.layout.list_layout_players,
					Vars.bt_rows);
		} else if (playerType.equals("BW")) {
			_txt_playerType.setText("Select Bowler");
			pAdapter = new PlayerAdapter(this, R.layout.list_layout_players,
					Vars.bw_rows);
		} else if (playerType.equals("A")) {
			_txt_playerType.setText("Select AllRounder");
			pAdapter = new PlayerAdapter(this, R.layout.list_layout_players,
					Vars.a_rows);
		} else {
			_txt_playerType.setText("Select Wicket Keeper");
			pAdapter = new PlayerAdapter(this, R.layout.list_layout_players,
					Vars.wk_rows);
		}

		_listView.setAdapter(pAdapter);

	}

	/**
	 * Builds the player dialog from the fields set by getplyinfo and from the first entry of
	 * Vars.overallStat and Vars.currentStat. It does not show the dialog itself;
	 * performBackgroundTask2 does that once the photo load ends.
	 */
	private void displayInfo(int position) {
		context = this;
		dialogPlayer = new DialogPlayer(context);
		LinearLayout lly_overall = (LinearLayout) dialogPlayer
				.findViewById(R.id.lly_overall);
		LinearLayout lly_current = (LinearLayout) dialogPlayer
				.findViewById(R.id.lly_current);
		Button bt_current = (Button) dialogPlayer
				.findViewById(R.id.pl_bt_recent);
		Button bt_overall = (Button) dialogPlayer
				.findViewById(R.id.pl_bt_overall);

		// OverallStat
		TextView pl_tv_name = (TextView) dialogPlayer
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
		// Information
		TextView ply_tv_identity = (TextView) dialogPlayer
				.findViewById(R.id.ply_tv_identity);
		TextView ply_tv_country = (TextView) dialogPlayer
				.findViewById(R.id.ply_tv_country);
		TextView ply_tv_price = (TextView) dialogPlayer
				.findViewById(R.id.ply_tv_price);
		play_img_player = (ImageView) dialogPlayer
				.findViewById(R.id.ply_img_playimg);
		// CurrentStat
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

		// If user click on each button
		bt_current.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				lly_overall.setVisibility(View.GONE);
				lly_current.setVisibility(View.VISIBLE);
			}
		});
		bt_overall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				lly_overall.setVisibility(View.VISIBLE);
				lly_current.setVisibility(View.GONE);
			}
		});

		Button cancel = (Button) dialogPlayer
				.findViewById(R.id.msg_closeButton);
		Button Trade = (Button) dialogPlayer
				.findViewById(R.id.msg_TradeButton);
		Trade.setText("Select");
		// Select confirms the player and opens the team screen through performBackgroundTask; go
		// is cleared so a later tap can start a new lookup.
		Trade.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				go = 0;
				new performBackgroundTask().execute();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				go = 0;
				dialogPlayer.dismiss();
			}
		});

		// Overall and current stats sit in separate try blocks: an empty list or a missing key
		// stops the rest of its own block, but the other block still runs.
		try {
			ply_tv_identity.setText(identity);
			ply_tv_country.setText(""
					+ Vars.overallStat.get(0).get("TeamName").toString());
			ply_tv_price.setText("" + balancecount1);
			url = photopath;
			// The photo task starts before the texts below are filled in, but its onPostExecute
			// runs on the UI thread only after this method returns, so the texts are set before
			// the dialog appears.
			new performBackgroundTask2().execute();
			play_img_player.setMinimumHeight(width + 40);
			play_img_player.setMinimumWidth(width + 40);
			pl_tv_name.setText(""
					+ Vars.overallStat.get(0).get("Pname").toString());
			plo_tv_match.setText(""
					+ Vars.overallStat.get(0).get("TotalMatches").toString());
			plo_tv_inns.setText(""
					+ Vars.overallStat.get(0).get("BattingInnings").toString());
			plo_tv_runs.setText(""
					+ Vars.overallStat.get(0).get("Runs").toString());
			plo_tv_hs.setText(""
					+ Vars.overallStat.get(0).get("HighestScore").toString());
			plo_tv_btavg.setText(""
					+ Vars.overallStat.get(0).get("BattingAvg").toString());
			plo_tv_sr.setText(""
					+ Vars.overallStat.get(0).get("SR").toString());
			plo_tv_100s.setText(""
					+ Vars.overallStat.get(0).get("Hundred").toString());
			plo_tv_50s.setText(""
					+ Vars.overallStat.get(0).get("Fifty").toString());
			plo_tv_ct.setText(""
					+ Vars.overallStat.get(0).get("Catches").toString());
			plo_tv_st.setText(""
					+ Vars.overallStat.get(0).get("Stumping").toString());
			plo_tv_wkts.setText(""
					+ Vars.overallStat.get(0).get("Wickets").toString());
			plo_tv_bwavg.setText(""
					+ Vars.overallStat.get(0).get("BowlingAvg").toString());
			plo_tv_econ.setText(""
					+ Vars.overallStat.get(0).get("ER").toString());
			plo_tv_mom.setText(""
					+ Vars.overallStat.get(0).get("NoMOM").toString());
			plo_tv_bbf.setText(""
					+ Vars.overallStat.get(0).get("BestBowlingFig").toString());

		} catch (Exception e1) {

			e1.getMessage();
		}

		try {
			// The keys are used exactly as written, trailing spaces included; a key absent from
			// the map gives null, and toString then throws into the catch.
			plc_tv_mat.setText(""
					+ Vars.currentStat.get(0).get("mtachcount").toString());
			plc_tv_btpt.setText(""
					+ Vars.currentStat.get(0).get("BatingPoints").toString());
			plc_tv_bwpt.setText(""
					+ Vars.currentStat.get(0).get("BowlingPoints ").toString());
			plc_tv_bonous.setText(""
					+ Vars.currentStat.get(0).get("BonousPoints ").toString());
			plc_tv_total.setText(""
					+ Vars.currentStat.get(0).get("TotalScore").toString());
			plc_tv_runs.setText(""
					+ Vars.currentStat.get(0).get("runs").toString());
			plc_tv_100s.setText(""
					+ Vars.currentStat.get(0).get("hundreds").toString());
			plc_tv_50s.setText(""
					+ Vars.currentStat.get(0).get("fifty").toString());
			plc_tv_ct.setText(""
					+ Vars.currentStat.get(0).get("Catches").toString());
			plc_tv_st.setText(""
					+ Vars.currentStat.get(0).get("Stumping").toString());
			plc_tv_wkts.setText(""
					+ Vars.currentStat.get(0).get("wickets").toString());
			plc_tv_runout.setText(""
					+ Vars.currentStat.get(0).get("runout").toString());
			plc_tv_duck.setText(""
					+ Vars.currentStat.get(0).get("duck").toString());
			plc_tv_mom.setText(""
					+ Vars.currentStat.get(0).get("isMOM").toString());
			plc_tv_notout.setText(""
					+ Vars.currentStat.get(0).get("isNotOut ").toString());

		} catch (Exception e1) {

			e1.getMessage();
		}
	}

	// opens the team screen with the selected player
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			context = PlayersListActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			try {

				// FLAG_ACTIVITY_CLEAR_TOP means that if ManageTeamActivity is already in the task,
				// the activities above it, this one included, are closed rather than a new copy
				// being stacked. The bundle carries the chosen ID, the original clickedID and
				// pageID 1.
				Intent intent = new Intent(PlayersListActivity.this,
						ManageTeamActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle dataBndl = new Bundle();
				dataBndl.putString("selectedPlayerID", playerID);
				dataBndl.putInt("clickedID", clickedID);
				Vars.playerinListPosition = positionId;
				dataBndl.putInt("pageID", 1);
				intent.putExtras(dataBndl);
				startActivity(intent);
				if (dialogProgress.isShowing()) {
					dialogProgress.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Nothing runs off the UI thread; the task only puts the progress dialog up before the
		 * screen switch.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			return null;
		}

	}

	// function to check network connection state
	public boolean isOnline() {
		// True only when an active network exists and reports itself connected.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}

		return false;
	}

	// creating Alert Dialog Box if network fails
	public void createAlert() {
		context = this;
		// DialogMsg's layout also holds a text field and a No button; they are hidden here so the
		// alert shows only OK.
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);

		// to hide unwanted views
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);

		// to assign click listener to button
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();

			}
		});
		// display the dialog box.
		dialogMsg.show();

	}

	// code to get player statistics from webservice
	private class performBackgroundTask1 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			context = PlayersListActivity.this;
			// Uses its own progress dialog field, separate from the one performBackgroundTask
			// uses.
			dialogProgress1 = new DialogProgress(context);
			dialogProgress1.setTitle(" Please wait...");
			dialogProgress1.setMessage("Loading ! ");
			dialogProgress1.setCanceledOnTouchOutside(false);
			dialogProgress1.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				// Clearing go here lets another row tap start a lookup once this one has finished.
				go = 0;
				displayInfo(posID);

				dialogProgress1.dismiss();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... nothing) {
			// Runs on a worker thread in order: getplyinfo first turns posID into playerID1 and
			// the display fields, then both stat requests use that ID. displayInfo later reads the
			// results from Vars.overallStat and Vars.currentStat.
			getplyinfo(posID);
			WebMethods.getOverallStat(playerID1);
			WebMethods.getCurrentStat(playerID1);
			return null;
		}
	}

	// loads the player photo and shows the player dialog
	private class performBackgroundTask2 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				// A failed download leaves drawable null, which clears the image; the dialog is
				// shown either way, in the catch as well.
				play_img_player.setImageDrawable(drawable);
				dialogPlayer.show();
			} catch (Exception e) {
				e.printStackTrace();
				dialogPlayer.show();
			}
		}

		@Override
		protected Void doInBackground(Void... nothing) {
			try {
				// url holds the photo path from getplyinfo; the fetched content is read as a
				// stream and decoded into a Drawable, and any failure leaves drawable null.
				InputStream is = (InputStream) new URL(url).getContent();
				drawable = Drawable.createFromStream(is, "src name");
				is.close();
			} catch (Exception e) {
				drawable = null;
				e.getMessage();
			}
			return null;
		}
	}

	/**
	 * Copies the row's ID, price and photo path into fields for the stats task and the dialog,
	 * with the same playerType mapping as the list. The fields are reset first, but a failure
	 * midway keeps what was already set: a batsman whose price is "abc" leaves identity "Batsman"
	 * and the ID set, with price 0 and an empty photo path.
	 */
	private void getplyinfo(int position) {
		try {
			identity = "";
			country = "";
			photopath = "";
			playerID1 = 0;
			balancecount1 = 0;
			if (playerType.equals("BT")) {
				identity = "Batsman";
				playerID1 = Vars.bt_rows.get(position).getPlayerID();
				balancecount1 = Float.parseFloat(Vars.bt_rows.get(position)
						.getPlayerBalance());
				photopath = Vars.bt_rows.get(position).getPlayerPhotoPath();
			} else if (playerType.equals("BW")) {
				identity = "Bowler";
				playerID1 = Vars.bw_rows.get(position).getPlayerID();
				balancecount1 = Float.parseFloat(Vars.bw_rows.get(position)
						.getPlayerBalance());
				photopath = Vars.bw_rows.get(position).getPlayerPhotoPath();
			} else if (playerType.equals("A")) {
				identity = "All-rounder";
				playerID1 = Vars.a_rows.get(position).getPlayerID();
				balancecount1 = Float.parseFloat(Vars.a_rows.get(position)
						.getPlayerBalance());
				photopath = Vars.a_rows.get(position).getPlayerPhotoPath();
			} else {
				identity = "W-Keeper";
				playerID1 = Vars.wk_rows.get(position).getPlayerID();
				balancecount1 = Float.parseFloat(Vars.wk_rows.get(position)
						.getPlayerBalance());
				photopath = Vars.wk_rows.get(position).getPlayerPhotoPath();
			}

		} catch (Exception e) {
			e.getMessage();
			Toast.makeText(getApplicationContext(),
					"Sorry, Player Information Not Available. ",
					Toast.LENGTH_LONG).show();

		}

	}

	@Override
	public void onBackPressed() {
		// Clears go before closing the screen.
		go = 0;
		this.finish(); // go back
	}

}
