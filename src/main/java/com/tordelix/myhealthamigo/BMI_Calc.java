/*
 * Unit conversions and body mass index arithmetic used by BMIActivity, plus a lookup from a BMI
 * value to interpretation and advice string resource ids. Methods take whole-unit parts (meters
 * and centimeters, feet and inches) and combine them before dividing; the maximum healthy weight
 * is the weight at a BMI of 25.
 */
package com.tordelix.myhealthamigo;

public class BMI_Calc {

	int heightInCentimeter(int M,int CM)
	{
		int Meter = M*100;
		int InCentimeter = CM+Meter;
		return InCentimeter;

	}

	double heightInMeter(int M, int CM)
	{
		double height = M;
		height += CM/100.0;
		return height;
	}
	int heightInInches(int f, int i)
	{
		int in = f*12;
		int inches = i+in;
		return inches;
	}
	int weightInPounds(int stone, int p)
	{
		int po = stone*14;
		int pounds = p+po;
		return pounds;
	}

	/**
	 * All integer arithmetic: the quotient is truncated, e.g. 150 lb and 70 in gives 105450/4900 =
	 * 21, and a height of 0 throws ArithmeticException.
	 */
	int calculateBMI_pounds_inches(int weightPound , int heightInc)
	{
		//Formula (Pound / Inch^2) x  703
		int w = weightPound*703;
		int h = heightInc*heightInc;
		int bmi = w/h;
		return bmi;
	}

	double Inches2Meters(int inches)
	{
		double meters= inches*(.0254);
		return meters;
	}
	double Kilo2Pound(double kilo)
	{
		double pound=kilo*(2.20462262);
		return pound;
	}
	public double calculateBMI_kilograms_centimeters(double weight_kilograms , double heightINCM)
	{
		// Converts centimeters to meters first, e.g. 175 cm is 1.75 m, so 70 kg gives 70/3.0625 ≈
		// 22.86.
		double heightM = heightINCM/100;
		return(weight_kilograms/(heightM * heightM));

	}

	public double calculateBMI(double weight_kilograms , int height_meter , int height_centimeter)
	{
		double height = height_meter;
		height += height_centimeter/100.0;
		return(weight_kilograms/(height * height));

	}

	/**
	 * calculates the maximum weight which is suitable for the entered height
	 * @param height_meter
	 * @param height_centimeter
	 */
	public double maximum_healthy_weight(int height_meter , int height_centimeter)
	{
		double height = height_meter;
		height += height_centimeter/100.0;
		// The weight that gives a BMI of exactly 25 at this height, e.g. 1.75 m gives 76.5625 kg.
		return 25 * (height * height);

	}
	public double maximum_healthy_weight(double height_meters)
	{
		return 25 * (height_meters * height_meters);

	}

	public class BMI_Entity 
	{
		public int strInterpretation;
		public int strMessage;
	
	}
	
	/**
	 * Maps a BMI value to the string resources of its interpretation and
	 * advice message.
	 */
	public BMI_Entity BMI_Interpretation(double BMI)
	{
    	 

	 // Ranges are below 18.5, 18.5 to under 25, 25 to under 30, 30 to under 40, and 40 or more;
	 // e.g. 22.86 falls in the second. A NaN value matches no branch, so both ids stay 0.
	 BMI_Entity objBMI=new BMI_Entity();
  
   if(BMI<18.5)
     {
     
		objBMI.strInterpretation =R.string.bmi18;
		objBMI.strMessage  =R.string.bmi18_msg;
     }
     else if (BMI>=18.5 && BMI<25.0)
     {
    	 
    	objBMI.strInterpretation =R.string.bmi18_24;
    	objBMI.strMessage  =R.string.bmi18_24_msg;
    	 
     }
     else if (BMI>=25.0 && BMI<30.0)
     {
    	 
    	objBMI.strInterpretation =R.string.bmi25_29;
    	objBMI.strMessage  =R.string.bmi25_29_msg;
    	
    	
     }
     else if (BMI>=30.0 && BMI<40.0)
     {
    	objBMI.strInterpretation =R.string.bmi30_39;
    	objBMI.strMessage  =R.string.bmi30_39_msg;
    	 
    	
     }
     else if (BMI>=40.0)
     {
    	 
    	objBMI.strInterpretation =R.string.bmi_40;
    	objBMI.strMessage  =R.string.bmi_40msg;
    	 
     }
    
	return objBMI;
   }
  
}
