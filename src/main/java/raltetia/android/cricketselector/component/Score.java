package raltetia.android.cricketselector.component;

/**
 * Score of a player of the user's team, a row of the scoreboard
 */
public class Score {

    public String playerId, playerName, runs, fifty, hundreds, wickets, sr, er,
            hattrik, catches, stumping, runout, duck, totalPoints;

    public Score(String playerId, String playerName, String runs, String fifty, String hundreds,
                 String wickets, String sr, String er, String hattrik, String catches,
                 String stumping, String runout, String duck, String totalPoints) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.runs = runs;
        this.fifty = fifty;
        this.hundreds = hundreds;
        this.wickets = wickets;
        this.sr = sr;
        this.er = er;
        this.hattrik = hattrik;
        this.catches = catches;
        this.stumping = stumping;
        this.runout = runout;
        this.duck = duck;
        this.totalPoints = totalPoints;
    }
}
