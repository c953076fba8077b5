package raltetia.android.cricketselector.component;

/**
 * Leader, a row of the series leaderboard
 */
public class Leader {

    public String rank, username, score, uTeamName, userID;

    public Leader(String rank, String username, String score, String uTeamName, String userID) {
        this.rank = rank;
        this.username = username;
        this.score = score;
        this.uTeamName = uTeamName;
        this.userID = userID;
    }
}
