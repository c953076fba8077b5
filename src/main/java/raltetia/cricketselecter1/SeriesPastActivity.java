/*
 * Lists past series from Vars.Series_Data1, with a name, details and a downloaded logo in each
 * row, and lets the user open one. A row tap resets the shared selection in Vars, copies that
 * series' counts, balance, name and id into Vars, and starts performBackgroundTask. That task
 * fetches players and any saved user team in the background, then replaces this screen with
 * ManageTeamActivity. Each bound row starts its own performBackgroundTask1 to fetch its logo, and
 * the view-more button opens MoreActivity for that row. Without a network at start, only the
 * failure alert appears and the list has no adapter.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class SeriesPastActivity extends Activity {
	/**
	 * Reset to the activity before each dialog is created.
	 */
	private Context context = this;
	private MultiSelectionAdapter<ArrayList<HashMap<String, String>>> sa;
	private ListView _listView;
	private DialogMsg dialogMsg = null;
	private DialogProgress dialogProgress = null;
	/**
	 * Holds the logo view of the last row bound; each download keeps its own reference.
	 */
	private ImageView imgTeam1Logo;
	private String url = "";
	/**
	 * Launcher icon bitmap width; logos are laid out as squares of width+10, so 72 gives 82 by 82.
	 */
	private int width;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_series_list);
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		width = bd.getBitmap().getWidth();
		_listView = (ListView) findViewById(R.id.list_series);
		// On an offline start the alert shows, and no adapter or click listener is installed.
		if (!isOnline()) {
			createAlert();
		} else {
			sa = new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(
					getApplicationContext(), Vars.Series_Data1);
			_listView.setAdapter(sa);
			_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					// Clears any earlier pick: eleven slots are set to one marker string, and the
					// captain and team players are emptied.
					Vars.selectedPlayer=new String[11];
					for(int i=0;i<Vars.selectedPlayer.length;i++) {
						Vars.selectedPlayer[i]="abc";
					}
					Vars.checkTeam=0;
					// 0 here marks a past series; the current-series screen stores 1.
					Vars.active=0;
					Vars.captainID="";
					Vars.TeamPlayers=null;
					Vars.count = pos;
					// Parsed without a try, so a missing or non-numeric rcount, Balance or id
					// throws from the click; the r_ fields take copies of the starting values.
					Vars.rcount = Integer.parseInt(Vars.Series_Data1.get(Vars.count).get("rcount").toString());
					Vars.seriesname = Vars.Series_Data1.get(Vars.count).get("nm").toString();
					Vars.rbalance = Float.parseFloat(Vars.Series_Data1.get(Vars.count).get("Balance").toString());
					Vars.r_rbalance = Vars.rbalance;
					Vars.r_rcount = Vars.rcount;
					// Must come before execute, because the task reads seriesID in its web calls.
					Vars.seriesID =  Integer.parseInt(Vars.Series_Data1.get(pos).get("id"));
					new performBackgroundTask().execute();
				}
			});
		}
	}

	/**
	 * No active network yields null and counts as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Network-failure dialog with only the Ok button; both the offline start and a failed load
	 * show it.
	 */
	public void createAlert() {
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	/**
	 * Exit confirmation: Yes finishes and then dismisses, while No only dismisses.
	 */
	public void onBackPressed() {
		context = this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Message! ");
		dialogMsg.setMessage("Are you sure you want to exit?");
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Yes");
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				dialogMsg.dismiss();
			}
		});
		button3.setText("No");
		button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	/**
	 * Row adapter over Vars.Series_Data1; each map supplies nm, details and img.
	 */
	public class MultiSelectionAdapter<T> extends BaseAdapter {
		/********* Declare Used Variables *********/
		Context mContext;
		LayoutInflater mInflater;
		ArrayList<HashMap<String, String>> mList;
		SparseBooleanArray mSparseBooleanArray;

		public MultiSelectionAdapter(Context context, ArrayList<HashMap<String, String>> data) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mSparseBooleanArray = new SparseBooleanArray();
			mList = new ArrayList<HashMap<String, String>>();
			mList.clear();
			// mList becomes the passed list itself, so the adapter shares it with Vars.
			mList = data;
		}

		/**
		 * Collects eid as ints for positions flagged true, in list order; the result is empty when
		 * none are flagged.
		 */
		public ArrayList<Integer> getCheckedItems() {
			ArrayList<Integer> mTempArry = new ArrayList<Integer>();
			for (int i = 0; i < mList.size(); i++) {
				if (mSparseBooleanArray.get(i)) {
					mTempArry.add(Integer.parseInt(mList.get(i).get("eid")));
				}
			}
			return mTempArry;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		/**
		 * Row ids are positions.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			//Function Executes each time on list_layout calling.
			try {
				// convertView is reused when given; otherwise the row layout is inflated with no
				// parent. Any exception while binding is caught, and the view is returned as bound
				// so far.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.list_layout_seriesname,null);
			}
			TextView tvName = (TextView) convertView.findViewById(R.id.txt_seriestitle);
			TextView tvDesc = (TextView) convertView.findViewById(R.id.txt_seriesdesc);
			tvName.setText(mList.get(position).get("nm").toString());
			tvDesc.setText(mList.get(position).get("details").toString());
			imgTeam1Logo = (ImageView) convertView.findViewById(R.id.series_img_seriesimage);
			// Square logo box: the icon width plus 10 pixels for both width and height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width+10,width+10);
			imgTeam1Logo.setLayoutParams(layoutParams);
			url = mList.get(position).get("img").toString();
			// Unlike the current-series list, every row downloads its logo, and each bind starts a
			// new download.
			new performBackgroundTask1(url, imgTeam1Logo).execute();
			Button btn = (Button) convertView.findViewById(R.id.btn_viewmore);
			View.OnClickListener mOkOnClickListener = new View.OnClickListener() {
				public void onClick(View v) {
					// Only count and seriesID are updated before MoreActivity starts; the row-tap
					// reset is not applied.
					Vars.count = position;
					Vars.seriesID =  Integer.parseInt(Vars.Series_Data1.get(position).get("id"));
					Intent intent = new Intent(SeriesPastActivity.this,MoreActivity.class);
					// The no-animation flag plus overridePendingTransition(0, 0) suppresses the
					// transition.
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
			};
			btn.setOnClickListener(mOkOnClickListener);
			} catch (Exception e) {
				e.getMessage();
			}
			return convertView;
		}
	}

	/**
	 * Fetches players and team data for Vars.seriesID behind a progress dialog, then moves to
	 * ManageTeamActivity.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {
		private boolean failed;// the players or the team could not be loaded

		@Override
		protected void onPreExecute() {
			// Display Progress Bar with Appropriate Message
			context = SeriesPastActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loding! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}

		@Override
		protected Void doInBackground(Void... unused) {
			try {
				// Players load first, then the team check; only a positive result is passed to
				// getUserTeamInfo.
				WebMethods.getAllPlayers(SeriesPastActivity.this,""+Vars.seriesID);
				//Get Team Details.
				Vars.isTeamExists=WebMethods.Ws_TeamExists(""+Vars.userid, ""+Vars.seriesID);
				if(Vars.isTeamExists>0) {
					WebMethods.getUserTeamInfo(Vars.isTeamExists);
				}
			} catch (Exception e) {
				e.getMessage();
				// failed records any exception thrown by those calls.
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// The progress dialog closes here before either branch, so both the alert and the
				// hand-off start with it gone.
				if (dialogProgress.isShowing()) {
					dialogProgress.dismiss();
				}
				if (failed) {
					createAlert();
					return;
				}
				// Finishes this screen, then starts ManageTeamActivity in a new task with stat and
				// pageID both 0.
				finish();
				Intent intent = new Intent(SeriesPastActivity.this,ManageTeamActivity.class);
				Bundle bundle=new Bundle();
				bundle.putInt("stat",0);
				bundle.putInt("pageID", 0);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(0, 0);
			} catch (Exception e) {
				// If the hand-off throws, the progress dialog is closed here as well.
				dialogProgress.dismiss();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fetches one row's logo in the background and sets it on that row's image view on the main
	 * thread.
	 */
	private class performBackgroundTask1 extends AsyncTask<Void, Void, Void> {
		// each row's task keeps its own url, image view and drawable
		private final String url;
		private final ImageView imgTeam1Logo;
		private Drawable drawable;

		performBackgroundTask1(String url, ImageView imgTeam1Logo) {
			this.url = url;
			this.imgTeam1Logo = imgTeam1Logo;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... unused) {
			try {
				// On any download or decode failure, drawable stays null.
				InputStream is = (InputStream) new URL(url).getContent();
				drawable = Drawable.createFromStream(is, "src name");
				is.close();
			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// A null drawable clears the view; series_icon is set only if this call throws.
				imgTeam1Logo.setImageDrawable(drawable);
			} catch (Exception e) {
				imgTeam1Logo.setImageResource(R.drawable.series_icon);
				e.printStackTrace();
			}
		}
	}
}
