/*
 * Singleton that fans telephony operations out over each phone service the system ServiceManager
 * reports as present. Service names come from the dual-SIM adapter or a default list. initProxy
 * lazily builds one InnerTelephonyProxy per found name, and each public operation calls it first
 * and does nothing when none exist. Phone-state listeners are registered on every TelephonyManager
 * service and remembered weakly, so that on SDK context event 1 the proxy list is rebuilt and
 * still-live listeners are registered again.
 */
package pelmelix.common.internal.utils;

import android.content.Context;
import android.os.IBinder;
import android.os.ServiceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pelmelix.common.PELMELIXContextInternal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.spi.IDualSimAdpter;
import pelmelix.common.utils.Log;

public final class TelephonyProxy
  implements com.pelmelix.common.PELMELIXContextInternal.EventObserver
{
  /**
   * Holds the listener weakly so that this record does not keep it alive, together with the last
   * nonzero event mask requested for it.
   */
  static class ListenerInfo
  {
    public WeakReference<PhoneStateListener> listenerRef;
    public int events;

    public ListenerInfo(PhoneStateListener listener, int events)
    {
      this.listenerRef = new WeakReference<PhoneStateListener>(listener);
      this.events = events;
    }
  }

  private static final String[] DEFAULT_PHONE_NAMES = { "phone", "phone1", "phone2", "phoneEX" };
  private static final String TAG = "TelephonyProxy";
  private static volatile TelephonyProxy sInstance;
  private List<ITelephonyProxy> mTelephonyProxys = new ArrayList<ITelephonyProxy>();
  private List<ListenerInfo> mListenerInfos = new ArrayList<ListenerInfo>(2);

  private TelephonyProxy()
  {
    initProxy();
  }

  /**
   * Falls back to DEFAULT_PHONE_NAMES when there is no adapter or it returns null, then keeps only
   * names for which checkService returns a binder; the result can be empty.
   */
  public static final List<String> getCheckedTelephonyServiceNames()
  {
    IDualSimAdpter adapter = PELMELIXContextInternal.sDualSimAdapter;
    List<String> serviceNames;
    if (adapter == null)
      serviceNames = null;
    else
      serviceNames = adapter.getTelephonyServiceNames();
    if (serviceNames == null)
      serviceNames = Arrays.asList(DEFAULT_PHONE_NAMES);
    List<String> checkedServiceNames = new ArrayList<String>();
    for (String name : serviceNames)
    {
      IBinder binder = ServiceManager.checkService(name);
      if (binder != null)
        checkedServiceNames.add(name);
    }
    return checkedServiceNames;
  }

  public static synchronized TelephonyProxy getInstance()
  {
    if (sInstance == null)
      sInstance = new TelephonyProxy();
    return sInstance;
  }

  /**
   * Double-checked build: the unlocked size test skips the lock once proxies exist, and the locked
   * re-test stops two threads from both filling the list. When no service is found, the list stays
   * empty and every later call tries again.
   */
  private boolean initProxy()
  {
    if (this.mTelephonyProxys.size() == 0)
      synchronized (this.mTelephonyProxys)
      {
        if (this.mTelephonyProxys.size() == 0)
        {
          List<String> names = getCheckedTelephonyServiceNames();
          for (String name : names)
            this.mTelephonyProxys.add(new InnerTelephonyProxy(name));
        }
      }
    return this.mTelephonyProxys.size() > 0;
  }

  public void call(String number)
  {
    if (initProxy())
      ((ITelephonyProxy)this.mTelephonyProxys.get(0)).call(number);
  }

  public void cancelMissedCallsNotification()
  {
    if (initProxy())
    {
      Iterator<ITelephonyProxy> iterator = this.mTelephonyProxys.iterator();
      while (iterator.hasNext())
        iterator.next().cancelMissedCallsNotification();
    }
  }

  public boolean endCall()
  {
    IDualSimAdpter adapter = PELMELIXContextInternal.sDualSimAdapter;
    boolean ended = false;
    if (initProxy())
    {
      // Returns true if ending on any slot of any proxy succeeds, and this path never tries the
      // no-argument endCall.
      if ((adapter != null) && (adapter.isQualComm()))
      {
        // end the call on both sim slots of every proxy
        for (ITelephonyProxy proxy : this.mTelephonyProxys)
        {
          if (proxy.endCall(0))
            ended = true;
          if (proxy.endCall(1))
            ended = true;
        }
        return ended;
      }
      // Every proxy is asked even after one succeeds.
      Iterator<ITelephonyProxy> iterator = this.mTelephonyProxys.iterator();
      while (iterator.hasNext())
      {
        if (iterator.next().endCall())
          ended = true;
      }
    }
    return ended;
  }

  @Deprecated
  public void listenPhoneState(PhoneStateListener listener, int events)
  {
    // The system registration happens before the bookkeeping, so events 0 (LISTEN_NONE) also
    // unregisters the listener from each service.
    doListenPhoneState(listener, events);
    Iterator<ListenerInfo> iterator = this.mListenerInfos.iterator();
    boolean found = false;
    ListenerInfo listenerInfo = null;
    // Matching is by identity; records whose listener has been collected are not pruned here.
    while (!found && iterator.hasNext())
    {
      listenerInfo = iterator.next();
      if (listenerInfo.listenerRef.get() == listener)
        found = true;
    }
    // An existing record is removed for events 0 or updated otherwise; a new listener is recorded
    // only with nonzero events.
    if (found)
    {
      if (events == 0)
        iterator.remove();
      else
        listenerInfo.events = events;
    }
    else if (events != 0)
    {
      this.mListenerInfos.add(new ListenerInfo(listener, events));
    }
  }

  private void doListenPhoneState(PhoneStateListener listener, int events)
  {
    Context context = PELMELIXContext.getApplicaionContext();
    List<String> phoneServices = getCheckedTelephonyServiceNames();
    for (String serviceName : phoneServices)
    {
      // Only services that are TelephonyManager instances receive the listener; the instanceof
      // test also rules out null.
      Object service = context.getSystemService(serviceName);
      if ((service != null) && (service instanceof TelephonyManager))
        ((TelephonyManager)service).listen(listener, events);
    }
  }

  @Override
  public void handleSdkContextEvent(int event)
  {
    if (event == 1)
    {
      Log.d("TelephonyProxy", "Re-register phone states");
      // Clearing first forces initProxy to look up the services again, rather than reusing the old
      // proxies.
      this.mTelephonyProxys.clear();
      initProxy();
      for (ListenerInfo info : this.mListenerInfos)
      {
        PhoneStateListener listener = info.listenerRef.get();
        if (listener != null)
          doListenPhoneState(listener, info.events);
      }
    }
  }
}
