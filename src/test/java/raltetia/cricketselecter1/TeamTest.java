/*
 * Drives the team screens as a user would, and checks both the views and the static Vars fields
 * the screens leave behind. Each test signs in, opens the series list and follows the activity
 * each tap starts, one screen at a time: from a series row to the team screen, from a slot to the
 * player list, and from a player to his card dialog. Private helpers chain these steps and return
 * the next screen, so most tests read as a path. Series images come from a throwaway loopback HTTP
 * server. assertNoTeamOnFailure stops the web service, so it is always called last.
 */
package raltetia.cricketselecter1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import raltetia.android.cricketselector.dilogbox.DialogPlayer;
import raltetia.android.cricketselector.global.Vars;

/**
 * Series and the user's team, driven through the screens against the stand-in. Seed: Asha has "Raging Bulls"
 * in series 1 (balance 1, 5 replacements, captain 101 in slot 0); Chitra has no team in series 1 and "Chennai
 * Kings" in the finished series 3.
 */
public class TeamTest extends AppTestCase {

	/**
	 * Image views of the 11 slots, in the same slot order as NAME. Indices 0-3 are batsmen, 4-5
	 * all-rounders, 6 the wicket-keeper and 7-10 bowlers, as fillAll and the player-list titles
	 * bear out.
	 */
	private static final int[] SLOT = {R.id.img_player1, R.id.Img_player2, R.id.Img_player3, R.id.Img_player4,
			R.id.Img_player5, R.id.Img_player6, R.id.Img_player7, R.id.Img_player8, R.id.Img_player9,
			R.id.Img_player10, R.id.Img_player11};
	private static final int[] NAME = {R.id.txt_player1, R.id.txt_player2, R.id.txt_player3, R.id.txt_player4,
			R.id.txt_player5, R.id.txt_player6, R.id.txt_player7, R.id.txt_player8, R.id.txt_player9,
			R.id.txt_player10, R.id.txt_player11};

	/**
	 * Created by remoteImages, so it stays null in tests that never call it; this is why
	 * stopImages checks it before stopping.
	 */
	private HttpServer images;

	@After
	public void stopImages() {
		if (images != null) {
			// A delay of 0 stops the server at once, without waiting for exchanges still in
			// progress.
			images.stop(0);
		}
	}

	@Test
	public void seriesListShowsRunningSeriesAndOpensTheTeamScreen() throws Exception {
		SeriesActivity series = seriesList("chitra@example.com", "chitra99");
		ListView list = (ListView) series.findViewById(R.id.list_series);
		// The signed-in user sees two series here, while the finished one appears on the
		// finished-series screen (see finishedSeriesOpensTheTeamReadOnly).
		assertEquals(2, list.getChildCount());
		View first = list.getChildAt(0);
		assertEquals("Border Cup T20 2026", text(first, R.id.txt_seriestitle));
		assertEquals("10 Oct  2026\n To\n 30 Nov  2026\nIndia", text(first, R.id.txt_seriesdesc));
		ImageView image = (ImageView) first.findViewById(R.id.series_img_seriesimage);
		// Until remoteImages rewrites the image entries, a row shows the ctrophy resource.
		assertEquals(R.drawable.ctrophy, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("Spring ODI Trophy 2026", text(list.getChildAt(1), R.id.txt_seriestitle));

		openSeries(series, 0);
		// Opening the first row stores its series id. Because this user has no team there,
		// isTeamExists is 0, and bt_rows, a_rows, wk_rows and bw_rows hold 6, 4, 3 and 6 rows.
		assertEquals(1, Vars.seriesID);
		assertEquals(0, Vars.isTeamExists);
		assertEquals(6, Vars.bt_rows.size());
		assertEquals(4, Vars.a_rows.size());
		assertEquals(3, Vars.wk_rows.size());
		assertEquals(6, Vars.bw_rows.size());

		// The list screen is opened again after the image entries are rewritten, so that its rows
		// are built from the loopback URLs.
		remoteImages(Vars.Series_Data);
		series = open(SeriesActivity.class);
		assertOwnImages(series);
		assertNoTeamOnFailure(series);
	}

	@Test
	public void newTeamIsNamedAndAPickedPlayerFillsTheSlotAndLowersTheBalance() throws Exception {
		// An empty team name ends up shown as My Team, and a new team starts with a balance of
		// 100.
		ManageTeamActivity team = newTeam("");
		assertEquals("My Team", text(team, R.id.txt_teamName));
		assertEquals("100.0", text(team, R.id.team_tv_bal));

		// Slot 6 is the wicket-keeper slot. The header shows the whole balance of 100.0 because an
		// empty slot frees no price, unlike a trade.
		PlayersListActivity players = tapEmptySlot(team, 6);
		assertEquals("Select Wicket Keeper", text(players, R.id.txt_playerType));
		assertEquals("100.0", text(players, R.id.txt_player_score));
		assertEquals("5", text(players, R.id.txt_player_rank));
		ListView list = (ListView) players.findViewById(android.R.id.list);
		// The three rows match the three entries of wk_rows. Row 1 costs 8.5, so picking him
		// leaves 100 - 8.5 = 91.5.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Cooper Walsh", text(row(list, 1), R.id.tv_addPlayer));
		assertEquals("8.5", text(row(list, 1), R.id.player_tv_bal));

		tapPlayer(players, 1);
		assertPlayerCard("Cooper Walsh");
		team = select(players);
		assertEquals("Walsh", text(team, R.id.txt_player7));
		assertEquals("91.5", text(team, R.id.team_tv_bal));
		// selectedPlayer is indexed by slot and holds player ids as strings.
		assertEquals("112", Vars.selectedPlayer[6]);
	}

	@Test
	public void pickIsRefusedOverTheBalanceOrWhenAlreadyInTheTeam() throws Exception {
		ManageTeamActivity team = openSeries(seriesList("asha@example.com", "asha123"), 0);
		click(team, SLOT[3]); // Jack Dawson, 7: with the balance of 1 there are 8 to spend
		// For a saved team, a filled slot opens the player card first, and its Trade button leads
		// on to the list.
		clickDialog(R.id.msg_TradeButton);
		PlayersListActivity players = next(team, PlayersListActivity.class);
		assertEquals("8.0", text(players, R.id.txt_player_score));

		tapPlayer(players, 1); // Rahul Desai, 10
		assertEquals("You do not have enough balance pending to get this player.", ShadowToast.getTextOfLatestToast());
		// A refused pick only shows a toast; the card dialog is not shown for it.
		assertFalse(latestDialog().isShowing());
		tapPlayer(players, 2); // Karan Sethi, 8, in slot 2
		assertEquals("You have already selected this player.", ShadowToast.getTextOfLatestToast());
		assertFalse(latestDialog().isShowing());
	}

	@Test
	public void captainNeedsAllElevenAndIsShownInRed() throws Exception {
		ManageTeamActivity team = newTeam("Kings");
		click(team, R.id.slid);
		// While slots are empty, the drawer handle only shows a toast and the captain drawer stays
		// shut.
		assertEquals("Select all 11 players  to set Captain.", ShadowToast.getTextOfLatestToast());
		assertFalse(((SlidingDrawer) team.findViewById(R.id.slidingDrawer1)).isOpened());

		team = fillAll(team);
		// Slot 4 holds player 109, the first all-rounder that fillAll picks. He becomes captain,
		// his name turns red and the other names stay black.
		setCaptain(team, 4);
		assertEquals("109", Vars.captainID);
		assertEquals(Color.RED, color(team, 4));
		assertEquals(Color.BLACK, color(team, 0));

		click(team, SLOT[4]); // before the team is saved, the card's Trade checks the captain in changePlayer
		assertPlayerCard("Sahil Kapoor");
		clickDialog(R.id.msg_TradeButton);
		assertEquals("Selected player is Captain please choose another.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(team).getNextStartedActivity());
	}

	@Test
	public void saveNeedsCaptainThenStoresTheTeam() throws Exception {
		ManageTeamActivity team = fillAll(newTeam("Chennai Super Kings"));
		click(team, R.id.btn_saveTeam);
		assertTrue(latestDialog().isShowing());
		// Saving without a captain shows an alert instead of saving. Nothing starts, and the
		// scoreboard button stays hidden until a save succeeds.
		assertEquals("Select all 11 players and Captain.", text(latestDialog().getWindow().getDecorView(), R.id.msg_dialogMessage));
		assertNull(shadowOf(team).getNextStartedActivity());
		assertEquals(View.INVISIBLE, team.findViewById(R.id.btn_scorboard).getVisibility());
		clickDialog(R.id.msg_OkButton);

		setCaptain(team, 4);
		click(team, R.id.btn_saveTeam);
		assertEquals("Team created Successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, team.findViewById(R.id.btn_scorboard).getVisibility());
		// A successful save starts a fresh team screen, and its values are checked against the
		// stored team.
		team = next(team, ManageTeamActivity.class);
		// The 19-character team name is shown as its first 12 characters.
		assertEquals("Chennai Supe", text(team, R.id.txt_teamName));
		assertEquals("Karan", text(team, R.id.txt_player1));
		assertEquals(Color.RED, color(team, 4));
		// The balance is 100 - 88 = 12.0, as left by fillAll. A first save spends no replacements,
		// so 5 remain.
		assertEquals("12.0", text(team, R.id.team_tv_bal));
		assertEquals("5", text(team, R.id.team_tv_rcount));
	}

	@Test
	public void savedTeamIsShownWithCaptainBalanceAndReplacements() throws Exception {
		ManageTeamActivity team = openSeries(seriesList("asha@example.com", "asha123"), 0);
		assertEquals("Raging Bulls", text(team, R.id.txt_teamName));
		String[] names = {"Arjun", "Liam", "Karan", "Jack", "Rao", "Hayes", "Dev", "Gill", "Amit", "Sam", "Tom"};
		for (int slot = 0; slot < 11; slot++) {
			assertEquals(names[slot], text(team, NAME[slot]));
		}
		assertEquals(Color.RED, color(team, 0));
		assertEquals(Color.BLACK, color(team, 1));
		// These are the seeded balance and replacement count. The scoreboard button is visible
		// because the team already exists.
		assertEquals("1.0", text(team, R.id.team_tv_bal));
		assertEquals("5", text(team, R.id.team_tv_rcount));
		assertEquals(View.VISIBLE, team.findViewById(R.id.btn_scorboard).getVisibility());
	}

	@Test
	public void tradeReplacesAPlayerAndUsesOneReplacement() throws Exception {
		ManageTeamActivity team = openSeries(seriesList("asha@example.com", "asha123"), 0);
		click(team, SLOT[1]); // Liam Carter, 11
		assertPlayerCard("Liam Carter");
		clickDialog(R.id.msg_TradeButton);
		PlayersListActivity players = next(team, PlayersListActivity.class);
		assertEquals("Select Batsman", text(players, R.id.txt_playerType));
		// Trading frees the outgoing player's price, so 1 + 11 = 12.0 is available to spend.
		assertEquals("12.0", text(players, R.id.txt_player_score));
		tapPlayer(players, 1); // Rahul Desai, 10
		team = select(players);
		assertEquals("Rahul", text(team, R.id.txt_player2));
		// After picking the player priced 10, the balance is 12 - 10 = 2.0. The replacement count
		// drops from 5 to 4 on the screen before any save.
		assertEquals("2.0", text(team, R.id.team_tv_bal));
		assertEquals("4", text(team, R.id.team_tv_rcount));

		click(team, R.id.btn_saveTeam);
		// An update shows a different toast from the one a first save shows. The reloaded screen
		// keeps the traded player, the captain, the balance and the count.
		assertEquals("Team Players Updated  Successfully.", ShadowToast.getTextOfLatestToast());
		team = next(team, ManageTeamActivity.class);
		assertEquals("Rahul", text(team, R.id.txt_player2));
		assertEquals(Color.RED, color(team, 0));
		assertEquals("2.0", text(team, R.id.team_tv_bal));
		assertEquals("4", text(team, R.id.team_tv_rcount));
	}

	@Test
	public void captainCannotBeTraded() throws Exception {
		ManageTeamActivity team = openSeries(seriesList("asha@example.com", "asha123"), 0);
		click(team, SLOT[0]);
		assertPlayerCard("Arjun Mehra");
		clickDialog(R.id.msg_TradeButton);
		// For a saved team the captain is refused with this toast, and no list opens; the unsaved
		// team in captainNeedsAllElevenAndIsShownInRed gets a different message.
		assertEquals("Sorry ,You can not replace captain", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(team).getNextStartedActivity());
	}

	@Test
	public void scoreboardShowsRankScoreNameAndARowAPlayer() throws Exception {
		ManageTeamActivity team = openSeries(seriesList("asha@example.com", "asha123"), 0);
		click(team, R.id.btn_scorboard);
		ScoreboardActivity board = next(team, ScoreboardActivity.class);
		// The team ranks 1 of 2, and the board has one row for each of its 11 players.
		assertEquals("1 / 2", text(board, R.id.txt_scoreboard_rank));
		assertEquals("1170", text(board, R.id.txt_scoreboard_score));
		assertEquals("Asha Verma", text(board, R.id.txt_scoreboard_username));
		ListView list = (ListView) board.findViewById(R.id.list_series);
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("Arjun Mehra", text(row(list, 0), R.id.txt_nm));
		assertEquals("Tom Gallagher", text(row(list, 10), R.id.txt_nm));
	}

	@Test
	public void finishedSeriesOpensTheTeamReadOnly() throws Exception {
		SeriesActivity series = seriesList("chitra@example.com", "chitra99");
		SeriesPastActivity past = finishedSeries(series);
		ListView list = (ListView) past.findViewById(R.id.list_series);
		// Only the finished series is listed here.
		assertEquals(1, list.getChildCount());
		assertEquals("Winter T20 Cup 2026", text(list.getChildAt(0), R.id.txt_seriestitle));
		click(list.getChildAt(0), R.id.btn_viewmore);
		next(past, MoreActivity.class);
		// View more stores its row's series id, 3, and opens the details screen.
		assertEquals(3, Vars.seriesID);
		// Back on the finished list asks before exiting. Confirming finishes only that screen and
		// leaves the series list beneath it open.
		past.onBackPressed();
		assertEquals("Are you sure you want to exit?", text(latestDialog().getWindow().getDecorView(), R.id.msg_dialogMessage));
		clickDialog(R.id.msg_OkButton);
		assertTrue(past.isFinishing());
		assertFalse(series.isFinishing());

		ManageTeamActivity team = openSeries(finishedSeries(series), 0);
		// Opened from the finished list, the team is read-only: active is 0, Save is disabled, and
		// tapping a slot opens neither the player list nor the player card.
		assertEquals(0, Vars.active);
		assertEquals("Chennai Kings", text(team, R.id.txt_teamName));
		assertEquals("Rahul", text(team, R.id.txt_player1));
		assertFalse(team.findViewById(R.id.btn_saveTeam).isEnabled());
		click(team, SLOT[0]);
		assertNull(shadowOf(team).getNextStartedActivity());
		assertFalse(latestDialog() instanceof DialogPlayer);

		// The finished list has a single row, but assertOwnImages needs more than one and
		// assertNoTeamOnFailure taps row 1, so a copy of the series is appended first.
		Vars.Series_Data1.add(new HashMap<String, String>(Vars.Series_Data1.get(0)));
		remoteImages(Vars.Series_Data1);
		past = open(SeriesPastActivity.class);
		assertOwnImages(past);
		assertNoTeamOnFailure(past);
	}

	@Test
	public void currentSeriesScreenOpensATeamAsTheSeriesListDoes() throws Exception {
		seriesList("asha@example.com", "asha123");
		SeriesCurrentActivity current = open(SeriesCurrentActivity.class);
		ListView list = (ListView) current.findViewById(R.id.list_series);
		assertEquals(3, list.getChildCount());
		assertEquals("Border Cup T20 2026", text(list.getChildAt(0), R.id.txt_seriestitle));

		ManageTeamActivity team = openSeries(current, 0);
		// Opened from the current-series screen, the same team is editable: active is 1 and Save
		// is enabled, unlike the finished case.
		assertEquals(1, Vars.active);
		assertEquals("Raging Bulls", text(team, R.id.txt_teamName));
		assertEquals("Arjun", text(team, R.id.txt_player1));
		assertTrue(team.findViewById(R.id.btn_saveTeam).isEnabled());

		remoteImages(Vars.Series_Data);
		current = open(SeriesCurrentActivity.class);
		assertOwnImages(current);
		assertNoTeamOnFailure(current);
	}

	private SeriesActivity seriesList(String email, String password) throws Exception {
		// Signs in and returns the series screen that sign-in starts.
		return next(signIn(email, password, false), SeriesActivity.class);
	}

	/** Slides the series screen's side menu out and taps "Finished series"; returns the finished list. */
	private SeriesPastActivity finishedSeries(SeriesActivity series) throws Exception {
		click(series, R.id.BtnSlide);
		// Idling the main looper for a second runs work posted with a delay, such as the menu
		// sliding out, before its visibility is checked. The second idle does the same after the
		// tap, before the finished screen is taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, series.findViewById(R.id.lly_menu).getVisibility());
		assertEquals("Finished series", text(series, R.id.menu_tv_));
		click(series, R.id.menu_tv_);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return next(series, SeriesPastActivity.class);
	}

	/** Taps a row of a series list screen; returns the team screen it opens. */
	private ManageTeamActivity openSeries(Activity from, int position) throws Exception {
		tapSeries(from, position);
		return next(from, ManageTeamActivity.class);
	}

	private void tapSeries(Activity from, int position) {
		ListView list = (ListView) from.findViewById(R.id.list_series);
		// performItemClick with the laid-out child fires the list's item listener as a real tap
		// would. settle runs afterwards so the tap's effects are in place before the caller checks
		// them.
		list.performItemClick(list.getChildAt(position), position, position);
		settle();
	}

	/** Points each series' image at a PNG on this machine as wide as its row number plus one. */
	private void remoteImages(List<HashMap<String, String>> series) throws Exception {
		// Port 0 lets the system pick a free port, which the URLs below read back with
		// getAddress().
		images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		images.createContext("/", exchange -> {
			// The path has the form /N.png, and the digits between the slash and the dot give the
			// image width; /3.png, for example, yields a 3 by 1 PNG.
			String name = exchange.getRequestURI().getPath();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(Integer.parseInt(name.substring(1, name.indexOf('.'))), 1,
					BufferedImage.TYPE_INT_RGB), "png", png);
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			exchange.sendResponseHeaders(200, png.size());
			try (OutputStream out = exchange.getResponseBody()) {
				png.writeTo(out);
			}
		});
		images.start();
		// Row i gets /(i + 1).png, so row 0 loads a 1-pixel-wide image and row 1 a 2-pixel-wide
		// one.
		for (int i = 0; i < series.size(); i++) {
			series.get(i).put("img", "http://127.0.0.1:" + images.getAddress().getPort() + "/" + (i + 1) + ".png");
		}
	}

	/** Each row shows the image of its own series. */
	private void assertOwnImages(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.list_series);
		// At least two rows are needed; with one, a row showing another row's image could not be
		// told apart.
		assertTrue(list.getChildCount() > 1);
		for (int i = 0; i < list.getChildCount(); i++) {
			ImageView image = (ImageView) list.getChildAt(i).findViewById(R.id.series_img_seriesimage);
			// A width of i + 1 shows that row i loaded the URL given to its own series.
			assertEquals(i + 1, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		}
	}

	/** With the service gone, a tapped series shows the network alert and opens no team screen. */
	private void assertNoTeamOnFailure(Activity screen) {
		service.stop();
		tapSeries(screen, 1);
		assertEquals(screen.getString(R.string.err_network_failure_title), dialogTitle());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	/** Chitra opens series 1, where she has no team, and answers the team-name dialog. */
	private ManageTeamActivity newTeam(String name) throws Exception {
		ManageTeamActivity team = openSeries(seriesList("chitra@example.com", "chitra99"), 0);
		// The expected title keeps its trailing space, because it is compared exactly.
		assertEquals("Team Name ", dialogTitle());
		((EditText) latestDialog().findViewById(R.id.editText1)).setText(name);
		clickDialog(R.id.msg_OkButton);
		return team;
	}

	/** Fills the 11 slots for 88 of the 100: BT 103,105,106,102; A 109,110; WK 113; BW 117,118,119,116. */
	private ManageTeamActivity fillAll(ManageTeamActivity team) throws Exception {
		// The list row tapped for each slot in turn. Rows are per player type, so the same row
		// number picks different players in different slots.
		int[] rows = {2, 4, 5, 1, 2, 3, 2, 3, 4, 5, 2};
		for (int slot = 0; slot < 11; slot++) {
			PlayersListActivity players = tapEmptySlot(team, slot);
			tapPlayer(players, rows[slot]);
			team = select(players);
		}
		assertEquals("12.0", text(team, R.id.team_tv_bal));
		return team;
	}

	private void setCaptain(ManageTeamActivity team, int slot) {
		click(team, R.id.slid);
		assertTrue(((SlidingDrawer) team.findViewById(R.id.slidingDrawer1)).isOpened());
		ListView captains = (ListView) team.findViewById(R.id.list_forCaptain);
		assertEquals(11, captains.getAdapter().getCount());
		// The captain list holds the 11 slots in order, so the slot index serves as both list
		// position and id.
		captains.performItemClick(null, slot, slot);
		settle();
	}

	private PlayersListActivity tapEmptySlot(ManageTeamActivity team, int slot) throws Exception {
		click(team, SLOT[slot]);
		return next(team, PlayersListActivity.class);
	}

	private void tapPlayer(PlayersListActivity players, int position) {
		// The row comes from row() rather than from the laid-out children, so any position can be
		// clicked. Its add-player text view is the view that takes the click.
		row((ListView) players.findViewById(android.R.id.list), position).findViewById(R.id.tv_addPlayer).performClick();
		settle();
	}

	private ManageTeamActivity select(PlayersListActivity players) throws Exception {
		// When the card is opened from the player list, its Trade button reads Select; clicking it
		// confirms the pick and returns to the team screen.
		assertEquals("Select", ((TextView) latestDialog().findViewById(R.id.msg_TradeButton)).getText().toString());
		clickDialog(R.id.msg_TradeButton);
		return next(players, ManageTeamActivity.class);
	}

	/** The player's card is up with his name and his overall and current stats filled in. */
	private void assertPlayerCard(String name) {
		assertTrue(latestDialog() instanceof DialogPlayer);
		assertTrue(latestDialog().isShowing());
		View card = latestDialog().getWindow().getDecorView();
		assertEquals(name, text(card, R.id.ply_tv_name));
		assertFalse(text(card, R.id.plo_tv_match).isEmpty());
		assertFalse(text(card, R.id.plc_tv_total).isEmpty());
	}

	private View row(ListView list, int position) {
		// A null convertView makes the adapter build a new row view, whatever the ListView has
		// laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private int color(ManageTeamActivity team, int slot) {
		// The tests expect red for the captain's name and black for the others.
		return ((TextView) team.findViewById(NAME[slot])).getCurrentTextColor();
	}
}
