/*
 * Callbacks for locate events, each sent by AntitheftLocator through its thread pool.
 */
package pelmelix.common.module.antitheft;

public  interface AntitheftLocatorObserver
{
  public abstract void accurateLocateTimeout();

  public abstract void getLocationFailed();

  public abstract void stopLocate();
}
