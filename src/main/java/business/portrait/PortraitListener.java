/*
 * Receives the outcome of a profile save as an error message string.
 */
package business.portrait;

public interface PortraitListener {
    void onResult(String errMsg);
}
