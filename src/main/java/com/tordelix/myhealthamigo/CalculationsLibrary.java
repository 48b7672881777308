package com.tordelix.myhealthamigo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CalculationsLibrary 
{


	// ///<summary>
	// /// Format a value in seconds into the Hours, minutes and seconds
	// format.
	// ///</summary>
	// ///<param name="secsIn">Seconds value to be formated</param>
	// ///<returns>String value specifying the time in the formated manner.
	// Ex:00:00:00</returns>
	public static String formatIntoHHMMSS(int secsIn) 
	{

		// Example: 3725 gives 1 h, 2 min, 5 s, i.e. "01:02:05". Hours of 100 or more print all
		// their digits.
		int hours = secsIn / 3600, remainder = secsIn % 3600, minutes = remainder / 60, seconds = remainder % 60;

		return ((hours < 10 ? "0" : "") + hours + ":"
				+ (minutes < 10 ? "0" : "") + minutes + ":"
				+ (seconds < 10 ? "0" : "") + seconds);

	}
	
	/**
	 * Seconds are dropped. Example: 3725 gives "Duration is 1 hour  and 2 Minutes ". Anything
	 * under 60 gives just "Duration is ".
	 */
	public static String formatIntoHHMMSStoWords(int secsIn) 
	{

		int hours = secsIn / 3600, remainder = secsIn % 3600, minutes = remainder / 60, seconds = remainder % 60;

		String strText="";
		
		if(hours>0)
		{
			if (hours==1)
			{
				strText= hours+" hour ";
			}
			else
			{
				strText= hours+" hours ";
			}

		}
		if (minutes>0)
		{
			if(strText!="")
			{
				strText +=" and " ;
			}
			
			if(minutes==1)
			{
				strText += minutes+" Minute ";
			}
			else
			{
				strText += minutes+" Minutes ";
			}
		
		}
		
		return "Duration is "+strText;

	}

	/**
	 * Dividing by one km/h expressed in m/s converts m/s to km/h. Example: 1000 m in 300 s gives
	 * 1000 / (300 / 3.6) = 12. A time of 0 gives Infinity or NaN instead of throwing.
	 */
	public static double calculatespeedKilometersPerHour(double distanceInMeters, int TimeInSeconds)

	{
		double dblDistunitsvalue    = 1.0;     //- Kilometers
		double dblSpeedunitsvalue = (1/3.6);// - (Km/h)
		double dblSpeed;
	// Speed= (DistKmUnity/SpeedKmUnity) * (Meters/TIMEsec)
		dblSpeed= dblDistunitsvalue*distanceInMeters/(TimeInSeconds*dblSpeedunitsvalue);

		return dblSpeed;
	}

	public static double MetersToKilometers(double dblMeters)
	{
		return dblMeters/1000 ;
	}
	public  static double SecondsToMinutes(double dblSeconds)
	{
		return dblSeconds/60 ;
	}
	/** 
	 * 
	 * @param d	Example 1.8333333333333335
	 * @param strPattern Example "#.###", this meaning 1.8333333333333335 will become  1.833
	 * 					 Example "#.#", this meaning 1.8333333333333335 will become  1.8
	 * 					 Example "#." or "#", this meaning 1.8333333333333335 will become  2
	 * @return string representation of double
	 */
	public static String doubleToString(double d, String strPattern)
	{
		DecimalFormat df;
				
		// Locale.ENGLISH fixes '.' as the decimal separator, so the localized pattern "#.#" parses
		// as meant and output uses '.' on every device.
		df = (DecimalFormat)NumberFormat.getInstance(Locale.ENGLISH);
		df.applyLocalizedPattern(strPattern);
		
		return (df.format(d));
	
	}
	
	/**
	 * 
	 * @param dblValue
	 * @return Long type of dblValue
	 */
	public static  long doubleToLong(double dblValue) 
	{
	    // The cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
	    return (long) dblValue;
	}


}
