package com.peltatec.a2020attitudestatus;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start: opens the screen named by -Dscreen (Attitude_Status22719 by default) under Robolectric with the
 * launcher's intent, and prints its title and status. Not a test: mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {

	@Test
	@SuppressWarnings("unchecked")
	public void open() throws Exception {
		// -Dscreen takes a simple class name that is resolved in this package.
		String name = getClass().getPackage().getName() + "." + System.getProperty("screen", "Attitude_Status22719");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(getClass().getPackage().getName(), name);
		// setup() runs the lifecycle through resume, so the text views hold their values before
		// they are read.
		Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(name), launch).setup().get();
		System.out.println(((TextView) screen.findViewById(R.id.textView2)).getText());
		System.out.println(((TextView) screen.findViewById(R.id.textView1)).getText());
	}
}
