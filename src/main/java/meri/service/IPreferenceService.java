package meri.service;
import java.util.Map;
/**
 * A named key-value store of the SDK (see TMServiceFactory.getPreferenceService).
 */
public interface IPreferenceService {
  boolean getBoolean(String key, boolean defValue);
  boolean putBoolean(String key, boolean value);
  int getInt(String key, int defValue);
  boolean putInt(String key, int value);
  long getLong(String key, long defValue);
  boolean putLong(String key, long value);
  Map<String, ?> getAll();
}
