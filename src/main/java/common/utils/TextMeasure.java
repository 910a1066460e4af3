/*
 * Result of measureText: text length and how far it exceeds the limit.
 */
package common.utils;

public class TextMeasure {
  public int length;
  public int overflow;
}
