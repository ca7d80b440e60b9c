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

/**
 * Shows one status at a time from the Ats22719 table, with buttons to step through, share and copy
 * it.
 */
public class Attitude_Status22719 extends Activity implements View.OnClickListener {
	
	// Declare all required variables.
	Button prevButton, nextButton, shareButton, whatsAppButton, copyButton;
	TextView statusText, titleText;
	SQLiteDatabase database;
	Cursor cursor;
		
	/**
	 * Records are numbered from 1, matching the atsno values queried below.
	 */
	int currentPosition = 1;
	String savedId;
	
	String prefsFileName = "MySharedDataFile1";
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	
	
	ClipboardManager clipboard;  // Clipboard Manager
	String playStoreUrl = "https://play.google.com/store/apps/details?id=";  // For Play Store URL

	private InterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Initialise SharedPreferences
		prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

		setContentView(R.layout.statusapp);

		// Create the interstitial. 
		interstitialAd = new InterstitialAd(this);

		// Replace ad unit with your own Ad Unit ID
		interstitialAd.setAdUnitId(
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	
				// Create ad request.Add your test device id in device for testing
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("CE35FC287B019B8B28CAA30E052BB6AD")
				.build();
				
				// Begin loading your interstitial.
				interstitialAd.loadAd(adRequest);


		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		.addTestDevice("CE35FC287B019B8B28CAA30E052BB6AD")
		.build();

		mAdView.loadAd(adRequest2);
				
				
				

	

			//Button code for the main layout of the App.
			// Initialise all UI objects and set listener.
			prevButton = (Button) findViewById(R.id.button1);
			prevButton.bringToFront();
			prevButton.setOnClickListener(this);

			nextButton = (Button) findViewById(R.id.button2);
			nextButton.bringToFront();
			nextButton.setOnClickListener(this);

			shareButton = (Button) findViewById(R.id.button3);
			shareButton.bringToFront();
			shareButton.setOnClickListener(this);


			whatsAppButton = (Button) findViewById(R.id.button4);
			whatsAppButton.bringToFront();
			whatsAppButton.setOnClickListener(this);

			copyButton = (Button) findViewById(R.id.button5);
			copyButton.bringToFront();
			copyButton.setOnClickListener(this);


			statusText = (TextView) findViewById(R.id.textView1);
			titleText = (TextView) findViewById(R.id.textView2);
		

			lockPortraitOrientation();

			// Initialise ClipboardManager
			clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	

				// Call database Methods
				openStatusDatabase();
				insertStatuses();
				// These calls run in this order before any record is read, so the table exists and
				// savedId is set when the branch below uses them.
				loadStatusIndex();

				// If it's Ist Time, then load first record
				// else load record at currentPosition.
				if (prefs.getString("Jno_Second", null) == null) {
					loadRecord();
				} else {
					// The saved position is turned into text and parsed, so it must hold only
					// digits; the row whose atsno matches it becomes the shown record.
					currentPosition = Integer.parseInt( "" + savedId);
					cursor = database.rawQuery("SELECT * FROM Ats22719 WHERE atsno='"
							+ currentPosition + "'", null);
					cursor.moveToFirst();
				}

				// Column 1 holds the status text, and the cursor must already be on a row; an
				// empty table or unmatched atsno leaves it on none.
				statusText.setText(cursor.getString(1).toString());


				titleText.setText("ऐटिटूड स्टेट्स");
			
		}
	
	
	public void loadRecord() {
		// The whole table is queried so that getCount gives the number of records; the cursor
		// starts on the first row. The cursor it replaces is closed first.
		if (cursor != null)
			cursor.close();
		cursor = database.rawQuery("SELECT * FROM Ats22719", null);
		cursor.moveToFirst();

	}

	@Override
	public void onClick(View v) {
		
		// If button clicked is prevButton
		if (v.getId() == R.id.button1) {
			loadRecord();
			// Positions are 1-based, so stepping back from 1 wraps to the last row, whose number
			// equals the row count.
			if (currentPosition == 1)
				currentPosition = cursor.getCount();
			else
				currentPosition = currentPosition - 1;

		}

		// If button clicked is nextButton, move to the next record
		else if (v.getId() == R.id.button2) {
			loadRecord();
			// Moving past the last record wraps to the first: with 50 rows and currentPosition 50,
			// it becomes 0 and then 1.
			if (cursor.getCount() < (currentPosition + 1))
				currentPosition = 0;
			currentPosition = currentPosition + 1;

				}
				else if (v.getId() == R.id.button3) {
					// Save currentPosition Value.
					saveStatusIndex();

				    if (interstitialAd.isLoaded()) {
						interstitialAd.show();
							} else {
								Log.d("InterstitialSample", "Interstitial ad Faild");

							}

					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(
							android.content.Intent.EXTRA_TEXT,
							playStoreUrl
									+ getApplicationContext().getPackageName()
									+ "\n\n" + statusText.getText());
					startActivity(Intent.createChooser(intent,
							"Share With Friends.."));

					// The position is saved before sharing, and returning here skips showStatus.
					return;

				} 
			
				else if (v.getId() == R.id.button4) {
					   if (interstitialAd.isLoaded()) {
				    	interstitialAd.show();
					} else {
						Log.d("InterstitialSample", "Interstitial ad Faild.");

					}

					Intent intent = new Intent(android.content.Intent.ACTION_SEND);

					// Setting the package limits the share to that one app instead of every app
					// that accepts text.
					intent.setPackage("com.whatsapp");
					intent.setType("text/plain");
					intent.putExtra(
							android.content.Intent.EXTRA_TEXT,
							playStoreUrl
									+ getApplicationContext().getPackageName()
									+ "\n\n" + statusText.getText());
					startActivity(Intent.createChooser(intent,
							"Share With Friends.."));

					return;
				
				}
				
				else if (v.getId() == R.id.button5) {
				   
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						} else {
							Log.d("InterstitialSample", "Interstitial ad Faild");

						}


				// Copy Status Text to clipboard and show "Status Copied" message
				clipboard
						.setText(playStoreUrl
								+ getApplicationContext().getPackageName()
								+ "\n\n" + statusText.getText());
				Toast.makeText(getApplicationContext(),
						"स्टेट्स कॉपी हो गए",
						2000).show();

				return;
				
			} else
				return;
		
		
		// Only the previous and next buttons get here; the share and copy branches return first,
		// so the shown status stays the same.
		showStatus();
	}
	
	// Save the current position when Back is pressed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means the save runs once per press, not for each auto-repeat while
		// Back is held.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
			saveStatusIndex();
		}
		return super.onKeyDown(keyCode, event);
		
	}

	// Opens this screen's own database, creating it and its table on the first start.
	public void openStatusDatabase() {
		database = openOrCreateDatabase("attitude_status.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Ats22719(atsno INTEGER PRIMARY KEY, status TEXT)");
	}

	// Numbers the statuses from 1; rows already there are kept, so a second start adds none.
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.attitude_statuses);
		for (int i = 0; i < statuses.length; i++)
			database.execSQL("INSERT OR IGNORE INTO Ats22719 VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
	}

	public void showStatus() {
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Ats22719 WHERE atsno=?", new String[] { "" + currentPosition });
		cursor.moveToFirst();
		statusText.setText(cursor.getString(1));
	}

	public void lockPortraitOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void saveStatusIndex() {
		prefsEditor = prefs.edit();
		prefsEditor.putString("Jno_Second", "" + currentPosition);
		prefsEditor.commit();
	}

	public void loadStatusIndex() {
		savedId = prefs.getString("Jno_Second", null);
	}
}