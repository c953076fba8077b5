/*
 * Tests the screens reached from a series: top players and teams, another user's team, fixtures
 * with flags, the leaderboard, player stats with filters, and the side menu that links them.
 * Helpers sign in, pick a series row and open a screen; go slides the menu out before tapping an
 * entry. A row's contents are read by building the adapter's view for that row and joining the
 * text of the chosen fields with spaces, so each expected string lists those fields in order.
 */
package raltetia.cricketselecter1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/** The series screens: top performers, another user's team, fixtures, leaderboard, stats and the side menu. */
public class ScreensTest extends AppTestCase {

	@Test
	public void viewMoreListsTopPlayersAndTopTeams() throws Exception {
		MoreActivity more = viewMore("asha@example.com", "asha123", 0);
		ListView players = (ListView) more.findViewById(R.id.more_topply);
		// For series row 0, five players are listed. Each row joins name, country, the
		// more_tv_plypic text and price.
		assertEquals(5, players.getAdapter().getCount());
		assertEquals("Arjun Mehra India 113.0 12", rowText(players, 0, R.id.more_tv_plyname, R.id.more_tv_plycountry,
				R.id.more_tv_plypic, R.id.more_tv_plyprice));
		assertEquals("Vikram Rao India 64.5 11", rowText(players, 4, R.id.more_tv_plyname, R.id.more_tv_plycountry,
				R.id.more_tv_plypic, R.id.more_tv_plyprice));

		// The teams button swaps the panels: the team list becomes visible and the player list
		// gone.
		click(more, R.id.more_bt_teams);
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_lly_team).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.more_lly_ply).getVisibility());
		ListView teams = (ListView) more.findViewById(R.id.more_topteam);
		assertEquals(2, teams.getAdapter().getCount());
		assertEquals("Asha Verma 1170", rowText(teams, 0, R.id.more_tv_teamname, R.id.more_tv_teampoint));
		assertEquals("Ben Walker 927", rowText(teams, 1, R.id.more_tv_teamname, R.id.more_tv_teampoint));

		tapRow(teams, 1);
		// Tapping the second team opens PastMatchActivity with UserID "2" and pos "1", the tapped
		// row's index as a string.
		assertPastMatch(shadowOf(more).getNextStartedActivity(), "2", "1");
	}

	@Test
	public void onlyTheTopFiveTeamsAreShownOrOpened() throws Exception {
		// In series row 2 more teams exist than the top list shows. It stops at five, while the
		// leaderboard below reaches a sixth at rank 6.
		MoreActivity more = viewMore("chitra@example.com", "chitra99", 2);
		click(more, R.id.more_bt_teams);
		ListView teams = (ListView) more.findViewById(R.id.more_topteam);
		assertEquals(5, teams.getAdapter().getCount());
		assertEquals("Asha Verma 175", rowText(teams, 0, R.id.more_tv_teamname, R.id.more_tv_teampoint));
		assertEquals("Elena Ruiz 140", rowText(teams, 4, R.id.more_tv_teamname, R.id.more_tv_teampoint));

		LeaderBoardActivity board = go(manageTeam("chitra@example.com", "chitra99", 2), R.id.menu_tv_leaderboard,
				LeaderBoardActivity.class);
		ListView list = (ListView) board.findViewById(R.id.more_topteam);
		assertEquals("6 Farid Khan 130", rowText(list, 5, R.id.txt_leaderrank, R.id.txt_leaderuser, R.id.txt_leaderscore));
		// Row 5 is the sixth team: tapping its name starts nothing, while row 4 opens that user's
		// past match.
		list.getAdapter().getView(5, null, list).findViewById(R.id.txt_leaderuser).performClick();
		assertNull(shadowOf(board).getNextStartedActivity());
		list.getAdapter().getView(4, null, list).findViewById(R.id.txt_leaderuser).performClick();
		assertPastMatch(shadowOf(board).getNextStartedActivity(), "5", "4");
	}

	@Test
	public void pastMatchShowsTheUsersTeamWithScoresCaptainAndTotal() throws Exception {
		// Ben opens the first team, asha's, so the screen shows another user's side.
		MoreActivity more = viewMore("ben@example.com", "ben12345", 0);
		click(more, R.id.more_bt_teams);
		tapRow((ListView) more.findViewById(R.id.more_topteam), 0);
		PastMatchActivity past = next(more, PastMatchActivity.class);

		assertEquals("Raging Bulls", text(past, R.id.txt_teamName));
		int[] names = {R.id.txt_player1, R.id.txt_player2, R.id.txt_player3, R.id.txt_player4, R.id.txt_player5,
				R.id.txt_player6, R.id.txt_player7, R.id.txt_player8, R.id.txt_player9, R.id.txt_player10,
				R.id.txt_player11};
		int[] scores = {R.id.man_tv_score1, R.id.man_tv_score2, R.id.man_tv_score3, R.id.man_tv_score4,
				R.id.man_tv_score5, R.id.man_tv_score6, R.id.man_tv_score7, R.id.man_tv_score8, R.id.man_tv_score9,
				R.id.man_tv_score10, R.id.man_tv_score11};
		StringBuilder team = new StringBuilder();
		for (int i = 0; i < 11; i++) {
			// Builds "name=score " for all eleven slots, each followed by a space, which is why
			// the expected string ends in one.
			team.append(text(past, names[i])).append('=').append(text(past, scores[i])).append(' ');
		}
		assertEquals("Arjun=452 Liam=150 Karan=17 Jack=-1 Rao=129 Hayes=39 Dev=14 Gill=215 Amit=70 Sam=75 Tom=10 ",
				team.toString());
		// The first player's name is drawn red and the second's is not.
		assertEquals(Color.RED, ((TextView) past.findViewById(R.id.txt_player1)).getCurrentTextColor());
		assertTrue(Color.RED != ((TextView) past.findViewById(R.id.txt_player2)).getCurrentTextColor());
		// The total equals asha's 1170 in the top-team list.
		assertEquals("1170", text(past, R.id.team_tv_bal));
	}

	@Test
	public void fixturesListTheSeriesMatchesWithFlags() throws Exception {
		FixturesActivity fixtures = go(manageTeam("asha@example.com", "asha123", 0), R.id.menu_tv_fixtures,
				FixturesActivity.class);
		assertEquals("Border Cup T20 2026", text(fixtures, R.id.fix_tv_seriesname));
		ListView list = (ListView) fixtures.findViewById(R.id.fix_ltv_list);
		assertEquals(4, list.getAdapter().getCount());
		// Joins the first fixture's date, time, pairing and venue with spaces; the date text has
		// two spaces before the year.
		assertEquals("12 Oct  2026 7:00 PM India vs Australia Wankhede Stadium, Mumbai",
				rowText(list, 0, R.id.fix_tv_date, R.id.fix_tv_time, R.id.fix_tv_vs, R.id.fix_tv_venue));
		// Flags are compared by the drawable resource they were created from; the second fixture
		// has the two sides swapped.
		assertFlags(list, 0, R.drawable.in, R.drawable.as);
		assertFlags(list, 1, R.drawable.as, R.drawable.in);

		// Back from fixtures starts ManageTeamActivity.
		fixtures.onBackPressed();
		next(fixtures, ManageTeamActivity.class);
	}

	@Test
	public void flagOfAnUnknownSideIsTheSeriesTeamIcon() throws Exception {
		FixturesActivity fixtures = go(manageTeam("asha@example.com", "asha123", 2), R.id.menu_tv_fixtures,
				FixturesActivity.class);
		ListView list = (ListView) fixtures.findViewById(R.id.fix_ltv_list);
		assertEquals("New Zealand vs Netherlands", rowText(list, 1, R.id.fix_tv_vs));
		// A side with no flag of its own shows ser_team.
		assertFlags(list, 1, R.drawable.nz, R.drawable.ser_team);
	}

	@Test
	public void leaderboardListsEveryTeamAndOpensATopTeam() throws Exception {
		LeaderBoardActivity board = go(manageTeam("ben@example.com", "ben12345", 0), R.id.menu_tv_leaderboard,
				LeaderBoardActivity.class);
		ListView list = (ListView) board.findViewById(R.id.more_topteam);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("1 Asha Verma 1170", rowText(list, 0, R.id.txt_leaderrank, R.id.txt_leaderuser, R.id.txt_leaderscore));
		assertEquals("2 Ben Walker 927", rowText(list, 1, R.id.txt_leaderrank, R.id.txt_leaderuser, R.id.txt_leaderscore));

		// The tap goes to the user-name field inside the row, not the row itself.
		list.getAdapter().getView(1, null, list).findViewById(R.id.txt_leaderuser).performClick();
		assertPastMatch(shadowOf(board).getNextStartedActivity(), "2", "1");

		board.onBackPressed();
		next(board, ManageTeamActivity.class);
	}

	@Test
	public void statsListEachPlayersPoints() throws Exception {
		StatsActivity stats = go(manageTeam("asha@example.com", "asha123", 0), R.id.menu_tv_states, StatsActivity.class);
		assertEquals("Border Cup T20 2026", text(stats, R.id.stats_tv_seriesname));
		ListView list = (ListView) stats.findViewById(R.id.stats_ltv_receiptlist);
		assertEquals(19, list.getAdapter().getCount());
		// 19 rows unfiltered. The first joins name, matches, batting, bowling, fielding, bonus and
		// total, where 181 + 0 + 10 + 35 = 226.
		assertEquals("Arjun Mehra 2 181 0 10 35 226", rowText(list, 0, R.id.stats_tv_name, R.id.stats_tv_match,
				R.id.states_tv_bating, R.id.states_tv_bowling, R.id.stats_tv_filding, R.id.stats_tv_bonus,
				R.id.stats_tv_score));

		stats.onBackPressed();
		next(stats, ManageTeamActivity.class);
	}

	@Test
	public void statsFilterByTeamAndByCategory() throws Exception {
		StatsActivity stats = go(manageTeam("asha@example.com", "asha123", 0), R.id.menu_tv_states, StatsActivity.class);
		ListView list = (ListView) stats.findViewById(R.id.stats_ltv_receiptlist);
		Spinner team = (Spinner) stats.findViewById(R.id.stats_et_byteam);
		Spinner type = (Spinner) stats.findViewById(R.id.stats_et_bytype);
		// Each spinner's first item is the no-filter choice.
		assertEquals("By Team India Australia", items(team));
		assertEquals("By Category Batsman All-rounder Wicket-keeper Bowler", items(type));

		// The filters combine. Team 1 alone gives 10 rows and adding category 4 narrows them to
		// three names. Clearing the team with the category kept gives 6, and clearing both
		// restores all 19.
		select(team, 1);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Arjun Mehra", rowText(list, 0, R.id.stats_tv_name));
		select(type, 4);
		assertEquals("Jasdeep Gill Harsh Pandey Amit Yadav", names(list));
		select(team, 0);
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("Jasdeep Gill", rowText(list, 0, R.id.stats_tv_name));
		select(type, 0);
		assertEquals(19, list.getAdapter().getCount());
	}

	@Test
	public void sideMenuOnTheSeriesScreenOpensItsEntries() throws Exception {
		SeriesActivity series = next(signIn("asha@example.com", "asha123", false), SeriesActivity.class);
		// On the series screen the fixtures entry is present but not clickable.
		assertEquals(false, series.findViewById(R.id.menu_tv_fixtures).isClickable());
		others(series);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void sideMenuWalksBetweenTheSeriesScreens() throws Exception {
		Activity screen = manageTeam("asha@example.com", "asha123", 0);
		others(screen);
		// Pairs of menu entry and expected screen; the twelve moves cover each direction between
		// the four series screens.
		Object[] walk = {R.id.menu_tv_fixtures, FixturesActivity.class, R.id.menu_tv_leaderboard, LeaderBoardActivity.class,
				R.id.menu_tv_states, StatsActivity.class, R.id.menu_tv_manageteam, ManageTeamActivity.class,
				R.id.menu_tv_leaderboard, LeaderBoardActivity.class, R.id.menu_tv_fixtures, FixturesActivity.class,
				R.id.menu_tv_states, StatsActivity.class, R.id.menu_tv_leaderboard, LeaderBoardActivity.class,
				R.id.menu_tv_manageteam, ManageTeamActivity.class, R.id.menu_tv_states, StatsActivity.class,
				R.id.menu_tv_fixtures, FixturesActivity.class, R.id.menu_tv_manageteam, ManageTeamActivity.class};
		for (int i = 0; i < walk.length; i += 2) {
			screen = go(screen, (Integer) walk[i], (Class<? extends Activity>) walk[i + 1]);
			// i < 6 covers the first three pairs, so others is checked on fixtures, leaderboard
			// and stats.
			if (i < 6) {
				others(screen);
			}
		}
		// The first pair, 0 and null, means starting from the current screen with no menu move.
		// Each later pair first moves to that screen, then returns to the series list and reopens
		// row 0.
		Object[] detours = {0, null, R.id.menu_tv_fixtures, FixturesActivity.class, R.id.menu_tv_leaderboard,
				LeaderBoardActivity.class, R.id.menu_tv_states, StatsActivity.class};
		for (int i = 0; i < detours.length; i += 2) {
			Activity from = i == 0 ? screen : go(screen, (Integer) detours[i], (Class<? extends Activity>) detours[i + 1]);
			SeriesActivity series = go(from, R.id.menu_tv_series, SeriesActivity.class);
			tapRow((ListView) series.findViewById(R.id.list_series), 0);
			screen = next(series, ManageTeamActivity.class);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void sideMenuSignsOutFromEachScreen() throws Exception {
		// Each sign-out ends the session, so every screen after the first two starts from a fresh
		// sign-in.
		signOut(next(signIn("asha@example.com", "asha123", false), SeriesActivity.class));
		signOut(manageTeam("asha@example.com", "asha123", 0));
		Object[] screens = {R.id.menu_tv_fixtures, FixturesActivity.class, R.id.menu_tv_leaderboard,
				LeaderBoardActivity.class, R.id.menu_tv_states, StatsActivity.class};
		for (int i = 0; i < screens.length; i += 2) {
			signOut(go(manageTeam("asha@example.com", "asha123", 0), (Integer) screens[i],
					(Class<? extends Activity>) screens[i + 1]));
		}
	}

	/** Signs in, taps the series row's view-more and opens the top performers screen. */
	private MoreActivity viewMore(String email, String password, int row) throws Exception {
		SeriesActivity series = next(signIn(email, password, false), SeriesActivity.class);
		ListView list = (ListView) series.findViewById(R.id.list_series);
		// The button is found in a row view built directly by the adapter, not one laid out inside
		// the list.
		list.getAdapter().getView(row, null, list).findViewById(R.id.btn_viewmore).performClick();
		return next(series, MoreActivity.class);
	}

	/** Signs in and opens the series row's team screen. */
	private ManageTeamActivity manageTeam(String email, String password, int row) throws Exception {
		SeriesActivity series = next(signIn(email, password, false), SeriesActivity.class);
		tapRow((ListView) series.findViewById(R.id.list_series), row);
		return next(series, ManageTeamActivity.class);
	}

	/** Slides the side menu out with the screen's slide button. */
	private void slide(Activity screen) {
		click(screen, R.id.BtnSlide);
		// Advances the paused looper clock one second so the slide finishes before the panel's
		// position is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.lly_menu).getVisibility());
		assertTrue("the app panel slid aside", screen.findViewById(R.id.app).getLeft() > 0);
	}

	/** Opens the side menu, taps the entry and opens the screen it starts. */
	private <T extends Activity> T go(Activity screen, int entry, Class<T> type) throws Exception {
		slide(screen);
		click(screen, entry);
		// Lets the menu's slide-back run its course before the started screen is taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return next(screen, type);
	}

	/** Change password, Help and About open over the screen, and the menu slides back. */
	private void others(Activity screen) throws Exception {
		// ChangePwdActivity opened from the menu carries stat 1, where the sign-in path passes 0.
		// Afterwards the panel is back at left 0, showing the menu slid back.
		assertEquals(1, go(screen, R.id.menu_tv_changepass, ChangePwdActivity.class).getIntent().getIntExtra("stat", 0));
		assertEquals(0, screen.findViewById(R.id.app).getLeft());
		go(screen, R.id.menu_tv_help, HelpActivity.class);
		go(screen, R.id.menu_tv_about, AboutUsActivity.class);
		assertEquals(0, screen.findViewById(R.id.app).getLeft());
	}

	private void signOut(Activity screen) throws Exception {
		slide(screen);
		click(screen, R.id.menu_tv_signout);
		clickDialog(R.id.msg_OkButton);
		assertTrue(screen.isFinishing());
		next(screen, LoginActivity.class);
	}

	private void tapRow(ListView list, int row) {
		// The row index is passed as both position and id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		settle();
	}

	private void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		settle();
	}

	private String rowText(ListView list, int row, int... ids) {
		View view = list.getAdapter().getView(row, null, list);
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			// A space is placed only between fields, never before the first one.
			s.append(s.length() > 0 ? " " : "").append(text(view, id));
		}
		return s.toString();
	}

	private String names(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			s.append(i > 0 ? " " : "").append(rowText(list, i, R.id.stats_tv_name));
		}
		return s.toString();
	}

	private String items(Spinner spinner) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			s.append(i > 0 ? " " : "").append(spinner.getAdapter().getItem(i));
		}
		return s.toString();
	}

	/** The tap started PastMatchActivity for the user at that place. */
	private void assertPastMatch(Intent intent, String userId, String pos) {
		assertEquals(PastMatchActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(userId, intent.getStringExtra("UserID"));
		assertEquals(pos, intent.getStringExtra("pos"));
	}

	private void assertFlags(ListView list, int row, int first, int second) {
		View view = list.getAdapter().getView(row, null, list);
		// Compares the resource each flag was created from, not the image contents.
		assertEquals(first, shadowOf(((ImageView) view.findViewById(R.id.fix_img_team1)).getDrawable()).getCreatedFromResId());
		assertEquals(second, shadowOf(((ImageView) view.findViewById(R.id.fix_img_team2)).getDrawable()).getCreatedFromResId());
	}
}
