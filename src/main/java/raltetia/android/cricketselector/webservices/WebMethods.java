/*
 * Wraps the SOAP 1.1 requests the app sends to one web service and turns the replies into shared
 * static fields of Vars, which the rest of the app reads. Each Ws_ method builds a request under
 * NAMESPACE, posts it to URL with its own SOAP action, and returns the reply as text or a number;
 * on any exception it returns a fixed value such as 0, -99, false or null instead. The get methods
 * call a Ws_ method, parse its XML text with XMLfunctions, and rebuild lists of maps or component
 * objects in Vars. Many requests send the userid that Ws_Login or Ws_Register stores, or the
 * seriesID already held in Vars, so those must be set first.
 */
package raltetia.android.cricketselector.webservices;

import static raltetia.android.cricketselector.global.Vars.*;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import raltetia.android.cricketselector.component.Leader;
import raltetia.android.cricketselector.component.Player;
import raltetia.android.cricketselector.component.Score;
import raltetia.android.cricketselector.global.Vars;

/**
 * WebMethods Static class provide all API calling and SOAP handling
 */

public class WebMethods {

    /**
     * Web API methods with parameters and return response
     *
     * @param uname user email 
     * @param pwd user password to login.
     * @return - return userId
     */
    public static int Ws_Login(String uname, String pwd) {
        // Assigned only after the whole reply has been parsed, so a return of 0 tells the caller
        // that login failed.
        int i = 0;

        try {

            SoapObject request;

            // Each property becomes a child element of the request, so the names email and
            // password are what the service receives.
            request = new SoapObject(NAMESPACE, LOGIN);
            request.addProperty("email", uname);
            request.addProperty("password", pwd);

            // SOAP 1.1 envelope, the version used by every request in this class.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            // Makes ksoap2 encode the request in the style .NET web services expect; every request
            // here sets it.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The transport posts to the shared URL, and call blocks until the server answers or
            // the connection fails, so this work belongs off the UI thread.
            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(LOGIN_SOAP_ACTION, envelope);
            // getResponse yields the first element of the reply body; its toString gives the text
            // the parsing below depends on.
            Object response = envelope.getResponse();
            // The reply is one comma-separated string: id, user name, then an ads flag. For
            // "42,player1,False" this gives userid 42, user_name "player1" and removeAds 0. Any
            // third field other than exactly "False", such as "True" or "false", gives removeAds
            // 1. A comma inside the name would shift the fields.
            String[] separatedData = response.toString().split(",");

            // The fields go into Vars one by one, so a reply with only two parts fails at index 2
            // after userid and user_name are already set, and the method still returns 0. A
            // non-numeric first field throws before anything is changed.
            userid = Integer.parseInt(separatedData[0]);
            user_name = separatedData[1];
            if (separatedData[2].equals("False"))
                removeAds = 0;
            else
                removeAds = 1;
            // Reads back the shared field just set, so the return value and Vars.userid agree on
            // success.
            i = Vars.userid;
        } catch (SoapFault sf) {

            // Faults and other exceptions are swallowed without logging, so the caller sees only
            // the 0 return.
            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return i;
    }

    /**
     * Web API methods with parameters and return response 
     * Register user in database
     *
     * @param name         user full name
     * @param uname        user email
     * @param pwd          user password
     * @param gender       user gender
     * @param dob          user DOB
     * @param countryid    user country
     * @param stateid      user state
     * @param city         user city
     * @return         - return userId
     */
    public static int Ws_Register(String name, String uname, String pwd, String gender, String dob, int countryid, int stateid, String city) {

        // Returns the new user id, also stored in userid, or 0 if the request or the parse of the
        // reply fails.
        try {

            // dob is expected as day/month/year. SimpleDateFormat is lenient by default, so an
            // out-of-range day rolls into the next month instead of failing.
            SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");
            // Stays null when dob cannot be parsed; the inner catch lets registration go ahead,
            // and an empty string is then sent as dob.
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(dob);
            } catch (Exception e) {
                e.getMessage();
            }

            // Rewrites the date as year-month-day with zero padding, so day 5 of month 3 goes out
            // with "-03-05" after the year.
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
            String newDateStr = dateObj == null ? "" : postFormater.format(dateObj);
            SoapObject request;

            request = new SoapObject(NAMESPACE, REGISTER);
            request.addProperty("fullName", name);
            request.addProperty("emailId", uname);
            request.addProperty("password", pwd);
            request.addProperty("gender", gender);
            request.addProperty("dob", newDateStr);
            // countryid and stateid are sent as ints, while the other fields are sent as text.
            request.addProperty("countryid", countryid);
            request.addProperty("stateid", stateid);
            request.addProperty("city", city);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(REGISTER_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            // The reply must be a bare integer. It is parsed into userid and parsed again for the
            // return, so both hold the same value. A non-numeric reply throws before userid
            // changes, and the method returns 0.
            userid = Integer.parseInt(response.toString());
            return userid = Integer.parseInt(response.toString());


        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return 0;
    }

    /**
     * Web API methods with parameters and return response
     * For forgotten password requests
     *
     * @param email user email
     * @return  - return server response
     */
    public static String Ws_ForgotPwd(String email) {

        // Returns the server's reply text unchanged, or null on any failure; this class does not
        // interpret the text.
        try {

            SoapObject request;

            request = new SoapObject(NAMESPACE, FORGOT_PWD);
            request.addProperty("email", email);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(FORGOT_PWD_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For updating the user's remove-ads purchase status.
     *
     * @return  - return server response
     */
    public static String Ws_AdsIDUpdate() {
        try {

            SoapObject request;

            // Reports the purchase state held locally in removeAds for the current userid.
            request = new SoapObject(NAMESPACE, ISPURCHASE);
            request.addProperty("userid", userid);
            // removeAds 1 is sent as true, and any other value, including 0 from a "False" login
            // reply, is sent as false.
            boolean purchase;
            if (removeAds == 1)
                purchase = true;
            else
                purchase = false;
            request.addProperty("purchase", purchase);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(ISPURCHASE_ACTION, envelope);
            Object response = envelope.getResponse();
            // Returns the reply text as is, or null when the call throws.
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response.
     * For changing user password
     *
     * @param old_pwd user old password
     * @param new_pwd user new password
     * @return - return boolean value
     */
    public static boolean Ws_ChangePwd(String old_pwd, String new_pwd) {

        try {

            SoapObject request;

            // Sends the shared userid together with both passwords.
            request = new SoapObject(NAMESPACE, CHANGE_PWD);
            request.addProperty("userId", userid);
            request.addProperty("oldPassword", old_pwd);
            request.addProperty("newPassword", new_pwd);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(CHANGE_PWD_ACTION, envelope);
            Object response = envelope.getResponse();
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "True" counts
            // as success, while "1", an empty reply or any error text gives false.
            return Boolean.parseBoolean(response.toString());

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return false;
    }

    /**
     * Web API methods with parameters and return response
     * For getting series.
     *
     * @return - return series
     */
    public static String Ws_GetSeries() {

        try {

            SoapObject request;

            // The series list is requested for the shared userid. The raw XML text is what
            // getSeriesNames parses.
            request = new SoapObject(NAMESPACE, GET_SERIES);
            request.addProperty("userid", userid);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_SERIES_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            // A failed call returns null here, and getSeriesNames passes that result straight on
            // to logging and parsing.
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting the top 5 players of the series.
     *
     * @return   - return top 5 players
     */
    public static String Ws_GetTop5Players() {

        try {

            SoapObject request;

            // Scoped by the shared seriesID, so a series must be chosen before this is called. The
            // server decides how many players come back.
            request = new SoapObject(NAMESPACE, GET_TOP5PLAYER);
            request.addProperty("seriesid", seriesID);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_TOP5PLAYER_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting countries.
     *
     * @return - return country
     */
    public static String Ws_GetCountry() {

        try {

            SoapObject request;

            // Takes no parameters; getCountryNames parses the reply.
            request = new SoapObject(NAMESPACE, COUNTRY);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(COUNTRY_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting state.
     *
     * @param countryId  the country id.
     * @return    - return state for any country
     */
    public static String Ws_GetState(int countryId) {

        try {

            SoapObject request;

            // countryId is sent exactly as given. getStateNames passes its own argument through.
            request = new SoapObject(NAMESPACE, STATE);
            request.addProperty("countryId", countryId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(STATE_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting user team information.
     *
     * @param userteamId  the user team id.
     * @return  - return info of the user team.
     */
    public static String Ws_GetUserTeamInfo(int userteamId) {

        try {

            SoapObject request;

            // getUserTeamInfo parses this reply into the shared balance, count and player list.
            request = new SoapObject(NAMESPACE, USERTEAMINFO);
            request.addProperty("userteamId", userteamId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(USERTEAMINFO_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting fixture .
     *
     * @return - return fixture
     */
    public static String Ws_GetFixtures() {

        try {

            SoapObject request;

            // Scoped by the shared seriesID; getFixturesNames parses the reply.
            request = new SoapObject(NAMESPACE, GET_FIXTURES);
            request.addProperty("seriesid", seriesID);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_FIXTURES_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting match data.
     *
     * @return - return match data
     */
    public static String Ws_GetPreviousMatchData(int UserID) {

        try {

            SoapObject request;

            // Uses the LEADERBOARD action with the shared seriesID and the UserID argument, not
            // the shared userid, so any user's data can be requested. getPreviousMatchData parses
            // the reply.
            request = new SoapObject(NAMESPACE, LEADERBOARD);
            request.addProperty("seriesid", seriesID);
            request.addProperty("userid", UserID);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(LEADERBOARD_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting team.
     *
     * @return - return team information
     */
    public static String Ws_GetTeam() {

        try {

            SoapObject request;

            // This action takes seriesId with a capital I, while several others take seriesid.
            // Each spelling is sent exactly as written, so keep it when editing.
            request = new SoapObject(NAMESPACE, GET_ALLTEAMS_OF_SERIES);
            request.addProperty("seriesId", seriesID);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_ALLTEAMS_OF_SERIES_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting player type.
     *
     * @return - return player type
     */
    public static String Ws_GetPlyType() {

        try {

            SoapObject request;

            // Takes no parameters; getPlyType parses the reply.
            request = new SoapObject(NAMESPACE, GET_PLY_TYPE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_PLY_TYPE_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting stats.
     *
     * @return - return stats
     */
    public static String Ws_GetStats() {

        try {

            SoapObject request;

            // Series-wide statistics for the shared seriesID; getstats parses the reply.
            request = new SoapObject(NAMESPACE, STATS_SERIES_OVERALL);
            request.addProperty("seriesid", seriesID);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(STATS_SERIES_OVERALL_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting over all stats.
     *
     * @param playerId  the player id.
     * @return - return over all stats;
     */
    public static String Ws_OverallStat(int playerId) {

        try {

            SoapObject request;

            // Sends the shared seriesID with the given player id; getOverallStat parses the reply.
            request = new SoapObject(NAMESPACE, STATOVERALL);
            request.addProperty("seriesid", seriesID);
            request.addProperty("playerid", playerId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(STATOVERALL_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting current stats.
     *
     * @param playerId the player id.
     * @return - return current stats.
     */
    public static String Ws_GetCurrentStat(int playerId) {

        try {

            SoapObject request;

            // Same parameters as the overall request but a different action; getCurrentStat parses
            // the reply.
            request = new SoapObject(NAMESPACE, STATCURRENT);
            request.addProperty("seriesid", seriesID);
            request.addProperty("playerid", playerId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(STATCURRENT_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting players.
     *
     * @param seriesid     series Id
     * @param playertype   player Type
     * @return - return players.
     */
    public static String Ws_GetPlayers(String seriesid, String playertype) {

        try {

            SoapObject request;


            // Here the series id comes from the argument as text, not from the shared seriesID.
            // getAllPlayers calls this once for each type code: BT, BW, WK and A.
            request = new SoapObject(NAMESPACE, GET_PLAYERS);
            request.addProperty("seriesId", seriesid);
            request.addProperty("playerType", playertype);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_PLAYERS_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For getting team information.
     *
     * @param userAutoId    user auto Id
     * @param seriesAutoId  series auto Id
     * @return - return team ID
     */
    public static int Ws_TeamExists(String userAutoId, String seriesAutoId) {
        try {

            SoapObject request;

            request = new SoapObject(NAMESPACE, TEAM_EXISTS);
            request.addProperty("userAutoId", userAutoId);
            request.addProperty("seriesAutoId", seriesAutoId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(TEAM_EXISTS_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            // The reply must be a bare integer. 0 is returned both when the call or the parse
            // fails and when the server itself answers 0.
            return Integer.parseInt(response.toString());

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return 0;
    }

    /**
     * Web API methods with parameters and return response
     * For creating teams.
     *
     * @param userAutoId    user auto ID
     * @param seriesAutoId  series auto ID
     * @param teamName      team name
     * @return - return user team ID
     */
    public static int Ws_CreateTeam(String userAutoId, String seriesAutoId,
                                    String teamName) {
        try {

            SoapObject request;

            // Team creation sends its ids as text, as given by the caller.
            request = new SoapObject(NAMESPACE, CREATE_TEAMS);
            request.addProperty("userAutoId", userAutoId);
            request.addProperty("seriesAutoId", seriesAutoId);
            request.addProperty("teamName", teamName);
            // The balance is the text form of the shared float rbalance, for example "100.0" for
            // 100f. getUserTeamInfo is one method that loads rbalance.
            request.addProperty("balance", "" + rbalance);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(CREATE_TEAMS_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            // Returns the server's integer, or -99 when the call throws or the reply is not
            // numeric.
            return Integer.parseInt(response.toString());

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return -99;
    }

    /**
     * Web API methods with parameters and return response
     * For assigning captain to teams.
     *
     * @param userTeamId user team ID
     * @param captainId  captain ID
     * @return - return server response
     */
    public static String Ws_Captain(String userTeamId, String captainId) {
        try {

            SoapObject request;

            // Sends both ids as text and returns the reply text, or null on failure.
            request = new SoapObject(NAMESPACE, CAPTAIN);
            request.addProperty("userTeamId", userTeamId);
            request.addProperty("captainId", captainId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(CAPTAIN_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();

            return response.toString();

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }

    /**
     * Web API methods with parameters and return response
     * For add players in teams.
     *
     * @param userTeamId    user Team ID
     * @param playerIds     player IDs
     * @param captainId     captain ID
     * @return - return server result, -99 on failure
     */
    public static int Ws_TeamPlayers(String userTeamId, String playerIds,
                                     String captainId) {
        try {

            SoapObject request;

            // playerIds is sent as one text property, exactly as the caller built it.
            request = new SoapObject(NAMESPACE, ADD_PLAYERS);
            request.addProperty("userTeamId", userTeamId);
            request.addProperty("playerIds", playerIds);
            request.addProperty("captainId", captainId);
            // Sends the same shared rbalance text as Ws_CreateTeam, so the balance must be current
            // before the call.
            request.addProperty("balance", "" + rbalance);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(ADD_PLAYERS_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            // -99 comes back when the request fails or the reply is not a bare integer.
            return Integer.parseInt(response.toString());

        } catch (SoapFault sf) {

            sf.getMessage();
        } catch (Exception e) {
            e.getMessage();

        }
        return -99;
    }

    /**
     * Web API methods with parameters and return response
     * For getting user team.
     *
     * @param userTeamID user team ID
     * @param seriesId series ID
     * @return  - return get user team information
     */
    public static String Ws_getTeamPlayerIDsTeamName(String userTeamID, String seriesId) {

        // Starts null and stays null on any failure. A single catch covers SoapFault too, with the
        // same effect as the separate catches elsewhere.
        String response = null;
        try {

            SoapObject request;
            request = new SoapObject(NAMESPACE, GET_USER_TEAM);
            request.addProperty("userTeamId", userTeamID);
            request.addProperty("seriesId", seriesId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_USER_TEAM_SOAP_ACTION, envelope);
            Object responses = envelope.getResponse();
            // getUserTeamPlayers parses this text for the team name and the players.
            response = responses.toString();

        } catch (Exception e) {
            e.getMessage();

        }
        return response;
    }

    /**
     * Web API methods with parameters and return response
     * For getting single player.
     *
     * @param playerID player ID
     * @return - return player information
     */
    public static String Ws_getSinglePlayer(String playerID) {

        String response = null;
        try {

            SoapObject request;

            request = new SoapObject(NAMESPACE, GET_SINGLE_PLAYER);
            // playerID is parsed to a long before any network work, so a non-numeric or empty id
            // throws NumberFormatException. The exception is caught, and null is returned without
            // contacting the server.
            request.addProperty("playerAutoID", Long.parseLong(playerID));

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_SINGLE_PLAYER_SOAP_ACTION, envelope);
            Object responses = envelope.getResponse();
            response = responses.toString();

        } catch (Exception e) {
            e.getMessage();

        }
        return response;
    }

    /**
     * Web API methods with parameters and return response
     * For getting score of player, stored in scoreboard.
     */
    public static void Ws_getScoreboard() {

        try {

            // The userTeamId value is taken from the shared isTeamExists field, so that field must
            // be set before this call.
            SoapObject request = new SoapObject(NAMESPACE, GET_SCOREBOARD);
            request.addProperty("seriesId", seriesID);
            request.addProperty("userTeamId", isTeamExists);
            // Same envelope setup as the other requests, written on one line.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);
            transport.call(GET_SCOREBOARD_SOAP_ACTION, envelope);

            Object soapResult = envelope.getResponse();
            // This local doc hides the shared doc field, so parsing here leaves the shared
            // document untouched.
            Document doc = XMLfunctions.XMLfromString(soapResult.toString());

            NodeList nodes = doc.getElementsByTagName("UserTeamScore");
            // The scoreboard is replaced only after the reply arrives. A network failure keeps the
            // previous list, while a failure inside the loop leaves a partial list of the rows
            // parsed so far.
            scoreboard = new ArrayList<Score>();
            for (int i = 0; i < nodes.getLength(); i++) {

                Element e = (Element) nodes.item(i);

                // Each UserTeamScore element becomes one Score built from 14 child values in this
                // fixed order, which must match the Score constructor's parameter order. The
                // values are passed as text.
                scoreboard.add(new Score(XMLfunctions.getValue(e,
                        "PlayerId"), XMLfunctions.getValue(e, "PlayerName"),
                        XMLfunctions.getValue(e, "Runs"), XMLfunctions.getValue(
                        e, "Fifty"), XMLfunctions.getValue(e, "Hundreds"),
                        XMLfunctions.getValue(e, "Wickets"), XMLfunctions
                        .getValue(e, "SR"), XMLfunctions.getValue(e,
                        "ER"), XMLfunctions.getValue(e, "Hattrik"),
                        XMLfunctions.getValue(e, "Catch"), XMLfunctions
                        .getValue(e, "Stumping"), XMLfunctions
                        .getValue(e, "Runout"), XMLfunctions.getValue(
                        e, "Duck"), XMLfunctions.getValue(e,
                        "TotalPoints")));

            }
        } catch (Exception e) {
            e.getMessage();

        }

    }

    /**
     * Web API methods with parameters and return response
     * For getting total score of the user, stored in the global user fields.
     */
    public static void Ws_getScoreboardTotal() {

        try {

            SoapObject request;
            request = new SoapObject(NAMESPACE, GET_SCOREBOARD_TOTAL);
            request.addProperty("seriesId", seriesID);
            // Sends the shared userid, which the loop below then overwrites with the server's
            // UserID.
            request.addProperty("userId", userid);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_SCOREBOARD_TOTAL_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();

            // A local document again, so the shared doc field is not replaced.
            Document doc = XMLfunctions.XMLfromString(response.toString());

            NodeList nodes = doc.getElementsByTagName("UserScore");

            // Every UserScore element overwrites the same shared fields, so with several elements
            // the last one wins, and with none nothing changes.
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);

                // A non-numeric UserID throws here, before the name, rank, score and counts are
                // updated, so those keep their old values.
                Vars.userid = Integer.parseInt(XMLfunctions.getValue(e, "UserID"));
                user_name = XMLfunctions.getValue(e, "Username");
                user_rank = XMLfunctions.getValue(e, "Rank");
                user_score = XMLfunctions.getValue(e, "Score");
                total_users_count = XMLfunctions.getValue(e, "OutOf");
                user_replacement_count = XMLfunctions.getValue(e,
                        "ReplacementCount");

            }
        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * Parses the series list into running (Series_Data) and finished (Series_Data1) series
     */
    public static void getSeriesNames() {

        try {

            // Server dates come as month/day/year without padding. postFormater writes a two-digit
            // day, the short month name, two spaces and the year, because the pattern holds two
            // spaces.
            SimpleDateFormat curFormater = new SimpleDateFormat("M/d/yyyy");
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM  yyyy");
            // Both lists are replaced before the request is sent, so after a failure they are
            // empty or partly filled rather than holding the previous series.
            Series_Data = new ArrayList<HashMap<String, String>>();
            Series_Data1 = new ArrayList<HashMap<String, String>>();
            // flag is set to 1 before the fetch, whether or not the fetch succeeds.
            flag = 1;
            String xml = Ws_GetSeries();
            // The raw reply is logged at error level before parsing.
            Log.e("XML", xml);

            // Stored in the shared doc field, so the last parser to run owns it.
            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("MyTableName");

            for (int i = 0; i < nodes.getLength(); i++) {

                // map is a shared field used as a cursor. Each row gets a fresh HashMap, so rows
                // already added to a list are not changed.
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                // endsWith is case-sensitive. A value ending in lower-case false sends the series
                // to Series_Data, and any other value, including "False", sends it to
                // Series_Data1.
                if (XMLfunctions.getValue(e1, "isFinished").endsWith("false")) {
                    // Only the id is trimmed; every other value is stored exactly as the server
                    // returned it.
                    map.put("id", XMLfunctions.getValue(e1, "SeriesAutoID").trim());
                    map.put("nm", XMLfunctions.getValue(e1, "SeriesName"));
                    map.put("desc", XMLfunctions.getValue(e1, "ShortDescription"));
                    map.put("venu", XMLfunctions.getValue(e1, "VenueCountries"));
                    map.put("sDate", XMLfunctions.getValue(e1, "StartDate"));
                    map.put("eDate", XMLfunctions.getValue(e1, "EndDate"));
                    map.put("rcount", XMLfunctions.getValue(e1, "ReplacementCount"));
                    map.put("Balance", XMLfunctions.getValue(e1, "Balance"));
                    map.put("img", XMLfunctions.getValue(e1, "SeriesImage"));
                    map.put("isFinish", XMLfunctions.getValue(e1, "isFinished"));


                    // The dates are parsed after the map is filled but before it is added. A bad
                    // date throws to the outer catch, which drops this row and skips all later
                    // ones, while earlier rows stay in the lists.
                    Date StartDate = curFormater.parse(XMLfunctions.getValue(e1, "StartDate"));
                    String StartDate1 = postFormater.format(StartDate);

                    Date EndDate = curFormater.parse(XMLfunctions.getValue(e1, "EndDate"));
                    String EndDate1 = postFormater.format(EndDate);
                    // For running series, details puts the start date, "To", the end date and the
                    // venue on separate lines.
                    map.put("details", StartDate1 + "\n To\n " + EndDate1 + "\n" + XMLfunctions.getValue(e1, "VenueCountries"));
                    Series_Data.add(map);
                } else {

                    map.put("id", XMLfunctions.getValue(e1, "SeriesAutoID").trim());
                    map.put("nm", XMLfunctions.getValue(e1, "SeriesName"));
                    map.put("desc", XMLfunctions.getValue(e1, "ShortDescription"));
                    map.put("venu", XMLfunctions.getValue(e1, "VenueCountries"));
                    map.put("sDate", XMLfunctions.getValue(e1, "StartDate"));
                    map.put("eDate", XMLfunctions.getValue(e1, "EndDate"));
                    map.put("rcount", XMLfunctions.getValue(e1, "ReplacementCount"));
                    map.put("Balance", XMLfunctions.getValue(e1, "Balance"));
                    map.put("img", XMLfunctions.getValue(e1, "SeriesImage"));
                    map.put("isFinish", XMLfunctions.getValue(e1, "isFinished"));


                    // Same date handling as the running branch, with the same effect when parsing
                    // fails.
                    Date StartDate = curFormater.parse(XMLfunctions.getValue(e1, "StartDate"));
                    String StartDate1 = postFormater.format(StartDate);

                    Date EndDate = curFormater.parse(XMLfunctions.getValue(e1, "EndDate"));
                    String EndDate1 = postFormater.format(EndDate);
                    // For finished series, details labels each part with Start Date, End Date and
                    // Venue instead.
                    map.put("details", "Start Date : " + StartDate1 + "\n" + "End Date : " + EndDate1 + "\n" + "Venue : " + XMLfunctions.getValue(e1, "VenueCountries"));
                    Series_Data1.add(map);
                }

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For geting all data of Top5Players
     */
    public static void getTop5Players() {

        try {

            // Replaced before the fetch; a failure leaves it empty or partly filled.
            Top5Players = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetTop5Players();
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // Every MPPlayerdetails element is added, so the length of the list depends on the
            // server, not on a limit set here.
            NodeList nodes = doc.getElementsByTagName("MPPlayerdetails");

            for (int i = 0; i < nodes.getLength(); i++) {

                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                // The six keys copy the server's element names, including their case, for example
                // Avg.
                map.put("name", XMLfunctions.getValue(e1, "name"));
                map.put("type", XMLfunctions.getValue(e1, "type"));
                map.put("photo", XMLfunctions.getValue(e1, "photo"));
                map.put("price", XMLfunctions.getValue(e1, "price"));
                map.put("Avg", XMLfunctions.getValue(e1, "Avg"));
                map.put("team", XMLfunctions.getValue(e1, "team"));
                Top5Players.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

   

    /**
     * For getting all data of country 
     */
    public static void getCountryNames() {

        try {

            // Replaced before the fetch, so readers see an empty list after a failure.
            CountryName = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetCountry();
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("Countrydetails");


            for (int i = 0; i < nodes.getLength(); i++) {

                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                // Rows use the keys id and cnm, the pair that readers of CountryName look up.
                map.put("id", XMLfunctions.getValue(e1, "Id"));
                map.put("cnm", XMLfunctions.getValue(e1, "Name"));
                CountryName.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    

    /**
     * For getting all data of State
     */
    public static void getStateNames(int countryId) {

        try {

            // Rebuilt on every call, so only the states of the latest country remain.
            StateName = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetState(countryId);
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("Statedetails");

            for (int i = 0; i < nodes.getLength(); i++) {

                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("id", XMLfunctions.getValue(e1, "Id"));
                // States use snm where countries use cnm; the id key is shared.
                map.put("snm", XMLfunctions.getValue(e1, "Name"));
                StateName.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

   
    /**
     * For getting user team here user team id is userTeamId
     */
    public static void getUserTeamInfo(int userteamId) {
        try {

            // No list is reset here. This method only overwrites scalar shared fields, so a
            // failure leaves their earlier values.
            flag = 1;
            String xml = Ws_GetUserTeamInfo(userteamId);
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("Uteamdetails");

            for (int i = 0; i < nodes.getLength(); i++) {

                Element e1 = (Element) nodes.item(i);

                // Each Uteamdetails element overwrites the same fields, so the last one wins.
                // ReplacementCount must parse as an int and Balance as a float; a failure stops
                // before the later fields are written.
                rcount = Integer.parseInt(XMLfunctions.getValue(e1,
                        "ReplacementCount").toString());
                rbalance = Float.parseFloat(XMLfunctions
                        .getValue(e1, "Balance").toString());
                // Splits the Playerids text on commas, so "12,7,30" gives three ids. An empty
                // value gives a one-element array holding an empty string, and spaces after commas
                // are kept.
                playerlist = XMLfunctions.getValue(e1, "Playerids")
                        .toString().split(",");
                // Copied only after all three reads succeed, so r_rbalance and r_rcount never
                // change from a partly parsed row.
                r_rbalance = rbalance;
                r_rcount = rcount;
            }

        } catch (Exception e) {
            e.getMessage();

        }
    }
    /**
     * For getting all data from fixutre
     */
    public static void getFixturesNames() {

        try {

            SimpleDateFormat curFormater = new SimpleDateFormat("M/d/yyyy");
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM  yyyy");
            // Replaced before the fetch, like the other list parsers.
            fixtures = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetFixtures();
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);


            NodeList nodes = doc.getElementsByTagName("SFixturedetails");
            for (int i = 0; i < nodes.getLength(); i++) {

                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);
                // The date is parsed first. A bad date drops this fixture and all later ones, and
                // only the reformatted date is stored, not the raw text.
                Date StartDate = curFormater.parse(XMLfunctions.getValue(e1, "Date"));
                String StartDate1 = postFormater.format(StartDate);
                map.put("date", StartDate1);
                map.put("MatchId", XMLfunctions.getValue(e1, "MatchId"));
                // Time, status and the other fields are copied as text without formatting.
                map.put("time", XMLfunctions.getValue(e1, "Time"));
                map.put("Status", XMLfunctions.getValue(e1, "Status"));
                map.put("vs", XMLfunctions.getValue(e1, "MatchName"));
                map.put("venue", XMLfunctions.getValue(e1, "Venue"));
                map.put("teamimg1", XMLfunctions.getValue(e1, "FstTeamFlg"));
                map.put("teamimg2", XMLfunctions.getValue(e1, "SndTeamFlg"));


                fixtures.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For getting the previous match data of a user
     */
    public static void getPreviousMatchData(int UserID) {

        try {

            // Replaced before the fetch, so stale rows never mix with new ones.
            PreviousMatchData = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetPreviousMatchData(UserID);
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // The element name matches the one getUserTeamInfo reads, but the children used here
            // are different.
            NodeList nodes = doc.getElementsByTagName("Uteamdetails");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("PID", XMLfunctions.getValue(e1, "PID"));
                // IsCaptain is kept as the server's text; no boolean conversion is done here.
                map.put("IsCaptain", XMLfunctions.getValue(e1, "IsCaptain"));
                map.put("Name", XMLfunctions.getValue(e1, "Name"));
                map.put("Photo", XMLfunctions.getValue(e1, "Photo"));
                map.put("Score", XMLfunctions.getValue(e1, "Score"));
                map.put("TotalScore", XMLfunctions.getValue(e1, "TotalScore"));
                PreviousMatchData.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For getting all data from Team Name
     */
    public static void getTeamNames() {

        try {

            TeamName = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetTeam();
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // Teamdeatils is matched exactly as spelled, so the spelling must match the server's
            // element name.
            NodeList nodes = doc.getElementsByTagName("Teamdeatils");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("ID", XMLfunctions.getValue(e1, "ID"));
                map.put("Name", XMLfunctions.getValue(e1, "Name"));
                TeamName.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

  

    /**
     * For getting all data from Player Type
     */
    public static void getPlyType() {

        try {

            PlyType = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetPlyType();
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // Each PTypedetails element gives a row with ID and TypeName.
            NodeList nodes = doc.getElementsByTagName("PTypedetails");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("ID", XMLfunctions.getValue(e1, "ID"));
                map.put("TypeName", XMLfunctions.getValue(e1, "TypeName"));
                PlyType.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }


    /**
     * For getting all data series Over all
     */
    public static void getstats() {

        try {

            Stats = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetStats();
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // Keys copy the server's spellings, such as mtachcount and feildingpoint, and readers
            // must use them exactly.
            NodeList nodes = doc.getElementsByTagName("Pstatdetails");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("Pname", XMLfunctions.getValue(e1, "Pname"));
                map.put("mtachcount", XMLfunctions.getValue(e1, "mtachcount"));
                map.put("battingpoint", XMLfunctions.getValue(e1,
                        "battingpoint"));
                map.put("bowlingpoint", XMLfunctions.getValue(e1,
                        "bowlingpoint"));
                map.put("feildingpoint", XMLfunctions.getValue(e1,
                        "feildingpoint"));
                map.put("bonuspoint", XMLfunctions.getValue(e1, "bonuspoint"));
                map.put("PTypeId", XMLfunctions.getValue(e1, "PTypeId"));
                map.put("teamname", XMLfunctions.getValue(e1, "teamname"));
                map.put("teamid", XMLfunctions.getValue(e1, "teamid"));
                map.put("score", XMLfunctions.getValue(e1, "score"));

                Stats.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For getting all data from OverAllStats.
     */
    public static void getOverallStat(int playerId) {

        try {

            overallStat = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_OverallStat(playerId);
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // Uses the same element name as getstats, but the children read here are different.
            NodeList nodes = doc.getElementsByTagName("Pstatdetails");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);
                map.put("TeamName", XMLfunctions.getValue(e1, "TeamName"));
                map.put("Pname", XMLfunctions.getValue(e1, "Pname"));
                map.put("FormatName", XMLfunctions.getValue(e1, "FormatName"));
                map.put("TotalMatches", XMLfunctions.getValue(e1,
                        "TotalMatches"));
                map.put("BattingInnings", XMLfunctions.getValue(e1,
                        "BattingInnings"));
                map.put("Runs", XMLfunctions.getValue(e1, "Runs"));
                map.put("HighestScore", XMLfunctions.getValue(e1,
                        "HighestScore"));
                map.put("BattingAvg", XMLfunctions.getValue(e1, "BattingAvg"));
                map.put("SR", XMLfunctions.getValue(e1, "SR"));
                map.put("Hundred", XMLfunctions.getValue(e1, "Hundred"));
                map.put("Fifty", XMLfunctions.getValue(e1, "Fifty"));
                map.put("Catches", XMLfunctions.getValue(e1, "Catches"));
                map.put("Stumping", XMLfunctions.getValue(e1, "Stumping"));
                map.put("Wickets", XMLfunctions.getValue(e1, "Wickets"));
                map.put("BowlingAvg", XMLfunctions.getValue(e1, "BowlingAvg"));
                map.put("ER", XMLfunctions.getValue(e1, "ER"));
                map.put("BestBowlingFig", XMLfunctions.getValue(e1,
                        "BestBowlingFig"));
                map.put("RunOut", XMLfunctions.getValue(e1, "RunOut"));
                map.put("NoMOM", XMLfunctions.getValue(e1, "NoMOM"));
                // This key carries a trailing space, so a lookup must use "BF " with the space;
                // "BF" finds nothing.
                map.put("BF ", XMLfunctions.getValue(e1, "BF"));
                map.put("BB", XMLfunctions.getValue(e1, "BB"));

                overallStat.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For getting all data from CurrentStats.
     */
    public static void getCurrentStat(int playerId) {

        try {

            currentStat = new ArrayList<HashMap<String, String>>();
            flag = 1;
            String xml = Ws_GetCurrentStat(playerId);
            Log.e("XML", xml);

            doc = XMLfunctions.XMLfromString(xml);
            // Parsed the same way as the overall statistics, under the same element name.
            NodeList nodes = doc.getElementsByTagName("Pstatdetails");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("name", XMLfunctions.getValue(e1, "name"));
                map.put("mtachcount", XMLfunctions.getValue(e1, "mtachcount"));
                map.put("BatingPoints", XMLfunctions.getValue(e1,
                        "BatingPoints"));
                // As with BonousPoints and isNotOut below, the key ends with a space, and readers
                // must include it.
                map.put("BowlingPoints ", XMLfunctions.getValue(e1,
                        "BowlingPoints"));
                map.put("BonousPoints ", XMLfunctions.getValue(e1,
                        "BonousPoints"));
                map.put("TotalScore", XMLfunctions
                        .getValue(e1, "TotalScore"));
                map.put("runs", XMLfunctions.getValue(e1, "runs"));
                map.put("runout", XMLfunctions.getValue(e1, "runout"));
                map.put("BallsFaced", XMLfunctions
                        .getValue(e1, "BallsFaced"));
                map.put("Catches", XMLfunctions.getValue(e1, "Catches"));
                map.put("duck", XMLfunctions.getValue(e1, "duck"));
                map.put("FeildingPoints", XMLfunctions.getValue(e1,
                        "FeildingPoints"));
                map.put("fifty", XMLfunctions.getValue(e1, "fifty"));
                map.put("hundreds", XMLfunctions.getValue(e1, "hundreds"));
                map.put("isMOM", XMLfunctions.getValue(e1, "isMOM"));
                map.put("isNotOut ", XMLfunctions
                        .getValue(e1, "isNotOut"));
                map.put("Stumping", XMLfunctions
                        .getValue(e1, "Stumping"));
                map.put("wickets", XMLfunctions
                        .getValue(e1, "wickets"));

                currentStat.add(map);

            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For getting all data from all players; a list that can't be loaded
     * throws, so that the caller can tell the user
     */
    public static void getAllPlayers(Context con, String seriesID) {
        // Four blocks each fetch one player type and fill their own list. Each catch rethrows, so
        // the first failure ends the method, and lists for later types keep their previous
        // contents.
        try {
            String xml = Ws_GetPlayers(seriesID, "BT");
            // bt_rows is replaced after the request returns but before parsing, so a parse failure
            // leaves it empty or partly filled.
            bt_rows = new ArrayList<Player>();
            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("PlayersTable");
            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("playerID", XMLfunctions.getValue(e1, "PlayerAutoID")
                        .trim());
                map.put("playerName", XMLfunctions.getValue(e1, "PlayerName"));
                map.put("photoPath", XMLfunctions.getValue(e1, "PhotoPath"));
                map.put("Price", XMLfunctions.getValue(e1, "Price"));

                // Each Player gets the trimmed PlayerAutoID parsed as an int, plus the name, photo
                // path and price as text. A non-numeric id throws and propagates to the caller.
                bt_rows
                        .add(new Player(
                                Integer.parseInt(XMLfunctions.getValue(e1,
                                        "PlayerAutoID").trim()), XMLfunctions
                                .getValue(e1, "PlayerName"), XMLfunctions
                                .getValue(e1, "PhotoPath").toString(),
                                XMLfunctions.getValue(e1, "Price").toString()));
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            // Same steps for type BW, filling bw_rows.
            String xml = Ws_GetPlayers(seriesID, "BW");

            bw_rows = new ArrayList<Player>();
            doc = XMLfunctions.XMLfromString(xml);

            NodeList nodes = doc.getElementsByTagName("PlayersTable");

            for (int i = 0; i < nodes.getLength(); i++) {

                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("playerID", XMLfunctions.getValue(e1, "PlayerAutoID")
                        .trim());
                map.put("playerName", XMLfunctions.getValue(e1, "PlayerName"));
                map.put("photoPath", XMLfunctions.getValue(e1, "PhotoPath"));
                map.put("Price", XMLfunctions.getValue(e1, "Price"));

                bw_rows
                        .add(new Player(
                                Integer.parseInt(XMLfunctions.getValue(e1,
                                        "PlayerAutoID").trim()), XMLfunctions
                                .getValue(e1, "PlayerName"), XMLfunctions
                                .getValue(e1, "PhotoPath").toString(),
                                XMLfunctions.getValue(e1, "Price").toString()));
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            // Same steps for type WK, filling wk_rows.
            String xml = Ws_GetPlayers(seriesID, "WK");

            wk_rows = new ArrayList<Player>();

            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("PlayersTable");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("playerID", XMLfunctions.getValue(e1, "PlayerAutoID")
                        .trim());
                map.put("playerName", XMLfunctions.getValue(e1, "PlayerName"));
                map.put("photoPath", XMLfunctions.getValue(e1, "PhotoPath"));
                map.put("Price", XMLfunctions.getValue(e1, "Price"));

                wk_rows
                        .add(new Player(
                                Integer.parseInt(XMLfunctions.getValue(e1,
                                        "PlayerAutoID").trim()), XMLfunctions
                                .getValue(e1, "PlayerName"), XMLfunctions
                                .getValue(e1, "PhotoPath").toString(),
                                XMLfunctions.getValue(e1, "Price").toString()));
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            // Same steps for type A, filling a_rows, the last list refreshed.
            String xml = Ws_GetPlayers(seriesID, "A");

            a_rows = new ArrayList<Player>();

            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("PlayersTable");

            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                map.put("playerID", XMLfunctions.getValue(e1, "PlayerAutoID")
                        .trim());
                map.put("playerName", XMLfunctions.getValue(e1, "PlayerName"));
                map.put("photoPath", XMLfunctions.getValue(e1, "PhotoPath"));
                map.put("Price", XMLfunctions.getValue(e1, "Price"));

                a_rows
                        .add(new Player(
                                Integer.parseInt(XMLfunctions.getValue(e1,
                                        "PlayerAutoID").trim()), XMLfunctions
                                .getValue(e1, "PlayerName"), XMLfunctions
                                .getValue(e1, "PhotoPath").toString(),
                                XMLfunctions.getValue(e1, "Price").toString()));
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * For getting all data from user in there teams
     */
    public static void getUserTeamPlayers(Context con, String teamID, String seriesID) {
        try {
            String xml = Ws_getTeamPlayerIDsTeamName(teamID, seriesID);
            Log.e("XML", xml);

            // Replaced before parsing; a failure inside the loop leaves a partial list while
            // selectedPlayer keeps its older entries beyond that point.
            TeamPlayers = new ArrayList<HashMap<String, String>>();
            doc = XMLfunctions.XMLfromString(xml);
            NodeList nodes = doc.getElementsByTagName("UserTeamPlayers");
            // The team name is read from the first UserTeamName element's TeamName child.
            user_TeamName = XMLfunctions.getValue((Element) doc
                            .getElementsByTagName("UserTeamName").item(0),
                    "TeamName");
            // Reads exactly the first 11 UserTeamPlayers elements and writes selectedPlayer[0] to
            // [10]. The reply must hold at least 11 players, and selectedPlayer needs at least 11
            // slots.
            for (int i = 0; i < 11; i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);
                map
                        .put("playerID", XMLfunctions.getValue(e1,
                                "PlayerAutoID").trim());
                selectedPlayer[i] = XMLfunctions.getValue(e1, "PlayerAutoID")
                        .trim();
                map.put("playerName", XMLfunctions.getValue(e1, "PlayerName"));
                map.put("photoPath", XMLfunctions.getValue(e1, "PhotoPath"));
                // Matches only the exact text "true". If no player matches, captainID keeps its
                // earlier value; if several match, the last one wins.
                if (XMLfunctions.getValue(e1, "IsCaptain").equals("true")) {
                    captainID = XMLfunctions.getValue(e1, "PlayerAutoID")
                            .trim();
                }
                TeamPlayers.add(map);
            }

        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * For getting all data from user Which Top5User
     */
    public static void Ws_getTop5Users() {

        try {

            // user_Top5 is replaced before the request, while leaderboard is replaced only after
            // the reply arrives. A network failure therefore empties user_Top5 but keeps the
            // previous leaderboard.
            user_Top5 = new ArrayList<HashMap<String, String>>();
            SoapObject request;

            request = new SoapObject(NAMESPACE, GET_LEADER);
            request.addProperty("seriesId", seriesID);
            // Sends the shared seriesID and userid.
            request.addProperty("userid", userid);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            AndroidHttpTransport transport = new AndroidHttpTransport(URL);

            transport.call(GET_LEADER_SOAP_ACTION, envelope);
            Object response = envelope.getResponse();
            // A local document, so the shared doc field is not replaced.
            Document doc = XMLfunctions.XMLfromString(response.toString());

            NodeList nodes = doc.getElementsByTagName("UserScore");
            leaderboard = new ArrayList<Leader>();

            // Every UserScore element is added; no count limit is applied here.
            for (int i = 0; i < nodes.getLength(); i++) {
                map = new HashMap<String, String>();
                Element e1 = (Element) nodes.item(i);

                // Each element gives a Leader and a map with the same five values. The Leader
                // constructor takes them in the order rank, user name, score, team name, user id.
                leaderboard.add(new Leader(XMLfunctions.getValue(e1, "Rank"),
                        XMLfunctions.getValue(e1, "Username"), XMLfunctions
                        .getValue(e1, "Score"), XMLfunctions.getValue(e1,
                        "UTeamName"), XMLfunctions.getValue(e1, "UserID")));

                map.put("Rank", XMLfunctions.getValue(e1, "Rank"));
                map.put("Username", XMLfunctions.getValue(e1, "Username"));
                map.put("UTeamName", XMLfunctions.getValue(e1, "UTeamName"));
                map.put("Score", XMLfunctions.getValue(e1, "Score"));
                map.put("UserID", XMLfunctions.getValue(e1, "UserID"));
                user_Top5.add(map);
            }

        } catch (Exception e) {
            e.getMessage();

        }
    }
}
