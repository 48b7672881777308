/*
 * Collects the user's weight, unit and audio choice and launches MainTrackerActivity with them. A
 * TextWatcher on the weight field enables the start button only for whole-number text of two or
 * more characters. The radio group sets boolKilo from the checked button's label, and
 * onClickHandler converts pounds to kilograms before passing the weight and audio flag as string
 * extras. A banner ad is set up in onCreate with empty callbacks.
 */
package com.tordelix.myhealthamigo;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;

public class WeightTrackActivity extends ActivityMenu {

	boolean boolKilo = true;
	Button btnStart;
	EditText etWeight;
	double dblWeight;
	Resources res; 
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.weighttrackactivity);
		
		res = getResources();
		
		setTitle(res.getString(R.string.my_tracker));
		
		AdHubView adhubView = (AdHubView) findViewById(R.id.AdLayout);
		adhubView.init(this,res.getString(R.string.samsung_account),AdSize.BANNER);
				
		adhubView.setListener(new AdNotificationListener() {
			@Override
			public void onAdReceived(AdHubView view) {
			}

			@Override
			public void onAdFailed(AdHubView view, Exception error) {
			}
		});
		adhubView.startAd();
    	etWeight = (EditText) findViewById(R.id.etWeight);
    	btnStart = (Button) findViewById(R.id.btnStart);
    	// Start stays disabled until CheckUserInput sees valid input, since nothing else here
    	// enables it.
    	btnStart.setEnabled(false);
		etWeight.addTextChangedListener(new CheckUserInput());
		
		etWeight.setTextColor(Color.parseColor("#000000")); 
		etWeight.setBackgroundColor(Color.parseColor("#d1ecf9"));
		btnStart.setTextColor(Color.parseColor("#000000"));
		
    	RadioGroup rg = (RadioGroup) findViewById(R.id.radioCalculateIn);
    	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
    		public void onCheckedChanged(RadioGroup group, int checkedId) {
    			
    			RadioButton rb = (RadioButton) findViewById(checkedId);
    			
    			// Any button whose text differs from the metric label counts as pounds; until the
    			// user picks one, boolKilo keeps its default of kilograms.
    			if (rb.getText().toString().equals(res.getString(R.string.radio_metric)))
    				boolKilo = true;
    			else
    				boolKilo = false;
    		}
    	});   
    }

    public void onClickHandler(View v) 
    {
		String strValue = etWeight.getText().toString();

		// Same two-character rule that the watcher applies to the button.
		if (!TextUtils.isEmpty(strValue) && strValue.length() >= 2) 
		{
			BMI_Calc objBMICalc = new BMI_Calc();
			dblWeight = Double.parseDouble(etWeight.getText().toString());
	        
			// The tracker needs kilograms: a weight in pounds is divided by the pounds in a kilogram.
			if (!boolKilo)
			       dblWeight =  dblWeight / objBMICalc.Kilo2Pound(1);
			
			CheckBox chkAudio = (CheckBox)findViewById(R.id.chkAudio);
			String strAudio = "false";
			
			if (chkAudio.isChecked())
				strAudio = "true";
			Intent i = new Intent(this, MainTrackerActivity.class);
			// The receiver gets the weight as text, for example 70.0 for a 70 kg entry, and
			// strAudio as true or false.
			i.putExtra("dblWeight", Double.toString(dblWeight));
			i.putExtra("strAudio", strAudio);
			
			startActivity(i);
		}
    }
    
	class CheckUserInput implements TextWatcher 
	{
		public void afterTextChanged(Editable s) 
		{
			/*
			 * Replace a zero weight with 1 and enable the start button for inputs of two or more characters.
			 */
			try 
			{
				// Text that is not a whole number, such as 70.5, throws here and leaves the button
				// in its previous state.
				int val = Integer.parseInt(s.toString());
				if (val == 0) 
				{
					// Replacing the text re-enters afterTextChanged with 1, whose single character
					// disables the button, so entering 0 or 00 leaves start disabled.
					s.replace(0, s.length(), Integer.toString(1));
				}
				
				String strValue = etWeight.getText().toString();

				if (!TextUtils.isEmpty(strValue) && strValue.length() >= 2) 
					btnStart.setEnabled(true);
				else
					btnStart.setEnabled(false);
			}
			catch (NumberFormatException nfe) {
			}
			
		}
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Intentionally blank.
		}
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Intentionally blank.
		}
	}

}
