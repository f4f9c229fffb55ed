/*
 * Robolectric tests that drive MainActivity only through its views: fill the salary and bonus
 * fields, click the button, then read the taxable pay, IGR and net views back as one string. JUnit
 * makes a new instance for each test, so every test gets its own freshly set-up activity from the
 * field initializers.
 */
package com.zentezo.calculsalaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs the activity through create, start and resume, so views and the action bar
	 * already exist when the tests run.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private String calculate(String gross, String bonus) {
		((EditText) activity.findViewById(R.id.editText1)).setText(gross);
		((EditText) activity.findViewById(R.id.editText2)).setText(bonus);
		activity.findViewById(R.id.btn1).performClick();
		// The three values are joined by single spaces, so three empty results read as two spaces.
		return text(R.id.salaire_imposable) + " " + text(R.id.igr) + " " + text(R.id.salaire_net);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startsWithActionBarScreenAndBanner() {
		assertEquals("Calcul Salaire", activity.getSupportActionBar().getTitle());
		assertTrue(((LinearLayout) activity.findViewById(R.id.publayout)).getChildAt(0) instanceof AdView);
		// Runs the rest of the lifecycle, so pausing, resuming and destroying the activity must
		// not throw.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void calculatesTaxablePayIgrAndNetWithOptionalBonus() {
		assertEquals("7542.60 1569.52 7973.08", calculate("10000", ""));
		// The bonus "100,5" uses a comma as the decimal mark and changes only the net: 7973.08 +
		// 100.50 = 8073.58.
		assertEquals("7542.60 1569.52 8073.58", calculate("10000", "100,5"));
	}

	@Test
	public void appliesCnssCapDeductionCapAndTaxBands() {
		assertEquals("2211.30 0.00 2811.30", calculate("3000", ""));
		assertEquals("3685.50 204.52 4480.98", calculate("5000", ""));
		assertEquals("17009.27 5257.04 15085.56", calculate("20000", "1000"));
	}

	@Test
	public void emptySalaryOrBadAmountShowsNoResult() {
		// Both rejected inputs leave all three results empty and show a toast instead.
		assertEquals("  ", calculate("", "100"));
		assertEquals("Veuillez remplir le salaire", ShadowToast.getTextOfLatestToast());
		assertEquals("  ", calculate("10000", "1,,5"));
		assertEquals("Montant invalide", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuHoldsSettingsAndHandlesIt() {
		// Runs pending main-looper work, so the toolbar menu exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
		assertTrue(bar.getMenu().performIdentifierAction(R.id.action_settings, 0));
	}
}
