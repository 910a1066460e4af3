/*
 * Retry limits read by SharkRequest's send methods, plus a queue size.
 */
package common.shark.request;

public class SharkConstants {

	public static int maxRetries = 10;

	public static int sendLimit = 2;

	public static int queueSize = 0x12;
}
