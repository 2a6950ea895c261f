/*
 * Converts amounts between units of weight, length and liquid volume by passing through one base
 * unit per category: grams, meters and milliliters. Each instance fills two lookup maps in its
 * constructor. One map gives each accepted unit name's category, and the other gives an integer
 * code that the two switch methods use to pick a factor. convert checks that both units share a
 * category, multiplies into the base unit with unitToStandard, then divides out with
 * standardToUnit. Several alias names reuse a full name's factor, and roundTwoDecimals is a
 * separate static helper that formats results.
 */
package com.evromex.gp.business.common.util;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The maps are filled once in the constructor and only read afterwards, so one instance can serve
 * any number of conversions.
 */
public class UnitOfMeasureUtil {
	
	/**
	 * These category tags are only ever compared with equals in convert, so their text only has to
	 * differ from one tag to another.
	 */
	private static final String WEIGHT = "WEIGHT";
	private static final String LENGTH = "LENGTH";
	private static final String LIQUID = "LIQUID";
	
	/**
	 * Callers may pass these names in any case, because every lookup upper-cases its input before
	 * using the maps.
	 */
	public static final String GRAM = "GRAM";
	public static final String KILOGRAM = "KILOGRAM";
	public static final String MILLIGRAM = "MILLIGRAM";
	public static final String GRAIN = "GRAIN";
	public static final String DRAM = "DRAM";
	public static final String PENNYWEIGHT = "PENNYWEIGHT";
	public static final String OUNCE = "OUNCE";
	public static final String POUND = "POUND";
	public static final String SCRUPLE = "SCRUPLE";
	public static final String CARAT = "CARAT";
	public static final String GAMMA = "GAMMA";
	
	/**
	 * Short aliases for the weight names. S, C and Y get the scruple, carat and gamma factors
	 * (codes 19, 20 and 21).
	 */
	public static final String GM = "GM";
	public static final String KG = "KG";
	public static final String MG = "MG";
	public static final String DR = "DR";
	public static final String DWT = "DWT";
	public static final String OZ = "OZ";
	public static final String LB = "LB";
	public static final String S = "S";
	public static final String C = "C";
	public static final String Y = "Y";
	
	/**
	 * Further weight aliases: GRM, GR and GMS use the gram factor, KGM kilograms, OZA ounces and
	 * LBR pounds (codes 22, 65, 26, 23, 24 and 25).
	 */
	public static final String GRM = "GRM";
	public static final String GR = "GR";
	public static final String GMS = "GMS";
	public static final String KGM = "KGM";
	public static final String OZA = "OZA";
	public static final String LBR = "LBR";
	
	public static final String METER = "METER";
	public static final String KILOMETER = "KILOMETER";
	public static final String MILE = "MILE";
	public static final String INCH = "INCH";
	public static final String FOOT = "FOOT";
	public static final String YARD = "YARD";
	public static final String ROD = "ROD";
	
	public static final String M = "M";
	public static final String KM = "KM";
	public static final String MI = "MI";
	public static final String IN = "IN";
	public static final String FT = "FT";
	public static final String YD = "YD";
	public static final String RD = "RD";
	
	public static final String GALLON = "GALLON";
	public static final String QUART = "QUART";
	public static final String PINT = "PINT";
	public static final String GILL = "GILL";
	public static final String FLUID_OUNCE = "FLUID_OUNCE";
	public static final String FLUID_DRAM = "FLUID_DRAM";
	public static final String MINIM = "MINIM";
	
	public static final String GAL = "GAL";
	public static final String QT = "QT";
	public static final String PT = "PT";
	public static final String GI = "GI";
	public static final String FL_OZ = "FL_OZ";
	public static final String FL_DR = "FL_DR";
	public static final String MIN = "MIN";
	
	//standard unit
	
	private static final String STANDARD_WEIGHT_UNIT = GRAM;
	/**
	 * Together with GRAM above, these name each category's base unit, and every ...ToStandard
	 * factor below is how many base units one unit equals.
	 */
	private static final String STANDARD_LENGTH_UNIT = METER;
	private static final String STANDARD_LIQUID_UNIT = "MILLILITER";
	
	//Conversion value for weight unit
	private static final double gramToStandard = 1;
	/**
	 * Weight factors are grams per unit. unitToStandard multiplies by them and standardToUnit
	 * divides, so 3 ounces become 3 * 28.3495 = 85.0485 g.
	 */
	private static final double kilogramToStandard = 1000;
	private static final double milligramToStandard = 0.001;
	private static final double grainToStandard = 0.0647;
	private static final double dramToStandard = 1.7718;
	private static final double pennyweightToStandard = 1.5551;
	private static final double ounceToStandard = 28.3495;
	private static final double poundToStandard = 453.5923;
	private static final double scrupleToStandard = 1.2959;
	private static final double caratToStandard = 0.2;
	private static final double gammaToStandard = 0.000001;
	
	//Conversion value for length unit
	private static final double meterToStandard = 1;
	/**
	 * Length factors are meters per unit, e.g. 10 feet = 10 * 0.3048 = 3.048 m.
	 */
	private static final double kilometerToStandard = 1000;
	private static final double mileToStandard = 1609;
	private static final double inchToStandard = 0.0254;
	private static final double footToStandard = 0.3048;
	private static final double yardToStandard = 0.9144;
	private static final double rodToStandard = 5.029;
	
	//Conversion value for liquid unit
	private static final double gallonToStandard = 3785.0;
	/**
	 * Liquid factors are milliliters per unit, e.g. 2 pints = 2 * 473.176 = 946.352 ml.
	 */
	private static final double quartToStandard = 946.0;
	private static final double pintToStandard = 473.176;
	private static final double gillToStandard = 118.294;
	private static final double fluid_ounceToStandard = 29.573;
	private static final double fluid_dramToStandard = 3.697;
	private static final double minimToStandard = 0.0616;
	
	
	
	
	//store units and its type in a map
	private Map<String, String> uom_map = new HashMap<String, String>();
	/**
	 * Besides uom_map (name to category), this map gives each name the case label used by both
	 * switch methods: weight 1-26 and 65, length 31-44, liquid 51-64. Both maps hold the same
	 * names, so any name that convert accepts also has a code. Adding a unit needs an entry in
	 * both maps and a case in both switches.
	 */
	private Map<String, Integer> swtichMap = new HashMap<String, Integer>();
	
	/**
	 * Both maps must be filled before any conversion runs. Each new instance builds them again
	 * from scratch.
	 */
	public UnitOfMeasureUtil(){
		loadUnitMap();
		loadSwtichMap();
	}
	
	/**
	 * Registers each accepted name under its category. A name left out here makes convert throw
	 * NullPointerException, because it calls toString on the missing value.
	 */
	private void loadUnitMap() {
		//weight is standard unit (gram)
		uom_map.put(GRAM, WEIGHT);
		uom_map.put(KILOGRAM, WEIGHT);
		uom_map.put(MILLIGRAM, WEIGHT);
		uom_map.put(GRAIN, WEIGHT);
		uom_map.put(DRAM, WEIGHT);
		uom_map.put(PENNYWEIGHT, WEIGHT);
		uom_map.put(OUNCE, WEIGHT);
		uom_map.put(POUND, WEIGHT);
		uom_map.put(SCRUPLE, WEIGHT);
		uom_map.put(CARAT, WEIGHT);
		uom_map.put(GAMMA, WEIGHT);
		
		uom_map.put(GM, WEIGHT);
		uom_map.put(KG, WEIGHT);
		uom_map.put(MG, WEIGHT);
		uom_map.put(DR, WEIGHT);
		uom_map.put(DWT, WEIGHT);
		uom_map.put(OZ, WEIGHT);
		uom_map.put(LB, WEIGHT);
		uom_map.put(S, WEIGHT);
		uom_map.put(C, WEIGHT);
		uom_map.put(Y, WEIGHT);
		
		uom_map.put(GRM, WEIGHT);
		uom_map.put(GR, WEIGHT);
		uom_map.put(GMS, WEIGHT);
		uom_map.put(KGM, WEIGHT);
		uom_map.put(OZA, WEIGHT);
		uom_map.put(LBR, WEIGHT);
		
		//length is standard unit (meter)
		uom_map.put(METER, LENGTH);
		uom_map.put(KILOMETER, LENGTH);
		uom_map.put(MILE, LENGTH);
		uom_map.put(INCH, LENGTH);
		uom_map.put(FOOT, LENGTH);
		uom_map.put(YARD, LENGTH);
		uom_map.put(ROD, LENGTH);
		
		uom_map.put(M, LENGTH);
		uom_map.put(KM, LENGTH);
		uom_map.put(MI, LENGTH);
		uom_map.put(IN, LENGTH);
		uom_map.put(FT, LENGTH);
		uom_map.put(YD, LENGTH);
		uom_map.put(RD, LENGTH);
		
		//liquid is standard unit (milliliter)
		uom_map.put(GALLON, LIQUID);
		uom_map.put(QUART, LIQUID);
		uom_map.put(PINT, LIQUID);
		uom_map.put(GILL, LIQUID);
		uom_map.put(FLUID_OUNCE, LIQUID);
		uom_map.put(FLUID_DRAM, LIQUID);
		uom_map.put(MINIM, LIQUID);
		uom_map.put(GAL, LIQUID);
		uom_map.put(QT, LIQUID);
		uom_map.put(PT, LIQUID);
		uom_map.put(GI, LIQUID);
		uom_map.put(FL_OZ, LIQUID);
		uom_map.put(FL_DR, LIQUID);
		uom_map.put(MIN, LIQUID);
		
	}
	
	/**
	 * Codes only have to be unique and match a case in each switch, and numbers 27-30 and 45-50
	 * are unused. GR sits at 65, after the liquid codes, yet still uses the gram factor.
	 */
	private void loadSwtichMap(){
		
		swtichMap.put(GRAM, 1);			//weight
		swtichMap.put(KILOGRAM,2);
		swtichMap.put(MILLIGRAM,3);
		swtichMap.put(GRAIN,4);
		swtichMap.put(DRAM,5);
		swtichMap.put(PENNYWEIGHT,6);
		swtichMap.put(OUNCE,7);
		swtichMap.put(POUND,8);
		swtichMap.put(SCRUPLE,9);
		swtichMap.put(CARAT,10);
		swtichMap.put(GAMMA,11);
		
		swtichMap.put(GM, 12);
		swtichMap.put(KG, 13);
		swtichMap.put(MG, 14);
		swtichMap.put(DR, 15);
		swtichMap.put(DWT,16);
		swtichMap.put(OZ,17);
		swtichMap.put(LB,18);
		swtichMap.put(S,19);
		swtichMap.put(C, 20);
		swtichMap.put(Y, 21);
		
		swtichMap.put(GRM, 22);
		swtichMap.put(KGM,23);
		swtichMap.put(OZA, 24);
		swtichMap.put(LBR, 25);
		swtichMap.put(GMS, 26);
		
		swtichMap.put(METER, 31);			//length
		swtichMap.put(KILOMETER,32);
		swtichMap.put(MILE,33);
		swtichMap.put(INCH,34);
		swtichMap.put(FOOT,35);
		swtichMap.put(YARD,36);
		swtichMap.put(ROD,37);
		
		swtichMap.put(M, 38);
		swtichMap.put(KM, 39);
		swtichMap.put(MI, 40);
		swtichMap.put(IN, 41);
		swtichMap.put(FT, 42);
		swtichMap.put(YD, 43);
		swtichMap.put(RD, 44);
		
		swtichMap.put(GALLON, 51);			//liquid
		swtichMap.put(QUART, 52);
		swtichMap.put(PINT, 53);
		swtichMap.put(GILL, 54);
		swtichMap.put(FLUID_OUNCE, 55);
		swtichMap.put(FLUID_DRAM, 56);
		swtichMap.put(MINIM, 57);
		swtichMap.put(GAL, 58);
		swtichMap.put(QT, 59);
		swtichMap.put(PT, 60);
		swtichMap.put(GI, 61);
		swtichMap.put(FL_OZ, 62);
		swtichMap.put(FL_DR, 63);
		swtichMap.put(MIN, 64);
		
		
		swtichMap.put(GR, 65);
	}

	/**
	 * Switch unit value to standard unit value
	 */
	public double unitToStandard(double value, String sourceUnit){
		
		// Looks up the unit's code and multiplies by that unit's factor. For example, (2.5, "kg")
		// gives code 13, so 2.5 * 1000 = 2500 grams. The result is in grams, meters or milliliters
		// depending on the category. The name is upper-cased but not trimmed, so a padded name is
		// not found when this method is called directly.
		double stValue = 0;
		
		sourceUnit = sourceUnit.toUpperCase();
		
		// For an unknown name, get returns null and unboxing it into this int throws
		// NullPointerException. Every code in the map has a matching case, so the default branch
		// below is reached by neither known nor unknown names.
		int option = swtichMap.get(sourceUnit);
		switch(option){
			
			case 1:							//weight
				stValue = value * gramToStandard;
				break;
			case 2:
				stValue = value * kilogramToStandard;
				break;
			case 3:
				stValue = value * milligramToStandard;
				break;
			case 4:
				stValue = value * grainToStandard;
				break;
			case 5:
				stValue = value * dramToStandard;
				break;
			case 6:
				stValue = value * pennyweightToStandard;
				break;
			case 7:
				stValue = value * ounceToStandard;
				break;
			case 8:
				stValue = value * poundToStandard;
				break;
			case 9:
				stValue = value * scrupleToStandard;
				break;
			case 10:
				stValue = value * caratToStandard;
				break;
			case 11:
				stValue = value * gammaToStandard;
				break;
				
			// Codes 12-26 reuse the factor constants of the full weight names, so each alias
			// converts exactly as the name it shares a factor with.
			case 12:
				stValue = value * gramToStandard;
				break;
			case 13:
				stValue = value * kilogramToStandard;
				break;
			case 14:
				stValue = value * milligramToStandard;
				break;
			case 15:
				stValue = value * dramToStandard;
				break;
			case 16:
				stValue = value * pennyweightToStandard;
				break;
			case 17:
				stValue = value * ounceToStandard;
				break;
			case 18:
				stValue = value * poundToStandard;
				break;
			case 19:
				stValue = value * scrupleToStandard;
				break;
			case 20:
				stValue = value * caratToStandard;
				break;
			case 21:
				stValue = value * gammaToStandard;
				break;
			case 22:
				stValue = value * gramToStandard;
				break;
			case 23:
				stValue = value * kilogramToStandard;
				break;
			case 24:
				stValue = value * ounceToStandard;
				break;
			case 25:
				stValue = value * poundToStandard;
				break;
			case 26:
				stValue = value * gramToStandard;
				break;
			
				
			
			case 31:						//length
				stValue = value * meterToStandard;
				break;
			case 32:
				stValue = value * kilometerToStandard;
				break;
			case 33:
				stValue = value * mileToStandard;
				break;
			case 34:
				stValue = value * inchToStandard;
				break;
			case 35:
				stValue = value * footToStandard;
				break;
			case 36:
				stValue = value * yardToStandard;
				break;
			case 37:
				stValue = value * rodToStandard;
				break;
				
			// Codes 38-44 mirror 31-37 for the abbreviated length names.
			case 38:
				stValue = value * meterToStandard;
				break;
			case 39:
				stValue = value * kilometerToStandard;
				break;
			case 40:
				stValue = value * mileToStandard;
				break;
			case 41:
				stValue = value * inchToStandard;
				break;
			case 42:
				stValue = value * footToStandard;
				break;
			case 43:
				stValue = value * yardToStandard;
				break;
			case 44:
				stValue = value * rodToStandard;
				break;
				
			case 51:						//liquid
				stValue = value * gallonToStandard;
				break;
			case 52:
				stValue = value * quartToStandard;
				break;
			case 53:
				stValue = value * pintToStandard;
				break;
			case 54:
				stValue = value * gillToStandard;
				break;
			case 55:
				stValue = value * fluid_ounceToStandard;
				break;
			case 56:
				stValue = value * fluid_dramToStandard;
				break;
			case 57:
				stValue = value * minimToStandard;
				break;
				
			// Codes 58-64 mirror 51-57 for the abbreviated liquid names.
			case 58:
				stValue = value * gallonToStandard;
				break;
			case 59:
				stValue = value * quartToStandard;
				break;
			case 60:
				stValue = value * pintToStandard;
				break;
			case 61:
				stValue = value * gillToStandard;
				break;
			case 62:
				stValue = value * fluid_ounceToStandard;
				break;
			case 63:
				stValue = value * fluid_dramToStandard;
				break;
			case 64:
				stValue = value * minimToStandard;
				break;
			case 65:
				stValue = value * gramToStandard;
				break;
							
			default:
				break;
		}
		return stValue;
	}
	
	/**
	 * Switch standard unit value to unit value
	 */
	public double standardToUnit(double value, String toUnit){
		
		// Works as the inverse of unitToStandard and divides a base-unit amount by the target
		// unit's factor. For example, 2500 g to POUND gives code 8, so 2500 / 453.5923 ≈ 5.5116
		// lb. Unknown names throw NullPointerException on unboxing, as above, and no factor is
		// zero, so no case divides by zero.
		double uValue = 0;

		toUnit = toUnit.toUpperCase();
		
		int option = swtichMap.get(toUnit);
		switch(option){
		
			case 1:							//weight
				uValue = value / gramToStandard;
				break;
			case 2:
				uValue = value / kilogramToStandard;
				break;
			case 3:
				uValue = value / milligramToStandard;
				break;
			case 4:
				uValue = value / grainToStandard;
				break;
			case 5:
				uValue = value / dramToStandard;
				break;
			case 6:
				uValue = value / pennyweightToStandard;
				break;
			case 7:
				uValue = value / ounceToStandard;
				break;
			case 8:
				uValue = value / poundToStandard;
				break;
			case 9:
				uValue = value / scrupleToStandard;
				break;
			case 10:
				uValue = value / caratToStandard;
				break;
			case 11:
				// Dividing by 0.000001 multiplies by one million, so 1 g becomes 1,000,000 GAMMA.
				uValue = value / gammaToStandard;
				break;
				
			case 12:
				uValue = value / gramToStandard;
				break;
			case 13:
				uValue = value / kilogramToStandard;
				break;
			case 14:
				uValue = value / milligramToStandard;
				break;
			case 15:
				uValue = value / dramToStandard;
				break;
			case 16:
				uValue = value / pennyweightToStandard;
				break;
			case 17:
				uValue = value / ounceToStandard;
				break;
			case 18:
				uValue = value / poundToStandard;
				break;
			case 19:
				uValue = value / scrupleToStandard;
				break;
			case 20:
				uValue = value / caratToStandard;
				break;
			case 21:
				uValue = value / gammaToStandard;
				break;
			case 22:
				uValue = value / gramToStandard;
				break;
			case 23:
				uValue = value / kilogramToStandard;
				break;
			case 24:
				uValue = value / ounceToStandard;
				break;
			case 25:
				uValue = value / poundToStandard;
				break;
			case 26:
				uValue = value / gramToStandard;
				break;
			
				
			case 31:						//length
				uValue = value / meterToStandard;
				break;
			case 32:
				uValue = value / kilometerToStandard;
				break;
			case 33:
				uValue = value / mileToStandard;
				break;
			case 34:
				uValue = value / inchToStandard;
				break;
			case 35:
				uValue = value / footToStandard;
				break;
			case 36:
				uValue = value / yardToStandard;
				break;
			case 37:
				uValue = value / rodToStandard;
				break;
				
			case 38:
				uValue = value / meterToStandard;
				break;
			case 39:
				uValue = value / kilometerToStandard;
				break;
			case 40:
				uValue = value / mileToStandard;
				break;
			case 41:
				uValue = value / inchToStandard;
				break;
			case 42:
				uValue = value / footToStandard;
				break;
			case 43:
				uValue = value / yardToStandard;
				break;
			case 44:
				uValue = value / rodToStandard;
				break;				
				
			// Example for this category: 500 ml to FL_OZ gives code 62, so 500 / 29.573 ≈ 16.907.
			case 51:						//liquid
				uValue = value / gallonToStandard;
				break;
			case 52:
				uValue = value / quartToStandard;
				break;
			case 53:
				uValue = value / pintToStandard;
				break;
			case 54:
				uValue = value / gillToStandard;
				break;
			case 55:
				uValue = value / fluid_ounceToStandard;
				break;
			case 56:
				uValue = value / fluid_dramToStandard;
				break;
			case 57:
				uValue = value / minimToStandard;
				break;
				
			case 58:
				uValue = value / gallonToStandard;
				break;
			case 59:
				uValue = value / quartToStandard;
				break;
			case 60:
				uValue = value / pintToStandard;
				break;
			case 61:
				uValue = value / gillToStandard;
				break;
			case 62:
				uValue = value / fluid_ounceToStandard;
				break;
			case 63:
				uValue = value / fluid_dramToStandard;
				break;
			case 64:
				uValue = value / minimToStandard;
				break;
			case 65:
				uValue = value / gramToStandard;
				break;
									
			default:
				break;
		}
		
		return uValue;
	}
	
	/**
	 * Trims and upper-cases both names, so " lb " and "LB" match the same entry. For example,
	 * convert(2, "lb", "kg"): both are WEIGHT, 2 * 453.5923 = 907.1846 g, then 907.1846 / 1000 =
	 * 0.9071846 kg. The first parameter is treated as a plain amount in whatever category the
	 * units belong to.
	 */
	public double convert(double weight, String sourceUnit,String targetUnit){
		
		sourceUnit = sourceUnit.trim();
		//convert unit to upper case
		sourceUnit = sourceUnit.toUpperCase();
		targetUnit = targetUnit.trim();
		targetUnit = targetUnit.toUpperCase();
		
		//get source & target unit Type
		String sourceUnitType = uom_map.get(sourceUnit).toString();
		// If either name is missing from uom_map, get returns null and toString throws
		// NullPointerException before any arithmetic runs.
		String targetUnitType = uom_map.get(targetUnit).toString();
		
		double sourceXStandard = 0;
		double standardXTarget = 0;
		
		// Mixing categories, e.g. METER to GRAM, returns -1 instead of throwing, so callers have
		// to check for that value themselves.
		if(sourceUnitType.equals(targetUnitType)){
			//same type, convert to standard unit first
			sourceXStandard = unitToStandard(weight,sourceUnit);
			standardXTarget = standardToUnit(sourceXStandard, targetUnit);
			
		}else{
			//different type, return error
			return -1;
		}
		
		return standardXTarget;
	}
	
	/**
	 * Formats d with the given DecimalFormat pattern and parses the text back, so rounding follows
	 * DecimalFormat's default HALF_EVEN mode. For example, (3.14159, "#.##") gives "3.14" and then
	 * 3.14. The pattern, not the method name, decides how many decimals are kept. The pattern uses
	 * the default locale's symbols, and Double.valueOf accepts only a dot as the decimal separator
	 * and no grouping commas. A comma-separator locale or a grouping pattern such as "#,##0.00" on
	 * large values therefore makes it throw NumberFormatException.
	 */
	public static double roundTwoDecimals(double d,String format) {
	    	DecimalFormat twoDForm = new DecimalFormat(format);
	    	return Double.valueOf(twoDForm.format(d));
	}
	
}
