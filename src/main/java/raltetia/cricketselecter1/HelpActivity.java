/*
 * Shows a fixed help page. onCreate builds one HTML string with sections A to F on registration,
 * team building, team selection, player replacement, score calculation and top performers, and
 * puts it into a single TextView through Html.fromHtml. The point values and replacement rules in
 * the text are shown to the user only and are not computed or enforced here. Back closes the
 * screen.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class HelpActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		// Runs before super.onCreate and setContentView. The title feature only has to be
		// requested before content is set, so this order still works.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		// tv_help has to be in activity_help, or findViewById returns null and the setText call
		// below fails.
		TextView myTextView = (TextView)findViewById(R.id.tv_help);
		myTextView.setText(Html.fromHtml("<b><b><u>A.\tRegistration:-</u></b></b><br>"+
		 "\t\t 1.To register enter your name, E-mail ID and password along with other compulsory fields. There are some other optional fields such as Country, State, City, Date of Birth and Gender. <br><br>"+
		 "<br><b><b><u>B.\tBuilding your team:-</u></b></b><br>"+ 
		 "\t\t 1.\tFor building your team, login with your registered E-mail ID and password.<br>"+
         "\t\t2.\tAfter login select series, you will see a screen where you will have to enter name for your team (you can select name up to 12 characters Ex: Raging Bulls) and then click Yes button. After that select players from list.<br>"+
                    		 		 		 
		 "<br><br><b><b><u>C.\tTeam Selection:-</u></b></b><br>"+
         "\t\t \tWhen you create your team following a sequence: - <br>"+
		 "\t\t1.\tFirst four players should be batsman, then two all-rounders, one wicket-keeper and four bowlers. You must select a captain also.<br>"+
		 "\t\t2.\tYou are given certain points at the beginning. These points will be used to get a player into your team. Every player costs certain points.<br>"+
		 "\t\t3.\tWhen you click on a player icon you will see list of players playing in that series along with player\u2019s name and his value in points.<br>"+
		 "\t\t4.\tYou will be provided with a replacement count for every series, only that number of players can be replaced throughout the series.<br>"+
		 
		 
		 "<br><br><b><b><u>D.\tPlayer Replacement:-</u></b></b><br>"+
		 "\t\t1. You have given some number of replacement points at the start of the series. Say for a series there are 10 replacement points then you can replace only 10 players throughout the series.<br>"+ 
		 "\t\t2.\tFor every replacement your replacement count will be reduced by one point.<br>"+ 
		 "\t\t3.\tTo replace a player click on the player\u2019s image in your team, you will see player\u2019s statistic, click on the Tread button you will see player\u2019s list you can now replace the player.<br>"+
		 "\t\t4.\tThere are some rules for replacement:-<br>"+
		 "\t\t\t \ta.\tIf you replace player 1 hour before the match, player will set to the current match. Suppose match 1 is at 4 PM and you replace player at 1 PM the player will set for match 1.<br>"+ 
		 "\t\t\t\tb.\tIf you replace player when there is less than an hour remaining for the match the player will be assigned to next match of the series. Suppose match 1 is at 4 PM and you replace player at 3.30 PM the player will set for match 2.<br>"+
		 "\t\t\t\tc.\tYou can replace any player except captain. To replace captain you need to change captain and then you can replace that player.<br>"+
		 
		 
		 "<br><br><b><b><u>E.\tScores calculation:-</u></b></b><br>"+
		 "\t\t The score will be calculated according to your player\u2019s performance in the match<br>"+
		 "\t\t a. For every run there is one point.<br>"+ 
		 "\t\tb.\tBonus 10 points if players scores between 50 to 99 runs.<br>"+
		 "\t\tc.\tBonus 25 points if player scores for every 100 in the match.<br>"+
		 "\t\td.\t5 points if player\u2019s strike rate is between 100-124<br>"+
		 "\t\te.\t10 points if player\u2019s strike rate is between 125-149<br>"+
		 "\t\tf.\t15 points if player\u2019s strike rate is between 150-174<br>"+
		 "\t\tg.\t20 points if player\u2019s strike rate is between 175-199<br>"+
		 "\t\th.\t25 points if player\u2019s strike rate is above 199<br>"+
		 "\t\ti.\tFor every wicket you will get 20 points.<br>"+
		 "\t\tj.\t Bonus 5 points if your player gets 3 wickets.<br>"+ 
		 "\t\tk.\t Bonus 10 points if your player gets 4 wickets.<br>"+
		 "\t\tl.\t Bonus 15 points if your player gets 5 wickets.<br>"+
		 "\t\tm. Bonus 20 points if your player gets 6 wickets.<br>"+
		 "\t\tn.\t Bonus 25 points if your player gets 7 wickets.<br>"+ 
		 "\t\to.\t Bonus 15 if player gets hat-trick.<br>"+
		 "\t\tp.\t 5 points if player\u2019s economy rate is between 7 - 6.6<br>"+
		 "\t\tq.\t 10 points if player\u2019s economy rate is between 6.5 - 6.1<br>"+
		 "\t\tr.\t 15 points if player\u2019s economy rate is between 6.0 \u2013 5.6<br>"+
		 "\t\ts.\t 20 points if player\u2019s economy rate is between 5.5 \u2013 5.1<br>"+
		 "\t\tt.\t 25 points if player\u2019s economy rate is below 5<br>"+
		 "\t\tu.\t 10 points each for catch, run out or stumping.<br>"+
		 "\t\tv.\t -5 points if players out on duck.<br>"+
		 "\t\tw. If the player is captain score will be double.<br>"+
		 "\t\tx.\t If the player is a batsman, only batting and fielding points will be awarded.<br>"+
		 "\t\ty.\t If the player is a bowler, only bowling and fielding points will be awarded.<br>" +
		 "\t\tz.\t If the player is an all-rounder all points will be awarded.<br>" +
		 "<br><br><b><b><u>F.  Top Performers in the Series:-</u></b></b><br>"+
		 "\t\t 1.\tTo see highest scored players and top user teams click on the box besides the series name on the series page.<br>" +
		 "" 
		 ));			 
		
		 
	}
	
	@Override
	public void onBackPressed() {
		// Ends the activity, which returns the user to whichever screen opened it.
		finish();
	}
}
