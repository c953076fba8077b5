package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import raltetia.android.cricketselector.component.Score;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class ScoreboardActivity extends Activity {

	private TextView _rank, _score, _userName;
	private ListView _listView;
	private Context context = ScoreboardActivity.this;
	private DialogProgress dialogProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_scoreboard);

		_rank = (TextView) findViewById(R.id.txt_scoreboard_rank);
		_score = (TextView) findViewById(R.id.txt_scoreboard_score);
		_userName = (TextView) findViewById(R.id.txt_scoreboard_username);
		_listView = (ListView) findViewById(R.id.list_series);

		new performBackgroundTask().execute();
	}

	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			context = ScoreboardActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			WebMethods.Ws_getScoreboardTotal();
			WebMethods.Ws_getScoreboard();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}
			_rank.setText(Vars.user_rank + " / " + Vars.total_users_count);
			_score.setText(Vars.user_score);
			_userName.setText(Vars.user_name);
			_listView.setAdapter(new ScoreAdapter());
		}
	}

	// a row a player of the team
	private class ScoreAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Vars.scoreboard.size();
		}

		@Override
		public Object getItem(int position) {
			return Vars.scoreboard.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_layout_score, parent, false);
			}
			Score row = Vars.scoreboard.get(position);
			((TextView) convertView.findViewById(R.id.txt_nm)).setText(row.playerName);
			((TextView) convertView.findViewById(R.id.txt_runs)).setText(row.runs);
			((TextView) convertView.findViewById(R.id.txt_fifty)).setText(row.fifty);
			((TextView) convertView.findViewById(R.id.txt_hundred)).setText(row.hundreds);
			((TextView) convertView.findViewById(R.id.txt_wickets)).setText(row.wickets);
			((TextView) convertView.findViewById(R.id.txt_sr)).setText(row.sr);
			((TextView) convertView.findViewById(R.id.txt_er)).setText(row.er);
			((TextView) convertView.findViewById(R.id.txt_hattrik)).setText(row.hattrik);
			((TextView) convertView.findViewById(R.id.txt_catch)).setText(row.catches);
			((TextView) convertView.findViewById(R.id.txt_stumping)).setText(row.stumping);
			((TextView) convertView.findViewById(R.id.txt_runout)).setText(row.runout);
			((TextView) convertView.findViewById(R.id.txt_duck)).setText(row.duck);
			((TextView) convertView.findViewById(R.id.txt_total)).setText(row.totalPoints);
			return convertView;
		}
	}
}
