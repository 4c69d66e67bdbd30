/*
 * Static helpers join strings and ints with one StringBuilder, in argument order.
 */
package app.parcel;

import app.base.TabLayoutMediator;

public final class StringUtil implements TabLayoutMediator.OnConfigureTabCallback{
		
	public static String concat(String s1, String s2, String s3) {
		return new StringBuilder(s1).append(s2).append(s3).toString();
	}
	
	/**
	 * Appends s1, i1, s2, i2; for example (1, 2, "a", "b") gives "a1b2".
	 */
	public static String concatWithInts(int i1, int i2, String s1, String s2) {
		return new StringBuilder(s1).append(i1).append(s2).append(i2).toString();
	}
	
	public static void fail(Object high, int med, int low, int dir) {
		throw null;
	}

}
