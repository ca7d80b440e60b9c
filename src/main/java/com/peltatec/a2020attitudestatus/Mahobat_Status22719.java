/*
 * Shows one stored status text at a time from a local SQLite table, letting the user step forward
 * and backward with wraparound and share, send or copy the shown text. onCreate opens the
 * database, seeds the table from a string array, and then restores the last saved position from
 * shared preferences before showing a row. Every query uses the one cursor field, which is
 * replaced on each move, while currentIndex holds the atsno of the shown row. The position is
 * saved when the share button is pressed or the back key is pressed, and a loaded interstitial ad
 * is shown before sharing or copying.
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

public class Mahobat_Status22719 extends Activity implements View.OnClickListener {

	Button btnNext, btnPrevious, btnShare, btnWhatsApp, btnCopy;
	TextView statusText, titleText;
	SQLiteDatabase database;
	String playStoreUrl = "https://play.google.com/store/apps/details?id=";
	private InterstitialAd interstitialAd;

	/**
	 * Holds the latest query; each new query closes and replaces it, so only one is open at a
	 * time.
	 */
	Cursor cursor;
	ClipboardManager clipboard;
	
	SharedPreferences prefs;

	String fileName = "MySharedDataFile12", atsNumber;
	SharedPreferences.Editor editor;

	/**
	 * The atsno of the shown row, counted from 1 to match the seeded numbering, so valid values
	 * run from 1 to the row count.
	 */
	int currentIndex = 1;

	/**
	 * Besides showing the first row on a first launch, this is called by the navigation handlers
	 * only so that getCount gives the number of rows to wrap on.
	 */
	public void loadFirstRecord() {
		if (cursor != null)
			cursor.close();
		cursor = database.rawQuery("SELECT * FROM Ats22719", null);
		cursor.moveToFirst();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.button1) {
			loadFirstRecord();
			// Wrap around to the last status when going back from the first one
			if (currentIndex == 1) {
				currentIndex = cursor.getCount();
			} else {
				currentIndex--;
			}
			showCurrentStatus();
		} else if (v.getId() == R.id.button2) {
			loadFirstRecord();
			currentIndex++;
			// Past the last row the index wraps to 1: with 10 rows, index 10 becomes 11, and
			// because 11 exceeds 10 it ends at 1.
			if (cursor.getCount() < currentIndex) {
				currentIndex = 0;
				currentIndex++;
			}
			showCurrentStatus();
		} else if (v.getId() == R.id.button3) {

			// Only this button saves the position before leaving; the other share and copy paths
			// rely on the back key for that.
			saveIndex();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("InterstitialSample", "Interstitial ad Faild");
			}
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// The shared text is the store link with this app's package name appended, then a
			// blank line, then the shown status.
			sendIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ statusText.getText());
			startActivity(Intent.createChooser(sendIntent,
					"Share With Friends.."));
		} else if (v.getId() == R.id.button4) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("InterstitialSample", "Interstitial ad Faild.");
			}
			Intent sendintent = new Intent(Intent.ACTION_SEND);
			// Setting a package limits the chooser to that single app.
			sendintent.setPackage("com.whatsapp");
			sendintent.setType("text/plain");
			sendintent.putExtra(Intent.EXTRA_TEXT, playStoreUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ statusText.getText());
			startActivity(Intent.createChooser(sendintent, "Share With Friends.."));
		} else if (v.getId() == R.id.button5) {

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("InterstitialSample", "Interstitial ad Faild");
			}
			
			clipboard.setText(playStoreUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ statusText.getText());
			Toast.makeText(getApplicationContext(),
					"स्टेट्स कॉपी हो गए", 2000).show();

		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Preferences are fetched first, because loadPreferences and saveIndex both read this
		// field.
		prefs = getSharedPreferences(fileName, MODE_PRIVATE);

		setContentView(R.layout.statusapp);

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice("YOUR_TEST_DEVICE_ID_2").build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest bannerAdRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice("YOUR_TEST_DEVICE_ID_2").build();
		mAdView.loadAd(bannerAdRequest);

		btnPrevious = (Button) findViewById(R.id.button1);
		btnPrevious.bringToFront();
		btnPrevious.setOnClickListener(this);
		btnNext = (Button) findViewById(R.id.button2);
		btnNext.bringToFront();
		btnNext.setOnClickListener(this);
		btnShare = (Button) findViewById(R.id.button3);
		btnShare.bringToFront();
		btnShare.setOnClickListener(this);
		btnWhatsApp = (Button) findViewById(R.id.button4);
		btnWhatsApp.bringToFront();
		btnWhatsApp.setOnClickListener(this);
		btnCopy = (Button) findViewById(R.id.button5);
		btnCopy.bringToFront();
		btnCopy.setOnClickListener(this);

		statusText = (TextView) findViewById(R.id.textView1);
		titleText = (TextView) findViewById(R.id.textView2);

		setPortraitOrientation();
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The order matters: the table must exist and be seeded before either branch below queries
		// it.
		openDatabase();
		seedStatusRows();
		loadPreferences();
		// With no saved key, the first row is shown and currentIndex keeps its initial 1.
		// Otherwise the saved string, such as "7", is parsed and the row with atsno 7 is loaded.
		if (prefs.getString("Jno_Second", null) == null) {
			loadFirstRecord();
		} else {
			currentIndex = Integer.parseInt("" + atsNumber);
			cursor = database.rawQuery("SELECT * FROM Ats22719 WHERE atsno='"
					+ currentIndex + "'", null);
			cursor.moveToFirst();
		}
		// Column 1 is status, following the CREATE TABLE column order (atsno, status).
		statusText.setText(cursor.getString(1).toString());
		titleText.setText("मोहबत स्टेट्स");

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Saving only on the first key event avoids repeated writes while the key is held, and the
		// super call still handles the back press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			saveIndex();

		}

		return super.onKeyDown(keyCode, event);
	}



	// Opens this screen's own database, creating it and its table on the first start.
	public void openDatabase() {
		database = openOrCreateDatabase("mahobat_status.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Ats22719(atsno INTEGER PRIMARY KEY, status TEXT)");
	}

	// Numbers the statuses from 1; rows already there are kept, so a second start adds none.
	public void seedStatusRows() {
		String[] statuses = getResources().getStringArray(R.array.mohabbat_statuses);
		for (int i = 0; i < statuses.length; i++)
			database.execSQL("INSERT OR IGNORE INTO Ats22719 VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
	}

	public void showCurrentStatus() {
		// This expects cursor to be set already, which onCreate ensures before any click can
		// arrive.
		cursor.close();
		cursor = database.rawQuery("SELECT * FROM Ats22719 WHERE atsno=?", new String[] { "" + currentIndex });
		cursor.moveToFirst();
		statusText.setText(cursor.getString(1));
	}

	public void setPortraitOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void saveIndex() {
		editor = prefs.edit();
		// The value is stored as a string, which onCreate parses back with Integer.parseInt.
		editor.putString("Jno_Second", "" + currentIndex);
		editor.commit();
	}

	public void loadPreferences() {
		atsNumber = prefs.getString("Jno_Second", null);
	}

}
