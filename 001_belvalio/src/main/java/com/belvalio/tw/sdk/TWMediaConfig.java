/*
 * Holds the client id as a public static, non-final string field.
 */
package com.belvalio.tw.sdk;

public class TWMediaConfig {
	// client id
	public static String client_id = "YOUR_CLIENT_ID";
	
}
