package raltetia.android.cricketselector.global;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;

import raltetia.android.cricketselector.component.Leader;
import raltetia.android.cricketselector.component.Player;
import raltetia.android.cricketselector.component.Score;

/**
 * Vars holds the web service settings and the state the screens share
 */
public class Vars {

    /**
     * SOAP web service: namespace, address (a setting, on this machine), methods and actions
     */
    public static final String NAMESPACE = "http://tempuri.org/";
    public static String URL = "http://localhost:8080/CricketService.asmx";

    public static final String LOGIN = "Login";
    public static final String LOGIN_SOAP_ACTION = NAMESPACE + LOGIN;
    public static final String REGISTER = "Register";
    public static final String REGISTER_SOAP_ACTION = NAMESPACE + REGISTER;
    public static final String FORGOT_PWD = "ForgotPassword";
    public static final String FORGOT_PWD_ACTION = NAMESPACE + FORGOT_PWD;
    public static final String ISPURCHASE = "IsPurchase";
    public static final String ISPURCHASE_ACTION = NAMESPACE + ISPURCHASE;
    public static final String CHANGE_PWD = "ChangePassword";
    public static final String CHANGE_PWD_ACTION = NAMESPACE + CHANGE_PWD;
    public static final String GET_SERIES = "GetSeries";
    public static final String GET_SERIES_SOAP_ACTION = NAMESPACE + GET_SERIES;
    public static final String GET_TOP5PLAYER = "GetTop5Player";
    public static final String GET_TOP5PLAYER_SOAP_ACTION = NAMESPACE + GET_TOP5PLAYER;
    public static final String COUNTRY = "GetCountry";
    public static final String COUNTRY_SOAP_ACTION = NAMESPACE + COUNTRY;
    public static final String STATE = "GetState";
    public static final String STATE_SOAP_ACTION = NAMESPACE + STATE;
    public static final String USERTEAMINFO = "GetUserTeamInfo";
    public static final String USERTEAMINFO_SOAP_ACTION = NAMESPACE + USERTEAMINFO;
    public static final String GET_FIXTURES = "GetFixtures";
    public static final String GET_FIXTURES_SOAP_ACTION = NAMESPACE + GET_FIXTURES;
    public static final String LEADERBOARD = "GetLeaderBoard";
    public static final String LEADERBOARD_SOAP_ACTION = NAMESPACE + LEADERBOARD;
    public static final String GET_ALLTEAMS_OF_SERIES = "GetAllTeamsOfSeries";
    public static final String GET_ALLTEAMS_OF_SERIES_SOAP_ACTION = NAMESPACE + GET_ALLTEAMS_OF_SERIES;
    public static final String GET_PLY_TYPE = "GetPlayerType";
    public static final String GET_PLY_TYPE_SOAP_ACTION = NAMESPACE + GET_PLY_TYPE;
    public static final String STATS_SERIES_OVERALL = "GetStatsSeriesOverall";
    public static final String STATS_SERIES_OVERALL_SOAP_ACTION = NAMESPACE + STATS_SERIES_OVERALL;
    public static final String STATOVERALL = "GetStatOverall";
    public static final String STATOVERALL_SOAP_ACTION = NAMESPACE + STATOVERALL;
    public static final String STATCURRENT = "GetStatCurrent";
    public static final String STATCURRENT_SOAP_ACTION = NAMESPACE + STATCURRENT;
    public static final String GET_PLAYERS = "GetPlayers";
    public static final String GET_PLAYERS_SOAP_ACTION = NAMESPACE + GET_PLAYERS;
    public static final String TEAM_EXISTS = "TeamExists";
    public static final String TEAM_EXISTS_SOAP_ACTION = NAMESPACE + TEAM_EXISTS;
    public static final String CREATE_TEAMS = "CreateTeams";
    public static final String CREATE_TEAMS_SOAP_ACTION = NAMESPACE + CREATE_TEAMS;
    public static final String CAPTAIN = "Captain";
    public static final String CAPTAIN_SOAP_ACTION = NAMESPACE + CAPTAIN;
    public static final String ADD_PLAYERS = "AddPlayers";
    public static final String ADD_PLAYERS_SOAP_ACTION = NAMESPACE + ADD_PLAYERS;
    public static final String GET_USER_TEAM = "GetUserTeam";
    public static final String GET_USER_TEAM_SOAP_ACTION = NAMESPACE + GET_USER_TEAM;
    public static final String GET_SINGLE_PLAYER = "GetSinglePlayer";
    public static final String GET_SINGLE_PLAYER_SOAP_ACTION = NAMESPACE + GET_SINGLE_PLAYER;
    public static final String GET_SCOREBOARD = "GetScoreboard";
    public static final String GET_SCOREBOARD_SOAP_ACTION = NAMESPACE + GET_SCOREBOARD;
    public static final String GET_SCOREBOARD_TOTAL = "GetScoreboardTotal";
    public static final String GET_SCOREBOARD_TOTAL_SOAP_ACTION = NAMESPACE + GET_SCOREBOARD_TOTAL;
    public static final String GET_LEADER = "GetLeader";
    public static final String GET_LEADER_SOAP_ACTION = NAMESPACE + GET_LEADER;

    public static final String regEx = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";

    /**
     * signed-in user
     */
    public static int userid;
    public static String user_name;
    public static String oldpass;// the password's hash, from DatabaseCommons.hashPassword
    public static int removeAds;
    public static int adsshow;

    /**
     * chosen series and the user's team in it
     */
    public static int seriesID;
    public static String seriesname;
    public static int count;
    public static int active;
    public static int checkTeam;
    public static int flag;
    public static int isTeamExists;
    public static float rbalance, r_rbalance, prv_rbalance;
    public static int rcount, r_rcount;
    public static String user_TeamName;
    public static String captainID = "";
    public static String selectedPlayerType;
    public static String[] selectedPlayer = new String[11];
    public static String[] playerlist;
    public static int playerinListPosition;
    public static String[] playerinListPositions = new String[11];
    public static String user_rank, user_score, total_users_count, user_replacement_count;

    /**
     * parsed web service replies
     */
    public static Document doc;
    public static HashMap<String, String> map;
    public static ArrayList<HashMap<String, String>> Series_Data = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> Series_Data1 = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> Top5Players = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> user_Top5 = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> fixtures = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> Stats = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> TeamName = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> PlyType = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> PreviousMatchData = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> overallStat = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> currentStat = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> TeamPlayers;
    public static ArrayList<HashMap<String, String>> CountryName = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> StateName = new ArrayList<HashMap<String, String>>();
    public static ArrayList<Player> bt_rows = new ArrayList<Player>();
    public static ArrayList<Player> bw_rows = new ArrayList<Player>();
    public static ArrayList<Player> wk_rows = new ArrayList<Player>();
    public static ArrayList<Player> a_rows = new ArrayList<Player>();
    public static ArrayList<Score> scoreboard = new ArrayList<Score>();
    public static ArrayList<Leader> leaderboard = new ArrayList<Leader>();
}
