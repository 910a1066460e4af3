package common.utils;

/** 
 * <p> 
 * Description: 长整型数值对<br>
 * </p> 
 */
public class LongPair {
  /**
   * Plain mutable holder for two longs. Both fields default to 0.
   */
  public long first;
  public long second;
}
