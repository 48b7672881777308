/*
 * Tests the BMI screen end to end in metric and imperial units, the lower edge of each
 * interpretation band, and number formatting under a locale that writes decimals with a comma.
 */
package com.tordelix.myhealthamigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BMITest {

	@Test
	public void calculatesInMetricAndImperialUnits() {
		BMIActivity bmi = Robolectric.buildActivity(BMIActivity.class).setup().get();
		EditText weight = (EditText) bmi.findViewById(R.id.etWeight);
		EditText height = (EditText) bmi.findViewById(R.id.etHeight1);
		EditText inches = (EditText) bmi.findViewById(R.id.etHeight2);
		Button calc = (Button) bmi.findViewById(R.id.btnCalc);
		TextView result = (TextView) bmi.findViewById(R.id.tvName);

		assertEquals(View.GONE, inches.getVisibility());
		// A weight of 0 is expected to be rewritten to 1. With the height still empty, the button
		// stays disabled.
		weight.setText("0");
		assertEquals("1", weight.getText().toString());
		assertFalse(calc.isEnabled());
		weight.setText("70");
		height.setText("175");
		assertTrue(calc.isEnabled());
		calc.performClick();
		// 70 kg at 1.75 m gives 70 / 3.0625 = 22.86, shown as 22.9. The maximum healthy weight is
		// BMI 25 at that height: 25 × 3.0625 = 76.5625, shown as 76.6.
		assertEquals("\n\nYour BMI is 22.9: Normal weight\n\nYour maximum healthy weight is 76.6 kilograms\n\n"
				+ bmi.getString(R.string.bmi18_24_msg), result.getText().toString());

		((RadioGroup) bmi.findViewById(R.id.radioCalculateIn)).check(R.id.radioFeet);
		assertEquals(View.VISIBLE, inches.getVisibility());
		// Switching units clears weight, height and result, and concatenating the three checks
		// that all are empty in one assertion.
		assertEquals("", weight.getText().toString() + height.getText() + result.getText());
		assertEquals("Weight (pounds)", ((TextView) bmi.findViewById(R.id.tvWeight)).getText().toString());
		weight.setText("154");
		height.setText("5");
		inches.setText("9");
		calc.performClick();
		// 5 ft 9 in is 69 in, and the expected maximum matches 25 × 4761 / 703 = 169.3 pounds.
		assertTrue(result.getText().toString().startsWith(
				"\n\nYour BMI is 22: Normal weight\n\nYour maximum healthy weight is 169.3 pounds"));
	}

	@Test
	public void interpretationBandsStartAtTheirEdges() {
		BMI_Calc calc = new BMI_Calc();
		// Each pair sits just below and exactly at a boundary, so every band includes its lower
		// edge: 18.49 is still in the lowest band, while 18.5 is already in the next.
		double[] values = { 18.49, 18.5, 24.99, 25, 29.99, 30, 39.99, 40 };
		int[] bands = { R.string.bmi18, R.string.bmi18_24, R.string.bmi18_24, R.string.bmi25_29,
				R.string.bmi25_29, R.string.bmi30_39, R.string.bmi30_39, R.string.bmi_40 };
		int[] messages = { R.string.bmi18_msg, R.string.bmi18_24_msg, R.string.bmi18_24_msg, R.string.bmi25_29_msg,
				R.string.bmi25_29_msg, R.string.bmi30_39_msg, R.string.bmi30_39_msg, R.string.bmi_40msg };
		for (int i = 0; i < values.length; i++) {
			assertEquals("band of " + values[i], bands[i], calc.BMI_Interpretation(values[i]).strInterpretation);
			assertEquals("message of " + values[i], messages[i], calc.BMI_Interpretation(values[i]).strMessage);
		}
	}

	@Test
	public void doubleToStringRoundsToThePatternWithADotInAnyLocale() {
		Locale before = Locale.getDefault();
		try {
			// German formatting uses a comma as the decimal separator, so the expected dots show
			// the pattern is applied apart from the default locale. The old default is restored in
			// finally so later tests are not affected.
			Locale.setDefault(Locale.GERMANY);
			assertEquals("1.833", CalculationsLibrary.doubleToString(1.8333333333333335, "#.###"));
			assertEquals("1.8", CalculationsLibrary.doubleToString(1.8333333333333335, "#.#"));
			// With the pattern # the value rounds to a whole number, so 1.83 becomes 2.
			assertEquals("2", CalculationsLibrary.doubleToString(1.8333333333333335, "#"));
			assertEquals("76.6", CalculationsLibrary.doubleToString(76.5625, "#.#"));
		} finally {
			Locale.setDefault(before);
		}
	}
}
