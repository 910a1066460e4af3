/*
 * Keeps a lock-guarded list of AntitheftLocatorObserver callbacks and sends locate events to them
 * through the shared thread pool manager. Each notify method holds the object's lock while it
 * walks the list and hands one Runnable per observer to the pool. stopLocate notifies observers of
 * the stop, then empties the list, resets mIsLocating and cancels any accuracy timer.
 */
package pelmelix.common.module.antitheft;

import android.content.Context;

import com.pelmelix.common.PELMELIXContextInternal;
import com.pelmelix.common.PELMELIXThreadPoolManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.utils.Log;

public class AntitheftLocator extends BaseManagerC
{
  private final String APPNAME = "qqpimsecure";
  private final String REGCODE = "YOUR_REGISTRATION_CODE";
  private final double NOT_NEED_ACCURACY = 0.0D;
  private final String TAG = "AntitheftLocator";
  private Timer mAccurateLocateTOTimer;
  private Context mContext = PELMELIXContext.getApplicaionContext();
  private boolean mIsLocating;
  private long mLastLocatErrorTime = -1L;
  private double mMinAccuracy = 0.0D;
  private List<AntitheftLocatorObserver> mObservers = new LinkedList<AntitheftLocatorObserver>();

  public void addObserver(AntitheftLocatorObserver observer)
  {
    // contains() uses the observer's equals, so a second add of the same observer is ignored and
    // it receives each event once.
    synchronized (this)
    {
      boolean contains = this.mObservers.contains(observer);
      if (!(contains))
        this.mObservers.add(observer);
      return;
    }
  }

  private void freeLBSService()
  {
  }

  private boolean isNoNeedAccuracy(double acc)
  {
    // Treats any accuracy within 0.0001 of zero as no accuracy requirement, matching
    // NOT_NEED_ACCURACY without an exact floating-point comparison. For example, 0.00005 counts as
    // none, and 0.001 does not.
    return ((acc < 0.0001D) && (acc > -0.0001D));
  }

  private void notifyObserverGetLocationFailed()
  {
    synchronized (this)
    {
      PELMELIXThreadPoolManager manager = PELMELIXContextInternal.getThreadPoolManager();
      Iterator<AntitheftLocatorObserver> iterator = this.mObservers.iterator();
      while (true)
      {
        AntitheftLocatorObserver target;
        if (iterator.hasNext())
          target = iterator.next();
        else
          return;
        // Each observer gets its own task, which holds a direct reference to that observer; the
        // string labels the task for the pool.
        manager.addTask(new Runnable()
        {
          @Override
          public void run()
          {
            target.getLocationFailed();
          }
        },"locate---notifyObserverGetLocationFailed");
      }
    }
  }

  private void notifyObserverLocateTimeout()
  {
    synchronized (this)
    {
      PELMELIXThreadPoolManager manager = PELMELIXContextInternal.getThreadPoolManager();
      Iterator<AntitheftLocatorObserver> iterator = this.mObservers.iterator();
      while (true)
      {
        AntitheftLocatorObserver target;
        if (iterator.hasNext())
          target = iterator.next();
        else
          return;
        manager.addTask(new Runnable()
        {
          @Override
          public void run()
          {
            target.accurateLocateTimeout();
          }
        },"locate---notifyObserverLocateTimeout");
      }
    }
  }

  private void notifyObserverStopLocate()
  {
    synchronized (this)
    {
      PELMELIXThreadPoolManager manager = PELMELIXContextInternal.getThreadPoolManager();
      Iterator<AntitheftLocatorObserver> iterator = this.mObservers.iterator();
      while (true)
      {
        AntitheftLocatorObserver target;
        if (iterator.hasNext())
          target = iterator.next();
        else
          return;
        manager.addTask(new Runnable()
        {
          @Override
          public void run()
          {
            target.stopLocate();
          }
        },"locate---notifyObserverStopLocate");
      }
    }
  }

  public void onCreate(Context context)
  {
    Log.i("AntitheftLocator", "onCreate");
  }

  public void startAccurateLocate(double minAccuracy)
  {
  }

  public void startNormalLocate()
  {
    Log.f("AntitheftLocator", "startNormalLocate()");
  }

  private void stopLocate()
  {
    // Observers are notified before clearObserver empties the list; in the reverse order nobody
    // would be notified. Each queued task keeps its own observer reference, so clearing the list
    // does not stop delivery.
    notifyObserverStopLocate();
    clearObserver();
    freeLBSService();
    this.mIsLocating = false;
    // Nulling the field after cancel() keeps this check meaningful, since a cancelled Timer cannot
    // schedule new tasks.
    if (this.mAccurateLocateTOTimer != null)
    {
      this.mAccurateLocateTOTimer.cancel();
      this.mAccurateLocateTOTimer = null;
    }
    Log.f("AntitheftLocator", "stopLocate()");
  }

  private void clearObserver()
  {
    synchronized (this)
    {
      this.mObservers.clear();
      return;
    }
  }
}
