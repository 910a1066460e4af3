/*
 * Gets one success or error report per login or verify-code request.
 */
package business.login;

public interface LoginResultListener {

	public abstract void onSuccess(String s);

	public abstract void onError(String s);
}
