/*
 * Phone-number helpers that choose a pair of prefixes for an operator code, reject numbers that
 * are too short or hold any of a fixed set of symbols, and turn a number into an int key by
 * stripping one known prefix and packing its last eight digits as 4-bit nibbles.
 */
package pelmelix.common.internal.utils;

public final class PhoneNumUtil
{
  public static String[] getIPPhoneNumByCode(int networkOperatorCode)
  {
    String[] ipPhoneNum = new String[2];
    // Case 1 returns "10193"/"17911", case 2 falls out of the switch to "17909"/"17901", and every
    // other code takes the default pair "12593"/"17951".
    switch (networkOperatorCode)
    {
    default:
      ipPhoneNum[0] = "12593";
      ipPhoneNum[1] = "17951";
      return ipPhoneNum;
    case 1:
      ipPhoneNum[0] = "10193";
      ipPhoneNum[1] = "17911";
      return ipPhoneNum;
    case 2:
    }
    ipPhoneNum[0] = "17909";
    ipPhoneNum[1] = "17901";
    return ipPhoneNum;
  }

  public static boolean isValid(String phonenum)
  {
    boolean valid = false;
    // The length check is on the trimmed text, but the symbol search below runs on the untrimmed
    // string.
    if ((phonenum != null) && (phonenum.trim().length() >= 3))
    {
      char[] filter = { '/', '#', ',', ';', '.', '(', ')', 'N', '*' };
      for (char c : filter)
      {
        if (phonenum.indexOf(c) >= 0)
          return valid;
      }
      return true;
    }
    return valid;
  }

  public static int phoneNum2Int(String phonenum)
  {
    String[] prefixes = new String[9];
    prefixes[0] = "+86";
    prefixes[1] = "12593";
    prefixes[2] = "17909";
    prefixes[3] = "17951";
    prefixes[4] = "17911";
    prefixes[5] = "10193";
    prefixes[6] = "12583";
    prefixes[7] = "12520";
    prefixes[8] = "96688";
    String number = phonenum.replaceAll("[ -]", "");
    // Only the first matching prefix is stripped, so order matters: "+8612593..." loses just
    // "+86".
    for (int j = 0; j < prefixes.length; j++)
    {
      if (number.startsWith(prefixes[j]))
      {
        number = number.substring(prefixes[j].length());
        break;
      }
    }
    if (number.length() > 8)
      number = number.substring(-8 + number.length());
    int length = number.length();
    int result = 0;
    // packs each digit of the last 8 into a 4-bit nibble
    for (int i = 0; ; i++)
    {
      if (i >= length)
        return result;
      char c = number.charAt(i);
      // For "1234" the result is 0x1234 (4660); eight digits fill all 32 bits, so a leading digit
      // of 8 or 9 gives a negative int, and non-digit characters still contribute their low four
      // bits.
      result = (result << 4 | 0xF & c - '0');
    }
  }
}
