package raltetia.android.cricketselector.component;

/**
 * Player of a series, as the players list shows him
 */
public class Player {

    public int playerAutoId;
    public String playerName;
    public String playerPhotoPath;
    public String playerBalance;

    public Player(int playerAutoId, String playerName, String playerPhotoPath, String playerBalance) {
        this.playerAutoId = playerAutoId;
        this.playerName = playerName;
        this.playerPhotoPath = playerPhotoPath;
        this.playerBalance = playerBalance;
    }

    public int getPlayerID() {
        return playerAutoId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPhotoPath() {
        return playerPhotoPath;
    }

    public String getPlayerBalance() {
        return playerBalance;
    }
}
