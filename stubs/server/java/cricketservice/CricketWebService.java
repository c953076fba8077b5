/*
 * CricketWebService: a stand-in for the game's SOAP web service (CricketService.asmx, a .NET service
 * in the "http://tempuri.org/" namespace), which can't be had. It answers every SOAP call that the app's
 * WebMethods makes, on loopback, with the reply text WebMethods parses (a number, a comma list, true/false
 * or an XML DataSet string), from a small seed (seed.xml beside this class) and the state the app sends.
 * Players' points are computed from their seeded match figures by the rules in HelpActivity.
 * Run alone: java cricketservice.CricketWebService [port]   (default 8080; 0 picks a free port)
 */
package cricketservice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import raltetia.android.cricketselector.global.Vars;

public class CricketWebService {

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String PATH = "/CricketService.asmx";
    /** Player photos: a made-up address that refuses connections, so the app's image loads fail quietly. */
    private static final String PHOTO_URL = "http://127.0.0.1:1/photos/";
    /** The player type of each of the 11 team slots, in the order the app sends them. */
    private static final String[] SLOTS = {"BT", "BT", "BT", "BT", "A", "A", "WK", "BW", "BW", "BW", "BW"};

    record Country(int id, String name) {}
    record State(int id, int country, String name) {}
    record PType(int id, String code, String name) {}
    record Side(int id, String name, String flag) {}
    record Player(int id, String name, String type, int side, String price) {
        String photo() { return PHOTO_URL + id + ".png"; }
    }
    record Series(int id, String name, String desc, String venue, String start, String end, String balance,
                  int replacements, String image, boolean finished, String format, List<Integer> sides,
                  List<Integer> players) {}
    record Match(int id, int series, String date, String time, int a, int b, String venue, String status) {}
    /** One player's figures in one match (balls bowled, not overs). */
    record Fig(int match, int player, int runs, int balls, boolean out, int ballsBowled, int conceded,
               int wickets, int catches, int stumpings, int runOuts, boolean mom, boolean hatTrick) {}

    static final class User {
        int id, country, state;
        String email, password, name, gender, dob, city;
        boolean removeAds;
    }

    static final class Team {
        int id, user, series, replacements, captain;
        String name;
        float balance;
        int[] players = new int[0];
    }

    /** A player's figures and points added up over some matches. */
    static final class Tally {
        int matches, innings, runs, balls, notOuts, ducks, fifties, hundreds, highest, wickets, ballsBowled,
                conceded, catches, stumpings, runOuts, moms, hatTricks, bestWickets, bestConceded;
        final int[] points = new int[4]; // batting, bowling, fielding, bonus

        int total() { return points[0] + points[1] + points[2] + points[3]; }
    }

    /** A bad request: answered with a soap:Client fault. */
    static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) { super(message); }
    }

    private final Object lock = new Object();
    private final HttpServer server;
    private final Map<Integer, Country> countries = new LinkedHashMap<>();
    private final Map<Integer, State> states = new LinkedHashMap<>();
    private final Map<String, PType> types = new LinkedHashMap<>();
    private final Map<Integer, Side> sides = new LinkedHashMap<>();
    private final Map<Integer, Player> players = new LinkedHashMap<>();
    private final Map<Integer, Series> series = new LinkedHashMap<>();
    private final Map<Integer, Match> matches = new LinkedHashMap<>();
    private final List<Fig> figs = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Team> teams = new LinkedHashMap<>();
    private final List<String> forgotRequests = new ArrayList<>();
    private int nextUserId = 1, nextTeamId = 2;

    public CricketWebService(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public static void main(String[] args) throws IOException {
        CricketWebService service = new CricketWebService(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        service.start();
        System.out.println(service.url());
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() throws IOException {
        try (InputStream in = CricketWebService.class.getResourceAsStream("seed.xml")) {
            if (in == null) {
                throw new IOException("cricketservice/seed.xml is not on the classpath");
            }
            Element root = newBuilder().parse(in).getDocumentElement();
            for (Element c : children(root, "country")) {
                countries.put(num(c, "id"), new Country(num(c, "id"), c.getAttribute("name")));
                for (Element s : children(c, "state")) {
                    states.put(num(s, "id"), new State(num(s, "id"), num(c, "id"), s.getAttribute("name")));
                }
            }
            for (Element t : children(root, "ptype")) {
                types.put(t.getAttribute("code"), new PType(num(t, "id"), t.getAttribute("code"), t.getAttribute("name")));
            }
            for (Element s : children(root, "side")) {
                sides.put(num(s, "id"), new Side(num(s, "id"), s.getAttribute("name"), s.getAttribute("flag")));
            }
            for (Element p : children(root, "player")) {
                players.put(num(p, "id"), new Player(num(p, "id"), p.getAttribute("name"), p.getAttribute("type"),
                        num(p, "side"), p.getAttribute("price")));
            }
            for (Element s : children(root, "series")) {
                series.put(num(s, "id"), new Series(num(s, "id"), s.getAttribute("name"), s.getAttribute("desc"),
                        s.getAttribute("venue"), s.getAttribute("start"), s.getAttribute("end"), s.getAttribute("balance"),
                        num(s, "replacements"), s.getAttribute("image"), Boolean.parseBoolean(s.getAttribute("finished")),
                        s.getAttribute("format"), ids(s.getAttribute("sides")), ids(s.getAttribute("players"))));
                for (Element m : children(s, "match")) {
                    matches.put(num(m, "id"), new Match(num(m, "id"), num(s, "id"), m.getAttribute("date"),
                            m.getAttribute("time"), num(m, "a"), num(m, "b"), m.getAttribute("venue"), m.getAttribute("status")));
                }
            }
            for (Element f : children(root, "fig")) {
                figs.add(new Fig(num(f, "m"), num(f, "p"), num(f, "r"), num(f, "bf"), num(f, "out") == 1,
                        balls(f.getAttribute("ov")), num(f, "rc"), num(f, "w"), num(f, "ct"), num(f, "st"), num(f, "ro"),
                        num(f, "mom") == 1, num(f, "ht") == 1));
            }
            for (Element e : children(root, "user")) {
                User u = new User();
                u.id = num(e, "id");
                u.email = e.getAttribute("email");
                u.password = e.getAttribute("password");
                u.name = e.getAttribute("name");
                u.removeAds = "True".equalsIgnoreCase(e.getAttribute("removeAds"));
                u.gender = e.getAttribute("gender");
                u.dob = e.getAttribute("dob");
                u.city = e.getAttribute("city");
                u.country = num(e, "country");
                u.state = num(e, "state");
                users.put(u.id, u);
                nextUserId = Math.max(nextUserId, u.id + 1);
            }
            for (Element e : children(root, "team")) {
                Team t = new Team();
                t.id = num(e, "id");
                t.user = num(e, "user");
                t.series = num(e, "series");
                t.name = e.getAttribute("name");
                t.balance = Float.parseFloat(e.getAttribute("balance"));
                t.replacements = num(e, "replacements");
                t.captain = num(e, "captain");
                t.players = ids(e.getAttribute("players")).stream().mapToInt(Integer::intValue).toArray();
                teams.put(t.id, t);
                nextTeamId = Math.max(nextTeamId, t.id + 1);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read seed.xml: " + e, e);
        }
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && tag.equals(n.getNodeName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static int num(Element e, String attribute) {
        String value = e.getAttribute(attribute);
        return value.isEmpty() ? 0 : Integer.parseInt(value.trim());
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.isBlank()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    /** Cricket overs ("3.2" = 3 overs and 2 balls) as balls. */
    private static int balls(String overs) {
        if (overs.isEmpty()) {
            return 0;
        }
        String[] parts = overs.split("\\.");
        return Integer.parseInt(parts[0]) * 6 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    private static DocumentBuilder newBuilder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder();
    }

    // ---------------------------------------------------------------- HTTP and SOAP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            if (!PATH.equalsIgnoreCase(exchange.getRequestURI().getPath())) {
                status = 404;
                reply = null;
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                reply = null;
            } else {
                Element method = methodElement(exchange.getRequestBody().readAllBytes());
                String name = method.getLocalName();
                String action = exchange.getRequestHeaders().getFirst("SOAPAction");
                if (action != null && !action.replace("\"", "").trim().equals(Vars.NAMESPACE + name)) {
                    throw new BadRequest("SOAPAction " + action + " does not match the method " + name);
                }
                Map<String, String> props = new LinkedHashMap<>();
                for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        props.put(n.getLocalName(), n.getTextContent());
                    }
                }
                String result;
                synchronized (lock) {
                    result = dispatch(name, props);
                }
                reply = "<soap:Body><" + name + "Response xmlns=\"" + Vars.NAMESPACE + "\"><" + name + "Result>"
                        + esc(result) + "</" + name + "Result></" + name + "Response></soap:Body>";
            }
        } catch (BadRequest e) {
            status = 500;
            reply = fault("soap:Client", e.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = fault("soap:Server", String.valueOf(e));
        }
        byte[] bytes = (reply == null ? "" : "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + SOAP_ENV + "\">" + reply + "</soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String fault(String code, String message) {
        return "<soap:Body><soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + esc(message)
                + "</faultstring></soap:Fault></soap:Body>";
    }

    /** The method element: the first element in the SOAP Body, in the service's namespace. */
    private static Element methodElement(byte[] body) throws BadRequest {
        Document doc;
        try {
            doc = newBuilder().parse(new java.io.ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new BadRequest("the request is not XML: " + e.getMessage());
        }
        NodeList bodies = doc.getElementsByTagNameNS(SOAP_ENV, "Body");
        if (bodies.getLength() == 0) {
            throw new BadRequest("no soap:Body");
        }
        for (Node n = bodies.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (!Vars.NAMESPACE.equals(n.getNamespaceURI())) {
                    throw new BadRequest("the method " + n.getLocalName() + " is not in " + Vars.NAMESPACE);
                }
                return (Element) n;
            }
        }
        throw new BadRequest("the soap:Body is empty");
    }

    private String dispatch(String method, Map<String, String> p) throws BadRequest {
        switch (method) {
            case Vars.LOGIN: return login(text(p, "email"), text(p, "password"));
            case Vars.REGISTER: return register(p);
            case Vars.FORGOT_PWD: return forgotPassword(text(p, "email"));
            case Vars.ISPURCHASE: return isPurchase(integer(p, "userid"), Boolean.parseBoolean(text(p, "purchase").trim()));
            case Vars.CHANGE_PWD:
                return changePassword(integer(p, "userId"), text(p, "oldPassword"), text(p, "newPassword"));
            case Vars.GET_SERIES: integer(p, "userid"); return getSeries();
            case Vars.GET_TOP5PLAYER: return getTop5Players(integer(p, "seriesid"));
            case Vars.COUNTRY: return getCountries();
            case Vars.STATE: return getStates(integer(p, "countryId"));
            case Vars.USERTEAMINFO: return getUserTeamInfo(integer(p, "userteamId"));
            case Vars.GET_FIXTURES: return getFixtures(integer(p, "seriesid"));
            case Vars.LEADERBOARD: return getUserTeamScores(integer(p, "seriesid"), integer(p, "userid"));
            case Vars.GET_ALLTEAMS_OF_SERIES: return getSides(integer(p, "seriesId"));
            case Vars.GET_PLY_TYPE: return getPlayerTypes();
            case Vars.STATS_SERIES_OVERALL: return getSeriesStats(integer(p, "seriesid"));
            case Vars.STATOVERALL: return getOverallStat(integer(p, "seriesid"), integer(p, "playerid"));
            case Vars.STATCURRENT: return getCurrentStat(integer(p, "seriesid"), integer(p, "playerid"));
            case Vars.GET_PLAYERS: return getPlayers(integer(p, "seriesId"), text(p, "playerType").trim());
            case Vars.TEAM_EXISTS: return teamExists(integer(p, "userAutoId"), integer(p, "seriesAutoId"));
            case Vars.CREATE_TEAMS:
                return createTeam(integer(p, "userAutoId"), integer(p, "seriesAutoId"), text(p, "teamName"),
                        decimal(p, "balance"));
            case Vars.ADD_PLAYERS:
                return addPlayers(integer(p, "userTeamId"), text(p, "playerIds"), integer(p, "captainId"),
                        decimal(p, "balance"));
            case Vars.GET_USER_TEAM: return getUserTeam(integer(p, "userTeamId"), integer(p, "seriesId"));
            case Vars.GET_SCOREBOARD: return getScoreboard(integer(p, "seriesId"), integer(p, "userTeamId"));
            case Vars.GET_SCOREBOARD_TOTAL: return getScoreboardTotal(integer(p, "seriesId"), integer(p, "userId"));
            case Vars.GET_LEADER: integer(p, "userid"); return getLeaders(integer(p, "seriesId"));
            default: throw new BadRequest("unknown method " + method);
        }
    }

    private static String text(Map<String, String> p, String name) throws BadRequest {
        if (!p.containsKey(name)) throw new BadRequest("missing parameter " + name);
        return p.get(name);
    }

    private static int integer(Map<String, String> p, String name) throws BadRequest {
        try {
            return Integer.parseInt(text(p, name).trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("parameter " + name + " is not a number: " + p.get(name));
        }
    }

    private static float decimal(Map<String, String> p, String name) throws BadRequest {
        try {
            return Float.parseFloat(text(p, name).trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("parameter " + name + " is not a number: " + p.get(name));
        }
    }

    // ---------------------------------------------------------------- users

    private User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** "id,name,False|True" for the right password, else "0". */
    private String login(String email, String password) {
        User u = userByEmail(email);
        if (u == null || !u.password.equals(password)) {
            return "0";
        }
        return u.id + "," + u.name + "," + (u.removeAds ? "True" : "False");
    }

    /** The new user's id, or 0 when the e-mail is taken (or the e-mail or password is empty). */
    private String register(Map<String, String> p) throws BadRequest {
        String email = text(p, "emailId").trim();
        String password = text(p, "password");
        if (email.isEmpty() || password.isEmpty() || userByEmail(email) != null) {
            return "0";
        }
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.password = password;
        u.name = text(p, "fullName").trim();
        u.gender = p.getOrDefault("gender", "");
        u.dob = p.getOrDefault("dob", "");
        u.city = p.getOrDefault("city", "");
        u.country = p.containsKey("countryid") ? integer(p, "countryid") : 0;
        u.state = p.containsKey("stateid") ? integer(p, "stateid") : 0;
        users.put(u.id, u);
        return "" + u.id;
    }

    private String forgotPassword(String email) {
        if (userByEmail(email) == null) {
            return "false";
        }
        forgotRequests.add(email.trim());
        return "true";
    }

    private String isPurchase(int userId, boolean purchase) {
        User u = users.get(userId);
        if (u == null) {
            return "false";
        }
        u.removeAds = purchase;
        return "true";
    }

    private String changePassword(int userId, String oldPassword, String newPassword) {
        User u = users.get(userId);
        if (u == null || !u.password.equals(oldPassword) || newPassword.isEmpty()) {
            return "false";
        }
        u.password = newPassword;
        return "true";
    }

    private String getCountries() {
        StringBuilder xml = new StringBuilder();
        for (Country c : countries.values()) {
            row(xml, "Countrydetails", "Id", c.id(), "Name", c.name());
        }
        return dataSet(xml);
    }

    private String getStates(int countryId) {
        StringBuilder xml = new StringBuilder();
        for (State s : states.values()) {
            if (s.country() == countryId) {
                row(xml, "Statedetails", "Id", s.id(), "Name", s.name());
            }
        }
        return dataSet(xml);
    }

    // ---------------------------------------------------------------- series, players, fixtures

    private String getSeries() {
        StringBuilder xml = new StringBuilder();
        for (Series s : series.values()) {
            row(xml, "MyTableName", "SeriesAutoID", s.id(), "SeriesName", s.name(), "ShortDescription", s.desc(),
                    "VenueCountries", s.venue(), "StartDate", s.start(), "EndDate", s.end(),
                    "ReplacementCount", s.replacements(), "Balance", s.balance(), "SeriesImage", s.image(),
                    "isFinished", s.finished());
        }
        return dataSet(xml);
    }

    private String getSides(int seriesId) {
        StringBuilder xml = new StringBuilder();
        Series s = series.get(seriesId);
        for (int side : s == null ? List.<Integer>of() : s.sides()) {
            row(xml, "Teamdeatils", "ID", side, "Name", sides.get(side).name());
        }
        return dataSet(xml);
    }

    private String getPlayerTypes() {
        StringBuilder xml = new StringBuilder();
        for (PType t : types.values()) {
            row(xml, "PTypedetails", "ID", t.id(), "TypeName", t.name());
        }
        return dataSet(xml);
    }

    private List<Player> seriesPlayers(int seriesId) {
        List<Player> list = new ArrayList<>();
        Series s = series.get(seriesId);
        for (int id : s == null ? List.<Integer>of() : s.players()) {
            list.add(players.get(id));
        }
        return list;
    }

    private String getPlayers(int seriesId, String type) {
        StringBuilder xml = new StringBuilder();
        for (Player p : seriesPlayers(seriesId)) {
            if (p.type().equals(type)) {
                row(xml, "PlayersTable", "PlayerAutoID", p.id(), "PlayerName", p.name(), "PhotoPath", p.photo(),
                        "Price", p.price(), "TeamName", sides.get(p.side()).name());
            }
        }
        return dataSet(xml);
    }

    private String getFixtures(int seriesId) {
        StringBuilder xml = new StringBuilder();
        for (Match m : matches.values()) {
            if (m.series() == seriesId) {
                Side a = sides.get(m.a()), b = sides.get(m.b());
                row(xml, "SFixturedetails", "MatchId", m.id(), "Date", m.date(), "Time", m.time(),
                        "MatchName", a.name() + " vs " + b.name(), "Venue", m.venue(), "FstTeamFlg", a.flag(),
                        "SndTeamFlg", b.flag(), "Status", m.status());
            }
        }
        return dataSet(xml);
    }

    // ---------------------------------------------------------------- points and stats

    /**
     * The points rules of HelpActivity for one player in one match, as {batting, bowling, fielding, bonus}:
     * a point a run; strike rate 100-124 +5, 125-149 +10, 150-174 +15, 175-199 +20, 200 and more +25; a duck -5;
     * 20 a wicket; economy 7.0-6.6 +5, 6.5-6.1 +10, 6.0-5.6 +15, 5.5-5.1 +20, 5.0 and below +25 (an over at least);
     * 10 each catch, stumping and run-out; bonus 10 for 50-99 runs, 25 each hundred, 5/10/15/20/25 for 3/4/5/6/7+
     * wickets, 15 a hat-trick. Batsmen and wicket-keepers get no bowling points, bowlers no batting points,
     * all-rounders all. (The captain's double score is applied to the team, not here.)
     */
    static int[] points(String type, Fig f) {
        int batting = 0, bowling = 0, bonus = 0;
        if (!type.equals("BW")) {
            batting = f.runs();
            if (f.balls() > 0) {
                double sr = 100.0 * f.runs() / f.balls();
                batting += sr >= 200 ? 25 : sr >= 175 ? 20 : sr >= 150 ? 15 : sr >= 125 ? 10 : sr >= 100 ? 5 : 0;
            }
            if (f.out() && f.runs() == 0) {
                batting -= 5;
            }
            bonus += (f.runs() >= 50 && f.runs() < 100 ? 10 : 0) + 25 * (f.runs() / 100);
        }
        if (type.equals("BW") || type.equals("A")) {
            bowling = 20 * f.wickets();
            if (f.ballsBowled() >= 6) {
                double er = 6.0 * f.conceded() / f.ballsBowled();
                bowling += er <= 5.05 ? 25 : er <= 5.55 ? 20 : er <= 6.05 ? 15 : er <= 6.55 ? 10 : er <= 7.05 ? 5 : 0;
            }
            bonus += f.wickets() >= 3 ? Math.min(25, 5 * (f.wickets() - 2)) : 0;
            bonus += f.hatTrick() ? 15 : 0;
        }
        return new int[] {batting, bowling, 10 * (f.catches() + f.stumpings() + f.runOuts()), bonus};
    }

    /** The player's figures and points in one series (seriesId > 0) or in all series (seriesId 0). */
    private Tally tally(int playerId, int seriesId) {
        Tally t = new Tally();
        Player p = players.get(playerId);
        for (Fig f : figs) {
            if (f.player() != playerId || (seriesId != 0 && matches.get(f.match()).series() != seriesId)) {
                continue;
            }
            t.matches++;
            if (f.balls() > 0 || f.out()) {
                t.innings++;
                t.notOuts += f.out() ? 0 : 1;
            }
            t.runs += f.runs();
            t.balls += f.balls();
            t.ducks += f.out() && f.runs() == 0 ? 1 : 0;
            t.fifties += f.runs() >= 50 && f.runs() < 100 ? 1 : 0;
            t.hundreds += f.runs() / 100;
            t.highest = Math.max(t.highest, f.runs());
            t.wickets += f.wickets();
            t.ballsBowled += f.ballsBowled();
            t.conceded += f.conceded();
            t.catches += f.catches();
            t.stumpings += f.stumpings();
            t.runOuts += f.runOuts();
            t.moms += f.mom() ? 1 : 0;
            t.hatTricks += f.hatTrick() ? 1 : 0;
            if (f.ballsBowled() > 0 && (f.wickets() > t.bestWickets
                    || (f.wickets() == t.bestWickets && (t.bestConceded == 0 || f.conceded() < t.bestConceded)))) {
                t.bestWickets = f.wickets();
                t.bestConceded = f.conceded();
            }
            int[] pts = points(p.type(), f);
            for (int i = 0; i < 4; i++) {
                t.points[i] += pts[i];
            }
        }
        return t;
    }

    private static String ratio(double a, double b) {
        return b == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", a / b);
    }

    private String getSeriesStats(int seriesId) {
        List<Player> list = seriesPlayers(seriesId);
        Map<Integer, Tally> tallies = new LinkedHashMap<>();
        for (Player p : list) {
            tallies.put(p.id(), tally(p.id(), seriesId));
        }
        list.sort(Comparator.comparingInt((Player p) -> -tallies.get(p.id()).total()).thenComparingInt(Player::id));
        StringBuilder xml = new StringBuilder();
        for (Player p : list) {
            Tally t = tallies.get(p.id());
            row(xml, "Pstatdetails", "PlayerID", p.id(), "Pname", p.name(), "mtachcount", t.matches,
                    "battingpoint", t.points[0], "bowlingpoint", t.points[1], "feildingpoint", t.points[2],
                    "bonuspoint", t.points[3], "PTypeId", types.get(p.type()).id(),
                    "teamname", sides.get(p.side()).name(), "teamid", p.side(), "score", t.total());
        }
        return dataSet(xml);
    }

    /** The player's career figures (all series); FormatName is the asked series' format. */
    private String getOverallStat(int seriesId, int playerId) {
        Player p = players.get(playerId);
        if (p == null) {
            return dataSet(new StringBuilder());
        }
        Series s = series.get(seriesId);
        Tally t = tally(playerId, 0);
        StringBuilder xml = new StringBuilder();
        row(xml, "Pstatdetails", "TeamName", sides.get(p.side()).name(), "Pname", p.name(),
                "FormatName", s == null ? "" : s.format(), "TotalMatches", t.matches, "BattingInnings", t.innings,
                "Runs", t.runs, "HighestScore", t.highest, "BattingAvg", ratio(t.runs, t.innings - t.notOuts),
                "SR", ratio(100.0 * t.runs, t.balls), "Hundred", t.hundreds, "Fifty", t.fifties,
                "Catches", t.catches, "Stumping", t.stumpings, "Wickets", t.wickets,
                "BowlingAvg", ratio(t.conceded, t.wickets), "ER", ratio(6.0 * t.conceded, t.ballsBowled),
                "BestBowlingFig", t.bestWickets + "/" + t.bestConceded, "RunOut", t.runOuts, "NoMOM", t.moms,
                "BF", t.balls, "BB", t.ballsBowled);
        return dataSet(xml);
    }

    /** The player's figures and points in the asked series. */
    private String getCurrentStat(int seriesId, int playerId) {
        Player p = players.get(playerId);
        if (p == null) {
            return dataSet(new StringBuilder());
        }
        Tally t = tally(playerId, seriesId);
        StringBuilder xml = new StringBuilder();
        row(xml, "Pstatdetails", "name", p.name(), "mtachcount", t.matches, "BatingPoints", t.points[0],
                "BowlingPoints", t.points[1], "FeildingPoints", t.points[2], "BonousPoints", t.points[3],
                "TotalScore", t.total(), "runs", t.runs, "BallsFaced", t.balls, "fifty", t.fifties,
                "hundreds", t.hundreds, "duck", t.ducks, "isNotOut", t.notOuts, "wickets", t.wickets,
                "Catches", t.catches, "Stumping", t.stumpings, "runout", t.runOuts, "isMOM", t.moms);
        return dataSet(xml);
    }

    private String getTop5Players(int seriesId) {
        List<Player> list = seriesPlayers(seriesId);
        Map<Integer, Tally> tallies = new LinkedHashMap<>();
        for (Player p : list) {
            tallies.put(p.id(), tally(p.id(), seriesId));
        }
        list.sort(Comparator.comparingInt((Player p) -> -tallies.get(p.id()).total()).thenComparingInt(Player::id));
        StringBuilder xml = new StringBuilder();
        for (Player p : list.subList(0, Math.min(5, list.size()))) {
            Tally t = tallies.get(p.id());
            row(xml, "MPPlayerdetails", "name", p.name(), "type", types.get(p.type()).name(), "photo", p.photo(),
                    "price", p.price(), "Avg", t.matches == 0 ? "0.0"
                            : String.format(Locale.ROOT, "%.1f", (double) t.total() / t.matches),
                    "team", sides.get(p.side()).name(), "score", t.total());
        }
        return dataSet(xml);
    }

    // ---------------------------------------------------------------- users' teams

    private Team teamOf(int userId, int seriesId) {
        for (Team t : teams.values()) {
            if (t.user == userId && t.series == seriesId) {
                return t;
            }
        }
        return null;
    }

    /** A player's points for the team: his series points, doubled for the captain. */
    private int teamPoints(Team team, int playerId) {
        return tally(playerId, team.series).total() * (playerId == team.captain ? 2 : 1);
    }

    private int score(Team team) {
        int score = 0;
        for (int id : team.players) {
            score += teamPoints(team, id);
        }
        return score;
    }

    /** The series' teams by score (best first), each with its rank (equal scores share a rank). */
    private List<Object[]> ranking(int seriesId) {
        List<Object[]> ranked = new ArrayList<>();
        for (Team t : teams.values()) {
            if (t.series == seriesId) {
                ranked.add(new Object[] {t, score(t), 0});
            }
        }
        ranked.sort(Comparator.comparingInt((Object[] r) -> -(int) r[1]).thenComparingInt(r -> ((Team) r[0]).id));
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i)[2] = i > 0 && ranked.get(i)[1].equals(ranked.get(i - 1)[1]) ? ranked.get(i - 1)[2] : i + 1;
        }
        return ranked;
    }

    private String teamExists(int userId, int seriesId) {
        return "" + (teamOf(userId, seriesId) == null ? 0 : teamOf(userId, seriesId).id);
    }

    /** The new team's id (>1); -1 when the user has a team there (its balance is updated); -2 when finished. */
    private String createTeam(int userId, int seriesId, String teamName, float balance) throws BadRequest {
        Series s = series.get(seriesId);
        if (s == null || !users.containsKey(userId)) {
            throw new BadRequest("unknown " + (s == null ? "series " + seriesId : "user " + userId));
        }
        if (s.finished()) {
            return "-2";
        }
        Team t = teamOf(userId, seriesId);
        if (t != null) {
            t.balance = balance;
            return "-1";
        }
        t = new Team();
        t.id = nextTeamId++;
        t.user = userId;
        t.series = seriesId;
        t.name = teamName.isBlank() ? "My Team" : teamName.trim();
        t.balance = balance;
        t.replacements = s.replacements();
        teams.put(t.id, t);
        return "" + t.id;
    }

    /**
     * Stores the team's 11 players (slot order: 4 BT, 2 A, 1 WK, 4 BW), captain and balance; each player not in
     * the previous 11 uses a replacement (a first save uses none). Returns the replacements left.
     */
    private String addPlayers(int teamId, String playerIds, int captain, float balance) throws BadRequest {
        Team t = teams.get(teamId);
        if (t == null) {
            throw new BadRequest("unknown user team " + teamId);
        }
        Series s = series.get(t.series);
        if (s.finished()) {
            return "" + t.replacements;
        }
        int[] ids;
        try {
            ids = Arrays.stream(playerIds.split(",")).mapToInt(id -> Integer.parseInt(id.trim())).toArray();
        } catch (NumberFormatException e) {
            throw new BadRequest("playerIds is not a comma list of ids: " + playerIds);
        }
        if (ids.length != SLOTS.length || Arrays.stream(ids).distinct().count() != SLOTS.length) {
            throw new BadRequest("a team has 11 different players: " + playerIds);
        }
        for (int i = 0; i < ids.length; i++) {
            Player p = players.get(ids[i]);
            if (p == null || !s.players().contains(ids[i]) || !p.type().equals(SLOTS[i])) {
                throw new BadRequest("player " + ids[i] + " cannot take slot " + (i + 1) + " (" + SLOTS[i] + ")");
            }
        }
        if (Arrays.stream(ids).noneMatch(id -> id == captain)) {
            throw new BadRequest("the captain " + captain + " is not in the team");
        }
        int replaced = 0;
        for (int id : ids) {
            if (t.players.length > 0 && Arrays.stream(t.players).noneMatch(old -> old == id)) {
                replaced++;
            }
        }
        if (replaced > t.replacements) {
            throw new BadRequest(replaced + " replacements asked, " + t.replacements + " left");
        }
        t.replacements -= replaced;
        t.players = ids;
        t.captain = captain;
        t.balance = balance;
        return "" + t.replacements;
    }

    private String getUserTeamInfo(int teamId) {
        StringBuilder xml = new StringBuilder();
        Team t = teams.get(teamId);
        if (t != null) {
            StringBuilder ids = new StringBuilder();
            for (int id : t.players) {
                ids.append(ids.length() > 0 ? "," : "").append(id);
            }
            row(xml, "Uteamdetails", "UserTeamID", t.id, "TeamName", t.name, "ReplacementCount", t.replacements,
                    "Balance", t.balance, "Playerids", ids, "CaptainID", t.captain);
        }
        return dataSet(xml);
    }

    private String getUserTeam(int teamId, int seriesId) {
        StringBuilder xml = new StringBuilder();
        Team t = teams.get(teamId);
        if (t != null && t.series == seriesId) {
            row(xml, "UserTeamName", "UserTeamID", t.id, "TeamName", t.name);
            for (int id : t.players) {
                Player p = players.get(id);
                row(xml, "UserTeamPlayers", "PlayerAutoID", id, "PlayerName", p.name(), "PhotoPath", p.photo(),
                        "Price", p.price(), "PlayerType", p.type(), "IsCaptain", id == t.captain);
            }
        }
        return dataSet(xml);
    }

    /** GetLeaderBoard (Ws_GetPreviousMatchData): the user's team in the series with each player's points. */
    private String getUserTeamScores(int seriesId, int userId) {
        StringBuilder xml = new StringBuilder();
        Team t = teamOf(userId, seriesId);
        if (t != null) {
            int total = score(t);
            for (int id : t.players) {
                Player p = players.get(id);
                row(xml, "Uteamdetails", "PID", id, "IsCaptain", id == t.captain, "Name", p.name(),
                        "Photo", p.photo(), "Score", teamPoints(t, id), "TotalScore", total);
            }
        }
        return dataSet(xml);
    }

    /** GetScoreboard: one row per player of the team, with his series figures and points (captain's doubled). */
    private String getScoreboard(int seriesId, int teamId) {
        StringBuilder xml = new StringBuilder();
        Team t = teams.get(teamId);
        if (t != null && t.series == seriesId) {
            for (int id : t.players) {
                Tally f = tally(id, seriesId);
                row(xml, "UserTeamScore", "PlayerId", id, "PlayerName", players.get(id).name(), "Runs", f.runs,
                        "Fifty", f.fifties, "Hundreds", f.hundreds, "Wickets", f.wickets,
                        "SR", ratio(100.0 * f.runs, f.balls), "ER", ratio(6.0 * f.conceded, f.ballsBowled),
                        "Hattrik", f.hatTricks, "Catch", f.catches, "Stumping", f.stumpings, "Runout", f.runOuts,
                        "Duck", f.ducks, "IsCaptain", id == t.captain, "TotalPoints", teamPoints(t, id));
            }
        }
        return dataSet(xml);
    }

    private String getScoreboardTotal(int seriesId, int userId) {
        StringBuilder xml = new StringBuilder();
        List<Object[]> ranked = ranking(seriesId);
        for (Object[] r : ranked) {
            Team t = (Team) r[0];
            if (t.user == userId) {
                row(xml, "UserScore", "UserID", userId, "Username", users.get(userId).name, "UTeamName", t.name,
                        "Rank", r[2], "Score", r[1], "OutOf", ranked.size(), "ReplacementCount", t.replacements);
            }
        }
        return dataSet(xml);
    }

    /** GetLeader: every team of the series by rank (the app shows five where it wants five). */
    private String getLeaders(int seriesId) {
        StringBuilder xml = new StringBuilder();
        for (Object[] r : ranking(seriesId)) {
            Team t = (Team) r[0];
            row(xml, "UserScore", "Rank", r[2], "Username", users.get(t.user).name, "Score", r[1],
                    "UTeamName", t.name, "UserID", t.user);
        }
        return dataSet(xml);
    }

    // ---------------------------------------------------------------- XML text

    /** Appends <table><name>value</name>...</table>; values are name, value pairs. */
    private static void row(StringBuilder xml, String table, Object... values) {
        xml.append('<').append(table).append('>');
        for (int i = 0; i < values.length; i += 2) {
            xml.append('<').append(values[i]).append('>').append(esc(String.valueOf(values[i + 1])))
                    .append("</").append(values[i]).append('>');
        }
        xml.append("</").append(table).append('>');
    }

    private static String dataSet(StringBuilder rows) {
        return rows.length() == 0 ? "<NewDataSet />" : "<NewDataSet>" + rows + "</NewDataSet>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
