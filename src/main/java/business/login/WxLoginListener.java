/*
 * Gets one report per wx login request, carrying the error text.
 */
package business.login;

public interface WxLoginListener
{

    public abstract void onWxResult(String s);
}
