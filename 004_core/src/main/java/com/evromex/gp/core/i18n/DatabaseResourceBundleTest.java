/*
 * Prints whether "EXCEPTION100" fully matches EXCEPTION followed by any digits; it prints true.
 */
package com.evromex.gp.core.i18n;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseResourceBundleTest {
	public static void main(String[] args) {
		Pattern p = Pattern.compile("EXCEPTION\\d*");
		Matcher m = p.matcher("EXCEPTION100");
		System.out.println(m.matches());
	}
}
