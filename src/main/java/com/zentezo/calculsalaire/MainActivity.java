/*
 * Computes a salary breakdown from a gross amount and an optional bonus typed into two fields. On
 * each button tap it parses both values and derives a capped social contribution. It then works
 * out a taxable amount after a capped 20% deduction, applies a banded income tax and writes the
 * three results into text views. A banner ad is built in code, attached to a layout container and
 * loaded at startup, then resumed, paused and destroyed along with the activity.
 */
package com.zentezo.calculsalaire;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.innovattic.font.TypefaceManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MainActivity extends ActionBarActivity {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	Button calculer;
	EditText salaire, primes;
	TextView salaireimposable, igr, salaireNet;
	double brut, deduction, cnss, pri, pay, Tax;
	/**
	 * Prints at least one integer digit and exactly two decimals; as a plain DecimalFormat it uses
	 * the default locale's symbols, so the separator may be a comma.
	 */
	NumberFormat formatter = new DecimalFormat("#0.00");
	private com.google.android.gms.ads.AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TypefaceManager.initialize(this, R.xml.fonts);
		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		setContentView(R.layout.activity_main);
		// The container only exists once the layout has been set, so the ad view built above is
		// attached here rather than earlier.
		LinearLayout layout = (LinearLayout) findViewById(R.id.publayout);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		calculer = (Button) findViewById(R.id.btn1);
		salaireimposable = (TextView) findViewById(R.id.salaire_imposable);
		igr = (TextView) findViewById(R.id.igr);
		salaireNet = (TextView) findViewById(R.id.salaire_net);

		calculer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				salaire = (EditText) findViewById(R.id.editText1);
				primes = (EditText) findViewById(R.id.editText2);

				// Only the gross field is required; an empty bonus field is treated as zero below.
				if (!salaire.getText().toString().isEmpty()) {

					String montant = changevirgule(salaire.getText()
							.toString());

					try {
						if (!primes.getText().toString().isEmpty()) {
							pri = Double.parseDouble(changevirgule(primes.getText()
									.toString()));
						} else {
							pri = 0;
						}

						// CNSS
						brut = Double.parseDouble(montant);
					} catch (NumberFormatException e) {
						Toast.makeText(MainActivity.this, "Montant invalide",
								Toast.LENGTH_LONG).show();
						return;
					}
					// The contribution stops growing at 6000: 6000 × 0.0429 = 257.40, so the fixed
					// cap joins the proportional case without a jump.
					cnss = brut * 0.0429;
					if (brut > 6000) {
						cnss = 257.40;
					}
					// imposable
					deduction = brut * 0.20;
					// The 20% deduction is capped at 2333.33. Example: gross 10000 gives deduction 2000,
					// so pay = 7800 − 257.40 = 7542.60.
					if (deduction >= 2333.33) {
						pay = brut * 0.98 - 2333.33 - cnss;
					}
					if (deduction < 2333.33) {
						pay = brut * 0.78 - cnss;
					}
					// Each band's offset keeps the tax continuous across band edges; where two
					// bands both match at exactly 5000 or 12500, they give the same value (603.33
					// and 3453.33). For taxable 7542.60, the tax is 7542.60 × 0.38 − 1296.67 =
					// 1569.52.
					if (pay <= 2333.33) {
						Tax = 0;
					}
					if (pay <= 3333.33 && pay > 2333.33) {
						Tax = pay * 0.12 - 280;
					}
					if (pay <= 4166.67 && pay > 3333.33) {
						Tax = pay * 0.24 - 680;
					}
					if (pay <= 5000 && pay > 4166.67) {
						Tax = pay * 0.34 - 1096.67;
					}
					if (pay <= 12500 && pay >= 5000) {
						Tax = pay * 0.38 - 1296.67;
					}
					if (pay >= 12500) {
						Tax = pay * 0.40 - 1546.67;
					}

					salaireimposable.setText(String.valueOf(formatter
							.format(pay)));
					igr.setText(String.valueOf(formatter.format(Tax)));
					// The bonus is added only to the net and is never taxed; for gross 10000 with
					// no bonus, net = 9800 − 257.40 − 1569.52 = 7973.08.
					salaireNet.setText(String.valueOf(formatter
							.format((brut * 0.98 - cnss - Tax + pri))));

				} else {
					Toast.makeText(MainActivity.this,
							"Veuillez remplir le salaire", Toast.LENGTH_LONG)
							.show();
				}
			}

		});

	}

	/**
	 * Turns comma decimals into dots so Double.parseDouble accepts them, e.g. "1,5" becomes "1.5";
	 * an input with both separators, such as "1,000.5", becomes "1.000.5" and fails to parse.
	 */
	public static String changevirgule(String a) {
		return a.replace(",", ".");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}

	@Override
	public void onPause() {
		// Pause and destroy reach the ad before the superclass call, while resume reaches it
		// after, so the ad stops before the activity does and restarts after it.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
