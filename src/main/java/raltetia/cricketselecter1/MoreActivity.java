/*
 * Shows two leaderboards on one screen, a top-players list and a top-teams list, and two buttons
 * switch between them by swapping which LinearLayout is visible. onCreate checks connectivity
 * first. Offline, it shows a dialog whose "Yes" button restarts the activity. Online, it runs an
 * AsyncTask that calls WebMethods in the background and then binds Vars.Top5Players to the players
 * list. The teams list is built only when the teams button is pressed, from at most five rows of
 * the shared Vars.user_Top5, and tapping a team row opens PastMatchActivity for that row's UserID.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class MoreActivity extends Activity
{
	/**
	 * Reassigned to this activity in createAlert and onPreExecute before each dialog is built.
	 */
	private Context context=MoreActivity.this;
	private ListView _listView,_listView1;
	/**
	 * sa feeds _listView1 (the players list) and sa1 feeds _listView (the teams list), so the
	 * numeric suffixes do not line up.
	 */
	private MultiSelectionAdapter<ArrayList<HashMap<String,String>>> sa;
	private MultiSelectionAdapter1<ArrayList<HashMap<String,String>>> sa1;
	/**
	 * Rebuilt from Vars.user_Top5 on every press of the teams button.
	 */
	private ArrayList<HashMap<String,String>> user_Top5_team;
	private LinearLayout _lly_ply,_lly_team;
	private Button _ply,_team;
	private DialogProgress dialogProgress;
	private DialogMsg dialogMsg;

	private LinearLayout lly_ads;
	private Button bt_dle_ads;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_more);
		
		_listView=(ListView)findViewById(R.id.more_topteam);
		_listView1=(ListView)findViewById(R.id.more_topply);
		
		_lly_ply=(LinearLayout)findViewById(R.id.more_lly_ply);
		_lly_team=(LinearLayout)findViewById(R.id.more_lly_team);
		
		_ply=(Button)findViewById(R.id.more_bt_plyers);
		_team=(Button)findViewById(R.id.more_bt_teams);
		
		// The players panel is the one shown first.
		_lly_ply.setVisibility(View.VISIBLE);
		_lly_team.setVisibility(View.GONE);
		
		
		lly_ads= (LinearLayout)findViewById(R.id.lly_ads);
		 lly_ads.setVisibility(View.VISIBLE);		 
		bt_dle_ads=(Button)findViewById(R.id.bt_ads);
		bt_dle_ads.setVisibility(View.VISIBLE);
		
		// The ads bar starts visible and is hidden only when the shared flag equals 1.
		if(Vars.removeAds==1)
		{
			lly_ads.setVisibility(View.GONE);		 
			bt_dle_ads.setVisibility(View.GONE);
			
		}
		
		// Hides the bar for this instance only, so the next onCreate shows it again unless
		// Vars.removeAds is 1.
		bt_dle_ads.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lly_ads.setVisibility(View.GONE);
				bt_dle_ads.setVisibility(View.GONE);
			}
		});
		
		_ply.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_lly_ply.setVisibility(View.VISIBLE);
				_lly_team.setVisibility(View.GONE);
			}
		});
		
		_team.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					_lly_ply.setVisibility(View.GONE);
					_lly_team.setVisibility(View.VISIBLE);
					
					// A fresh list on each press keeps repeated presses from appending duplicate
					// rows.
					user_Top5_team=new ArrayList<HashMap<String,String>>();
					
					int val;
					// Caps the copy at five rows: a size of 8 gives val 5, a size of 3 gives val
					// 3, and an empty list gives 0, which binds an empty adapter.
					if(Vars.user_Top5.size()>5)
					{
						val=5;
					}else
					{
						val=Vars.user_Top5.size();
					}
					
					for(int i=0;i<val;i++)
					{
						// Vars.map is a shared static slot, and a new map is assigned each pass so
						// the rows added to the list are distinct objects.
						Vars.map=new HashMap<String,String>();
						// A missing key makes toString throw; the catch below swallows it, so the
						// rows copied so far are dropped and the previous adapter stays.
						Vars.map.put("Rank",Vars.user_Top5.get(i).get("Rank").toString());
						Vars.map.put("Username",Vars.user_Top5.get(i).get("Username").toString());
						Vars.map.put("UTeamName",Vars.user_Top5.get(i).get("UTeamName").toString());
						Vars.map.put("Score",Vars.user_Top5.get(i).get("Score").toString());
						Vars.map.put("UserID",Vars.user_Top5.get(i).get("UserID").toString());
						user_Top5_team.add(Vars.map);
					}
					sa1=new MultiSelectionAdapter1<ArrayList<HashMap<String,String>>>(getApplicationContext(), user_Top5_team);
					_listView.setAdapter(sa1);
					
				}catch(Exception e)
				{
					e.getMessage();
				}
			}
		});
		
		// Without a connection no fetch starts and the lists stay empty.
		if(! isOnline())
		{
			createAlert();
		}
		else
		{
					
			new performBackgroundTask().execute();
		
			
		}
		
		
		// Positions index straight into Vars.user_Top5, which matches the team rows because they
		// were copied in order from index 0.
		_listView.setOnItemClickListener(new TopTeamClickListener());
	}
	
	/**
	 * Returns true only when an active network exists and reports it is connected; a null
	 * NetworkInfo means no network.
	 */
	public boolean isOnline()
	{
		ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Reuses the DialogMsg layout with its text field hidden and the two buttons relabeled, so the
	 * "OK" button reads "No" and only dismisses, while the "no" button reads "Yes" and retries.
	 */
	public void createAlert()
	{
		context=MoreActivity.this;
		
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		
		EditText input3 = (EditText)dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button)dialogMsg.findViewById(R.id.msg_noButton);
		
		input3.setVisibility(View.GONE);
		
		
		Button button1 = (Button)dialogMsg.findViewById(R.id.msg_OkButton);
		
		button1.setText("No");
		button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialogMsg.dismiss();				
			}
		});
		
		
		button3.setText("Yes");
		button3.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// The retry finishes this instance and starts a new one with no animation, so
				// onCreate runs the connectivity check again.
				Intent intent = new Intent(MoreActivity.this, MoreActivity.class);
				finish();
		        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        startActivity(intent);
				overridePendingTransition(0, 0);
		        
				dialogMsg.dismiss();
			}
		});
		
		dialogMsg.show();
	}
	
	/**
	 * Binds the players list to list_layout_top_plyers from the keys name, team, Avg and price.
	 * The list the constructor receives is kept by reference, not copied.
	 */
	public class MultiSelectionAdapter<T> extends BaseAdapter
	{
	    //Variables
		Context mContext;
	    LayoutInflater mInflater;
	    ArrayList<HashMap<String,String>> mList;
	    SparseBooleanArray mSparseBooleanArray;
	    //Constructor to initialize values
	    public MultiSelectionAdapter(Context context, ArrayList<HashMap<String,String>> list) 
	    {
	        mContext = context;
	        mInflater = LayoutInflater.from(mContext);
	        mSparseBooleanArray = new SparseBooleanArray();
	        mList = new ArrayList<HashMap<String,String>>();
	        mList.clear();
	        mList = list;
	    }
	    //Return the list of checked items
	    public ArrayList<Integer> getCheckedItems() 
	    {
	        // Collects the "eid" value, parsed as an int, of each position flagged true;
	        // SparseBooleanArray.get returns false for positions never set.
	        ArrayList<Integer> mTempArry = new ArrayList<Integer>();
	        for(int i = 0; i < mList.size(); i++) 
	        {
	            if(mSparseBooleanArray.get(i)) 
	            {
	                mTempArry.add(Integer.parseInt(mList.get(i).get("eid")));
	            }
	        }
	        return mTempArry;
	    }
	    
	    @Override
	    public int getCount() 
	    {
	        return mList.size();
	    }
	    @Override
	    public Object getItem(int position) {
	        return mList.get(position);
	    }
	    @Override
	    public long getItemId(int position) {
	        // Row ids are just positions.
	        return position;
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent)
	    {
	        try
	        {
	            // A recycled row view is reused, and a new one is inflated only when none is
	            // passed in.
	            if(convertView == null)
	            {
	                convertView = mInflater.inflate(R.layout.list_layout_top_plyers, null);
	               
	            }
				
				
				
	            //Bind text data held at this position
	            TextView tvName = (TextView) convertView.findViewById(R.id.more_tv_plyname);
	            TextView tvcountry = (TextView) convertView.findViewById(R.id.more_tv_plycountry);
	            TextView tvpick = (TextView) convertView.findViewById(R.id.more_tv_plypic);
	            TextView tvprice = (TextView) convertView.findViewById(R.id.more_tv_plyprice);
				
	           
	          
	                // If a key is missing, the exception is swallowed and the row view is returned
	                // partly bound.
	                tvName.setText(mList.get(position).get("name").toString());
	                tvcountry.setText(mList.get(position).get("team").toString());
	                tvpick.setText(mList.get(position).get("Avg").toString());
	                tvprice.setText(mList.get(position).get("price").toString());
					
	               
	        } catch(Exception e)
	        {
	            e.getMessage();
	        }
	        //Return the view
	        return convertView;
	    }
	}
	
	/**
	 * Binds the teams list to list_layout_top_teams, showing only Username and Score from each
	 * row.
	 */
	public class MultiSelectionAdapter1<T> extends BaseAdapter
	{
	    //Variables
		Context mContext;
	    LayoutInflater mInflater;
	    ArrayList<HashMap<String,String>> mList;
	    SparseBooleanArray mSparseBooleanArray;
	    //Constructor to initialize values
	    public MultiSelectionAdapter1(Context context, ArrayList<HashMap<String,String>> list) 
	    {
	        mContext = context;
	        mInflater = LayoutInflater.from(mContext);
	        mSparseBooleanArray = new SparseBooleanArray();
	        mList = new ArrayList<HashMap<String,String>>();
	        mList.clear();
	        mList = list;
	    }
	    //Return the list of checked items
	    public ArrayList<Integer> getCheckedItems() 
	    {
	        ArrayList<Integer> mTempArry = new ArrayList<Integer>();
	        for(int i = 0; i < mList.size(); i++) 
	        {
	            if(mSparseBooleanArray.get(i)) 
	            {
	                // Parses "eid" as an int, which would throw on the team rows because they
	                // carry only Rank, Username, UTeamName, Score and UserID.
	                mTempArry.add(Integer.parseInt(mList.get(i).get("eid")));
	            }
	        }
	        return mTempArry;
	    }
	    
	    @Override
	    public int getCount() 
	    {
	        return mList.size();
	    }
	    @Override
	    public Object getItem(int position) {
	        return mList.get(position);
	    }
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent)
	    {
	       
	        try
	        {
	            if(convertView == null)
	            {
	                convertView = mInflater.inflate(R.layout.list_layout_top_teams, null);
	               
	            }
				//Bind text data held at this position
	            TextView tvName = (TextView) convertView.findViewById(R.id.more_tv_teamname);
	            TextView tvDesc = (TextView) convertView.findViewById(R.id.more_tv_teampoint);
				
	            //Set name on textview
	                tvName.setText(mList.get(position).get("Username").toString());
	                tvDesc.setText(mList.get(position).get("Score").toString());
	               
	        } catch(Exception e)
	        {
	           e.getMessage();
	        }
	        //Return the view
	        return convertView;
	    }
	}
	
	/**
	 * onPreExecute shows the progress dialog on the UI thread, doInBackground makes the two web
	 * calls off it, and onPostExecute binds the players list and dismisses the dialog.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			context=MoreActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			// Stops a tap outside the dialog from dismissing it while loading.
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}
		
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Both calls share one try block, so if the first throws, the second is skipped.
				// The exception is swallowed and onPostExecute still runs.
				WebMethods.getTop5Players();
				WebMethods.Ws_getTop5Users();
			}catch(Exception e)
			{
				e.getMessage();
				
			}
			return null;
		}	
		
		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				
				// Reads the shared list that the background step should have filled and binds it
				// to the players ListView.
				sa=new MultiSelectionAdapter<ArrayList<HashMap<String,String>>>(getApplicationContext(), Vars.Top5Players);
				_listView1.setAdapter(sa);
				
				if(dialogProgress.isShowing())
					dialogProgress.dismiss();
			}
			catch (Exception e)
			{
				// Makes sure the dialog closes even when binding fails.
				dialogProgress.dismiss();
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Opens PastMatchActivity for the tapped team row.
	 */
	private class TopTeamClickListener implements AdapterView.OnItemClickListener 
	{
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) 
		{	
			Intent i=new Intent(MoreActivity.this,PastMatchActivity.class);
			Bundle bn=new Bundle();
			// Passes UserID from the shared list and the position as a decimal string under "pos".
			bn.putString("UserID", Vars.user_Top5.get(position).get("UserID"));
			bn.putString("pos",""+position);
			i.putExtras(bn);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(i);
			overridePendingTransition(0, 0);
		}
	}
	/**
	 * Closes this screen with finish.
	 */
	@Override
	public void onBackPressed()
	{
		
		finish();
	}
}
