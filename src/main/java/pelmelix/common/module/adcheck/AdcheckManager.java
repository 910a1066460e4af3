/*
 * Exposes the adcheck implementation through BaseManagerC: onCreate creates AdcheckManagerImpl,
 * initialises it and registers it with setImpl, and the other methods delegate to it. onCreate
 * must run first, because the other methods dereference mImpl.
 */
package pelmelix.common.module.adcheck;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pelmelix.common.creator.BaseManagerC;

public final class AdcheckManager extends BaseManagerC
{
  private AdcheckManagerImpl mImpl;


  public void onCreate(Context context)
  {
    this.mImpl = new AdcheckManagerImpl();
    this.mImpl.onCreate(context);
    setImpl(this.mImpl);
  }

  public ArrayList<NotificationInfo> findAllNotificationInfo()
  {
    // Once isExpired() is true, callers get a fresh empty list instead of a query result.
    return !(isExpired()) ? this.mImpl.findAllNotificationInfo() : new ArrayList<NotificationInfo>();
  }

  public boolean clear(NotificationInfo notificationInfo)
  {
    return ((notificationInfo == null) || (this.mImpl.clear(notificationInfo)));
  }

  public boolean clear(List<NotificationInfo> notificationInfoList)
  {
    return ((notificationInfoList == null) || (this.mImpl.clear(notificationInfoList)));
  }
}
