/*
 * Calculates body mass index and a maximum healthy weight from the weight and height the user
 * types, in metric or imperial units. A radio group switches boolMetric, shows or hides the second
 * height field and calls SetLabels, which relabels every field and clears all input and the
 * result. Text watchers on weight and first height enable the Calculate button, whose click hides
 * the keyboard and runs CalculateBMI, using BMI_Calc for the arithmetic and CalculationsLibrary
 * for formatting. The result text comes from string resources chosen by
 * BMI_Calc.BMI_Interpretation.
 */
package com.tordelix.myhealthamigo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;

/**
 * This activity is used to calculate users body mass index according to the
 * values they enter
 * 
 */
public class BMIActivity extends ActivityMenu 
{

	// /<summary>
	// / Variables declaration for front end objects
	// /</summary>

	TextView tvWeight, tvHeight1, tvHeight2, tvResult;
	EditText etWeight, etHeight1, etHeight2;
	Button btnCalc;
	/**
	 * Shared by the radio listener, SetLabels, onbtnCalcClick and CalculateBMI; it starts true,
	 * matching the second height field that onCreate hides.
	 */
	public boolean boolMetric = true;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bmiactivity);
		
		AdHubView adhubView = (AdHubView) this.findViewById(R.id.AdLayout);
        adhubView.init(this,res.getString(R.string.samsung_account), AdSize.BANNER);
        adhubView.setListener(new AdNotificationListener() {
            
            @Override
            public void onAdReceived(AdHubView view) {
            
            }
            
            @Override
            public void onAdFailed(AdHubView view, Exception error) {
            
            }
        });
        adhubView.startAd();
		
		// Assign value to labels
		tvWeight = (TextView) findViewById(R.id.tvWeight);
		tvHeight1 = (TextView) findViewById(R.id.tvHeight1);
		tvHeight2 = (TextView) findViewById(R.id.tvHeight2);
		tvResult = (TextView) findViewById(R.id.tvName);
	
		// assign value to edit texts
		etWeight = (EditText) findViewById(R.id.etWeight);
		etHeight1 = (EditText) findViewById(R.id.etHeight1);
		etHeight2 = (EditText) findViewById(R.id.etHeight2);
	
		etWeight.setTextColor(Color.parseColor("#000000"));
		etHeight1.setTextColor(Color.parseColor("#000000"));
		etHeight2.setTextColor(Color.parseColor("#000000"));

		etWeight.setBackgroundColor(Color.parseColor("#d1ecf9"));
		etHeight1.setBackgroundColor(Color.parseColor("#d1ecf9"));
		etHeight2.setBackgroundColor(Color.parseColor("#d1ecf9"));
		
// assign value to the button
		btnCalc = (Button) findViewById(R.id.btnCalc);
		btnCalc.setTextColor(Color.parseColor("#000000"));
		
// make sure that the second height field is hidden
		tvHeight2.setVisibility(View.GONE);
		etHeight2.setVisibility(View.GONE);

		btnCalc.setEnabled(false);
		this.SetLabels(boolMetric);
		
		this.setTitle(res.getString(R.string.bmi_calc));

// switch between metric and imperial units when the user changes the selection
		RadioGroup rg = (RadioGroup) findViewById(R.id.radioCalculateIn);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{

				RadioButton rb = (RadioButton) findViewById(checkedId);
				// The mode is decided by comparing the checked button's text with the metric label
				// string, so any other button text means imperial.
				if (rb.getText().toString().equals(res.getString(R.string.radio_metric))) 
				{
					// rb is metric
					boolMetric = true;
					tvHeight2.setVisibility(View.GONE);
					etHeight2.setVisibility(View.GONE);
				} else {
					// rb is imperial
					boolMetric = false;
					tvHeight2.setVisibility(View.VISIBLE);
					etHeight2.setVisibility(View.VISIBLE);

				}
				// Switching units clears every field and disables the button, so numbers typed in
				// one unit are never read in the other.
				SetLabels(boolMetric);
			}

		});

		btnCalc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onbtnCalcClick(v);

			}
		});

		// add text change listener for the edit texts
		etHeight1.addTextChangedListener(new CheckUserInput());
		etWeight.addTextChangedListener(new CheckUserInput());
	}

	/**
	 * Method sets the labels[textviews] to the appropriate values according to
	 * the variable passed
	 */
	private void SetLabels(boolean boolMetric) 
	{
		String strWeight;
		if (boolMetric) 
		{
			strWeight = res.getString(R.string.kilograms);

		} 
		else 
		{
			strWeight = res.getString(R.string.pounds);
		}

		tvWeight.setText(String.format(res.getString(R.string.tvWeight),
				strWeight));

		String strHeight1;
		if (boolMetric)
		{
			strHeight1 = res.getString(R.string.centimeters);
		}
		else 
		{
			strHeight1 = res.getString(R.string.feets);
		}

		tvHeight1.setText(String.format(res.getString(R.string.tvHeight1),
				strHeight1));

		String strHeight2;
		if (boolMetric) 
		{
			strHeight2 = res.getString(R.string.cm);
		} 
		else 
		{
			strHeight2 = res.getString(R.string.inches);
		}
		tvHeight2.setText(String.format(res.getString(R.string.tvHeight2), strHeight2));

		tvResult.setText("");
		etHeight1.setText("");
		etHeight2.setText("");
		etWeight.setText("");

		// Disabled again because all inputs were just cleared; only CheckUserInput turns it back
		// on.
		btnCalc.setEnabled(false);
	}

	public void onbtnCalcClick(View v) 
	{
		hideKeyboard(v);
		if (boolMetric) 
		{
			if (etHeight1.length() > 0 && etWeight.length() > 0) {
				CalculateBMI();
			}
		}
		// In imperial mode only this check applies, and all three fields must hold text; in metric
		// mode the second height field is hidden and emptied by SetLabels.
		if (etHeight1.length() > 0 && etHeight2.length() > 0
				&& etWeight.length() > 0) {

			CalculateBMI();
		}
	}

	/*
	 * @parm View - is getting passed to be able to get the window token
	 */
	public void hideKeyboard(View view)
	{
		try 
		{
			 // Any failure while hiding the keyboard is swallowed, so the calculation still runs.
			 InputMethodManager imm = (InputMethodManager)getSystemService(
					 Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		} 
		catch (Exception ex) 
		{
		}

	}

	public void CalculateBMI() 
	{
		int intWeight = Integer.parseInt(etWeight.getText().toString());
		int intHeight1 = 0;
		int intHeight2 = 0;

		int intHeightValue = Integer.parseInt(etHeight1.getText().toString());

		if (boolMetric) 
		{

			// Splits centimeters into whole meters and a remainder, e.g. 175 becomes 1 and 75,
			// which heightInCentimeter joins back into 175 and maximum_healthy_weight reads as
			// 1.75 m.
			intHeight1 = intHeightValue / 100;
			intHeight2 = intHeightValue % 100;

		} 
		else
		{

			// Imperial mode reads feet from the first field and inches from the second, e.g. 5 and
			// 10 for 70 inches.
			intHeight1 = Integer.parseInt(etHeight1.getText().toString());
			intHeight2 = Integer.parseInt(etHeight2.getText().toString());
		}

		BMI_Calc objBMICalc = new BMI_Calc();

		double dblBMI;
		String strMaxHealthWeight;

		if (boolMetric) 
		{

			dblBMI = objBMICalc.calculateBMI_kilograms_centimeters(intWeight,
					objBMICalc.heightInCentimeter(intHeight1, intHeight2));

			strMaxHealthWeight = CalculationsLibrary.doubleToString(objBMICalc
					.maximum_healthy_weight(intHeight1, intHeight2), "#.#");
		} 
		else 
		{

			// The imperial BMI uses BMI_Calc's integer formula, e.g. 150 lb at 70 in gives
			// 150*703/4900 = 21, so this value has no fraction.
			dblBMI = objBMICalc.calculateBMI_pounds_inches(intWeight,
					objBMICalc.heightInInches(intHeight1, intHeight2));

			int intInches = objBMICalc.heightInInches(intHeight1, intHeight2);
			double dblMeters = objBMICalc.Inches2Meters(intInches);
			// Computed in kilograms from meters, then converted to pounds, e.g. 70 in is 1.778 m,
			// 25*1.778² ≈ 79.03 kg, about 174.2 lb.
			strMaxHealthWeight = CalculationsLibrary.doubleToString(objBMICalc
					.Kilo2Pound(objBMICalc.maximum_healthy_weight(dblMeters)),
					"#.#");
		}
		String strBMI = CalculationsLibrary.doubleToString(dblBMI, "#.#");
		// The interpretation carries string resource ids, not text, so both ids are resolved
		// through res below.
		BMI_Calc.BMI_Entity objBMI_Interpretation = objBMICalc
				.BMI_Interpretation(dblBMI);

		String strMsg = "";
		strMsg += "\n\n"
				+ String.format(res.getString(R.string.your_bmi), strBMI,
						res.getString(objBMI_Interpretation.strInterpretation));
		strMsg += "\n\n"
				+ String
						.format(
								res.getString(R.string.your_max),
								strMaxHealthWeight,
								(boolMetric ? res
										.getString(R.string.kilograms) : res
										.getString(R.string.pounds)));

		strMsg += "\n\n"
				+ res.getString(objBMI_Interpretation.strMessage);

		tvResult.setText(strMsg);
	}

	// ///<summary>
	// /// User Defined Class for Event On Edittext Change.
	// ///</summary>
	
	class CheckUserInput implements TextWatcher 
	{

		@Override
		public void afterTextChanged(Editable s) 
		{
			try
			{

				// Only text that parses as an integer updates the button; empty or non-numeric
				// text throws and leaves the button as it was.
				int value = Integer.parseInt(s.toString());

				if (value == 0) 
				{
					// A zero is replaced with 1, so a watched field never holds zero; the replace
					// fires this watcher again with "1".
					s.replace(0, s.length(), "1");
				}
				// The second imperial height field has no watcher, so the button depends only on
				// weight and the first height.
				if (etHeight1.length() > 0 && etWeight.length() > 0)
				{
					btnCalc.setEnabled(true);
				} 
				else 
				{
					btnCalc.setEnabled(false);
				}
			}
			catch (NumberFormatException nfe)
			{

			}
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start,
				int before, int count) 
		{
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before,
				int count) 
		{

		}

	}
}
