/*
 * Drives each of the three status screens as a real activity under Robolectric, one parameter row
 * per screen. The constructor turns the row's array resource into the expected statuses, and every
 * test calls open() for a fresh activity, clicks buttons by id and reads textView1. sharedIntent
 * unwraps and checks the chooser, so the two share tests differ only in the target package.
 * Database checks reopen the screen's own database file.
 */
package com.peltatec.a2020attitudestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs each job on all three screens, through the real activities. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StatusScreensTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// Each row holds the activity class, its status array resource and its database file name;
		// "{0}" names each run after the class.
		return Arrays.asList(new Object[][] {
				{ Attitude_Status22719.class, R.array.attitude_statuses, "attitude_status.db" },
				{ Bewafa_Status22719.class, R.array.bewafa_statuses, "bewafa_status.db" },
				{ Mahobat_Status22719.class, R.array.mohabbat_statuses, "mahobat_status.db" } });
	}

	private final Class<? extends Activity> screen;
	private final String[] statuses;
	private final String databaseName;

	public StatusScreensTest(Class<? extends Activity> screen, int statusArray, String databaseName) {
		this.screen = screen;
		// The array is read from the app's resources, so the expected statuses are the ones the
		// activity loads into its database.
		this.statuses = RuntimeEnvironment.getApplication().getResources().getStringArray(statusArray);
		this.databaseName = databaseName;
	}

	private Activity open() {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static String shown(Activity activity) {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private static void click(Activity activity, int button) {
		activity.findViewById(button).performClick();
	}

	private String sharedText() {
		// Every share or copy here happens right after open(), so the expected text is the store
		// link, a blank line, then status 0.
		return "https://play.google.com/store/apps/details?id=com.peltatec.a2020attitudestatus\n\n" + statuses[0];
	}

	private Intent sharedIntent(Activity activity, int button) {
		click(activity, button);
		// The click starts only the chooser; the real send intent rides inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share With Friends..", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(sharedText(), send.getStringExtra(Intent.EXTRA_TEXT));
		return send;
	}

	@Test
	public void shareSendsStoreLinkAndStatus() {
		// A null package leaves the choice of app to the chooser, unlike the WhatsApp button.
		assertNull(sharedIntent(open(), R.id.button3).getPackage());
	}

	@Test
	public void whatsAppShareGoesToWhatsApp() {
		assertEquals("com.whatsapp", sharedIntent(open(), R.id.button4).getPackage());
	}

	@Test
	public void copyPutsTextOnClipboard() {
		Activity activity = open();
		click(activity, R.id.button5);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(sharedText(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("स्टेट्स कॉपी हो गए", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensOnFirstStatusOfItsOwnCategoryAndReopeningAddsNoRows() {
		assertEquals(statuses[0], shown(open()));
		// A second open must find the rows left by the first, so the row count equals the array
		// length only if seeding is not repeated.
		Activity again = open();
		assertEquals(statuses[0], shown(again));
		assertEquals(statuses.length,
				DatabaseUtils.queryNumEntries(again.openOrCreateDatabase(databaseName, 0, null), "Ats22719"));
	}

	@Test
	public void nextAndPreviousWrapAroundInPortrait() {
		Activity activity = open();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// With five statuses the shown indices are 1, 2, 3, 4, then 0, so the last click checks
		// the wrap to the start.
		for (int i = 1; i <= statuses.length; i++) {
			click(activity, R.id.button2);
			assertEquals(statuses[i % statuses.length], shown(activity));
		}
		// From index 0, previous wraps to the last status and then steps back one more.
		click(activity, R.id.button1);
		assertEquals(statuses[statuses.length - 1], shown(activity));
		click(activity, R.id.button1);
		assertEquals(statuses[statuses.length - 2], shown(activity));
	}

	@Test
	public void backSavesPositionAndReopeningResumesThere() {
		Activity activity = open();
		click(activity, R.id.button2);
		click(activity, R.id.button2);
		// The fifth KeyEvent argument is the repeat count: this first press has 0 and saves index
		// 2.
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		click(activity, R.id.button2);
		// This press repeats with count 1, and the assertion below requires it not to save index
		// 3.
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));

		Activity reopened = open();
		assertEquals(statuses[2], shown(reopened));
		// Moving on to index 3 shows that the saved index itself was restored, not just the
		// displayed text.
		click(reopened, R.id.button2);
		assertEquals(statuses[3], shown(reopened));
	}
}
