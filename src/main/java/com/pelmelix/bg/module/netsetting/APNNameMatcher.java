/*
 * Maps raw carrier APN names to a fixed table of known base names and classifies them as "net" or
 * "wap" kinds. The constants name entries of AllAPN, and NetAPNs and WapAPNs reuse those same
 * entries, so the output of matchAPN can be fed straight into isNetType or isWapType.
 */
package com.pelmelix.bg.module.netsetting;

import android.text.TextUtils;

import java.util.Arrays;

final class APNNameMatcher {
	private static final String[] AllAPN= {
		"cmwap", "cmnet",
		"3gwap", "3gnet",
		"uniwap", "uninet",
		"ctwap", "ctnet",
		"default"
	};
	
	static final String CMWAP = AllAPN[0];
	static final String CMNET = AllAPN[1];
	static final String GWAP_3 = AllAPN[2];
	static final String GNET_3 = AllAPN[3];
	static final String UNIWAP = AllAPN[4];
	static final String UNINET = AllAPN[5];
	static final String CTWAP = AllAPN[6];
	static final String CTNET = AllAPN[7];
	static final String DEFAULT = AllAPN[8];
	
	private static final String[] NetAPNs = {
		CMNET,  GNET_3,  UNINET,  CTNET
	};
	
	private static final String[] WapAPNs = {
		CMWAP,  GWAP_3,  UNIWAP,  CTWAP
	};
	
	/**
	 * Lower-cases the name, then returns the first table entry that it starts with, scanning in
	 * array order; for example "CMNET-xyz" yields "cmnet". It returns null for null, empty or
	 * unmatched input.
	 */
	public static String matchAPN(String apnname) {
		String result = null;
		if ( !TextUtils.isEmpty(apnname) ) {
			apnname = apnname.toLowerCase(); // Convert to lower case
			for ( int i = 0; i < AllAPN.length; i ++ ) {
				if ( apnname.startsWith(AllAPN[i]) ) {
					result = AllAPN[i];
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * This is an exact, case-sensitive list lookup, so it expects an already normalized name such
	 * as "3gnet"; "3GNET" or "3gnet_x" return false. Null or empty returns false.
	 */
	public static boolean isNetType(String name) {
		boolean result = false;
		if ( !TextUtils.isEmpty(name)) {
			result = Arrays.asList(NetAPNs). contains(name);
		}
		return result;
	}
	
	public static boolean isWapType(String name) {
		boolean result = false;
		if ( !TextUtils.isEmpty(name)) {
			result = Arrays.asList(WapAPNs). contains(name);
		}
		return result;
	}
}
