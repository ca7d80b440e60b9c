/*
 * Shows one status text at a time from a local SQLite table, which is filled on start from a
 * string-array resource and keyed 1, 2, 3 and so on. The previous and next buttons move a 1-based
 * position that wraps at both ends. Three more buttons share the current text through a chooser,
 * send it to WhatsApp, or copy it, each with the store link in front. The position is saved in
 * shared preferences on the share button or the back key and restored in onCreate. That restore
 * relies on the table being created and filled first.
 */
package com.peltatec.a2020attitudestatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Bewafa_Status22719 extends Activity implements View.OnClickListener {
	/**
	 * Matches the atsno keys, which insertAllAts numbers from 1, so 1 is the first row.
	 */
	int currentAtsNo=1;
	TextView statusText;
	TextView titleText;
	Button prevButton;
	Button nextButton;
	Button shareButton;
	Button whatsAppButton;
	Button copyButton;
	private InterstitialAd interstitialAd;
	String savedIndex;
	Cursor cursor;
	SQLiteDatabase database;
	ClipboardManager clipboardManager;
	SharedPreferences prefs;
	 String prefFileName="MySharedDataFile3",
	 appLinkPrefix="https://play.google.com/store/apps/details?id=";
	SharedPreferences.Editor prefsEditor;
	/**
	 * Opens a cursor over every row so that the click handler can read the row count. The earlier
	 * cursor is closed before it is replaced. When nothing was saved, onCreate shows the first row
	 * this cursor is left on.
	 */
	public void loadStatus(){
		if(cursor!=null)
			cursor.close();
		 cursor=database.rawQuery("SELECT * FROM Ats22719", null);
		cursor.moveToFirst();
	}
	@Override
	public void onClick(View v){
		
		if(v.getId()==R.id.button2){
			
			
			loadStatus();
			
			// wrap around to the first status after the last one
			if(cursor.getCount()<(currentAtsNo+1)){
				currentAtsNo=0;
				currentAtsNo++;
				
				
			}else{
				currentAtsNo++;
				
			}
			// Closes the full-table cursor opened above and re-queries just the row at the new
			// position.
			showCurrentAts();
			
			
			
		}else if(v.getId()==R.id.button1){
			loadStatus();
			// wrap around to the last status before the first one
			if(currentAtsNo==1){
				// For example, with 10 rows, pressing previous at 1 moves to 10.
				currentAtsNo=cursor.getCount();
				
			}else{
				currentAtsNo--;
			}
			showCurrentAts();
			
			
			
			
		}else if(v.getId()==R.id.button3){
			// Only this share button stores the position, so the place is kept when the user
			// leaves for another app. The WhatsApp and copy buttons do not store it.
			saveCurrentNo();
			  if(interstitialAd.isLoaded()){
		  	        interstitialAd.show();
		  	        
		  	    }
		  	    else {
		  	        Log.d("InterstitialSample", "Interstitial ad Faild");
		  	    }
			    Intent share = new Intent(Intent.ACTION_SEND);
			    share.setType("text/plain");
				// The shared text is the store link with this package name, a blank line, then the
				// status.
				share.putExtra(Intent.EXTRA_TEXT, 
						appLinkPrefix+getApplicationContext().getPackageName()+"\n"+"\n"+statusText.getText());
				startActivity(Intent.createChooser(share, "Share With Friends.."));
				
				
			  
			
			
		}else if(v.getId()==R.id.button4){
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("InterstitialSample", "Interstitial ad Faild.");
			}
			Intent share = new Intent(Intent.ACTION_SEND);
			// Limits the send intent to the app with this package name.
			share.setPackage("com.whatsapp");
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT,
					appLinkPrefix+getApplicationContext().getPackageName()+"\n"+"\n"+statusText.getText());
			startActivity(Intent.createChooser(share, "Share With Friends.."));

			
		}else if(v.getId()==R.id.button5){
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("InterstitialSample", "Interstitial ad Faild");
			}
			clipboardManager.setText(appLinkPrefix+
					getApplicationContext().getPackageName()+"\n"+"\n"+statusText.getText());		
			
			Toast.makeText(getApplicationContext(), "स्टेट्स कॉपी हो गए", 2000).show();
			
		}
		
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** 
		* Called when the activity is first created. 
		*/
		super.onCreate(savedInstanceState); 
		// Must run before setContentView, or Android rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			   WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The preferences must be open before loadSavedNo and the saved-number check below read
		// them.
		prefs=getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		setContentView(R.layout.statusapp);
		//---------initializing interstitialAd----------  
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		String testDeviceId1="YOUR_TEST_DEVICE_ID_1";
		String testDeviceId2="YOUR_TEST_DEVICE_ID_2";
		
		// The interstitial is requested once here. The click handlers only show it if it has
		// finished loading, and log otherwise.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(testDeviceId1).
	        		addTestDevice(testDeviceId2).build();

		//  Load ads into Interstitial Ads
		
		interstitialAd.loadAd(adRequest); 
		//----------end initializing interstitialAd-----  
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    
	    AdRequest adRequestBanner = new AdRequest.Builder().addTestDevice(testDeviceId1).addTestDevice(testDeviceId2).build();

	    // Start loading the ads into the app.
	    mAdView.loadAd(adRequestBanner);
		
		
		
	
		prevButton=(Button) findViewById(R.id.button1);
		// Raises each button above sibling views so it stays visible and clickable.
		prevButton.bringToFront();
		prevButton.setOnClickListener(this);
		nextButton=(Button) findViewById(R.id.button2);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		shareButton=(Button) findViewById(R.id.button3);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);
		whatsAppButton=(Button) findViewById(R.id.button4);
		
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);
		copyButton=(Button) findViewById(R.id.button5);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);
		
		statusText=(TextView) findViewById(R.id.textView1);
		titleText=(TextView) findViewById(R.id.textView2);
		lockPortrait();

	 clipboardManager=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	 // The table has to exist and be filled before any query, and the saved number has to be read
	 // before the branch below.
	 openDatabase();
	 insertAllAts();
	 loadSavedNo();
	 
	if(prefs.getString("Jno_Second", null)==null){
		 loadStatus();
	 }else {
		// This branch only runs when a number was saved, and saveCurrentNo only ever writes an
		// integer, so parseInt gets digits.
		currentAtsNo=Integer.parseInt(savedIndex +"");
		 cursor=database.rawQuery("SELECT * FROM Ats22719 WHERE atsno='"+currentAtsNo+"'",null);
		 cursor.moveToFirst();
	 }
	 // Column 1 is the status text. Column 0 is atsno.
	 statusText.setText(cursor.getString(1).toString());
	 
	 titleText.setText("बेवफा स्टेट्स");
	 
	  
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Saves only on the first back event, not on key repeats, and still lets the default back
	    // handling run.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)    
	        && event.getRepeatCount() == 0) {
	    	saveCurrentNo();
	      
	    }

	    return super.onKeyDown(keyCode, event);
	}
	


	// Opens this screen's own database, creating it and its table on the first start.
	public void openDatabase(){
		database=openOrCreateDatabase("bewafa_status.db", MODE_PRIVATE, null);
		// atsno is the primary key, which the INSERT OR IGNORE in insertAllAts uses to skip rows
		// that already exist.
		database.execSQL("CREATE TABLE IF NOT EXISTS Ats22719(atsno INTEGER PRIMARY KEY, status TEXT)");
	}
	// Numbers the statuses from 1; rows already there are kept, so a second start adds none.
	public void insertAllAts(){
		// A longer array gets its extra entries added under new numbers. Changed text at an
		// existing number is not written, because that row already exists.
		String[] statuses=getResources().getStringArray(R.array.bewafa_statuses);
		for(int i=0;i<statuses.length;i++)
			database.execSQL("INSERT OR IGNORE INTO Ats22719 VALUES(?, ?)", new Object[]{i+1, statuses[i]});
	}
	public void showCurrentAts(){
		cursor.close();
		// Looks up the row by its number as a bound argument, so the position must lie between 1
		// and the row count.
		cursor=database.rawQuery("SELECT * FROM Ats22719 WHERE atsno=?", new String[]{""+currentAtsNo});
		cursor.moveToFirst();
		statusText.setText(cursor.getString(1));
	}
	public void lockPortrait(){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	public void saveCurrentNo(){
		prefsEditor=prefs.edit();
		// Stored as a string, and onCreate parses it back into the position.
		prefsEditor.putString("Jno_Second", ""+currentAtsNo);
		// commit writes synchronously, so the number is stored before the chooser or the back
		// navigation proceeds.
		prefsEditor.commit();
	}
	public void loadSavedNo(){
		savedIndex=prefs.getString("Jno_Second", null);
	}

}
