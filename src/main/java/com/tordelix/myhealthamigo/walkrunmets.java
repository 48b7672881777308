/*
 * Estimates calories burned walking or running. calc multiplies speed and time by their unit
 * factors and divides weight by its unit factor. It then returns time × oxygen × weight / 200,
 * rounded to a whole number, using an oxygen-cost expression chosen by mode and speed.
 */
package com.tordelix.myhealthamigo;

public class walkrunmets {

    public interface ModeX {
        // Constant for the name of the walk mode.
        String Walk = "walk";
        // Constant for the name of the run mode.
        String Run = "run";
    }
    
    /**
     * Calculates the calories burned while walking or running.
     */

public double calc(String Mode, double SpeedUnit, double Speed, double NG, double WeightUnit, double Weight, double TimeUnit, double Time, double Grade)
    {
        double dblSpeed = SpeedUnit * Speed;
        double dblWeight = Weight / WeightUnit;
        double dblTime = TimeUnit * Time;
        
        double OxygenConsumeFW = 21.11 - 0.3593 * dblSpeed + 0.003 * dblSpeed * dblSpeed + 0.018 * Grade * dblSpeed - 3.5 + 1.0 * NG;
        double OxygenCWVO = 0.1 * dblSpeed + 0.018 * Grade * dblSpeed + 1.0 * NG;
        double OxygenConsumeR = 0.2 * dblSpeed + 0.009 * Grade * dblSpeed + 1.0 * NG;
        
   double Cal = 0;
   
   // Mode is compared by reference, so it must be the same string object as a ModeX constant;
   // otherwise the result is 0. Example with unit factors 1: walk, speed 80, grade 0, NG 0, weight
   // 70, time 30 gives OxygenCWVO 8 and 30 × 8 × 70 / 200 = 84.
   if (Mode == ModeX.Walk && dblSpeed > 100.0)
   {
	   Cal = Math.round(dblTime * OxygenConsumeFW * dblWeight / 200);
   }
   
    if (Mode == ModeX.Walk && dblSpeed <= 100.0)
    {
	   Cal = Math.round(dblTime * OxygenCWVO * dblWeight / 200);
    }
      
    if (Mode == ModeX.Run)
    {
	     Cal = Math.round(dblTime * OxygenConsumeR * dblWeight / 200);
    }
    return Cal;
}
  
}
