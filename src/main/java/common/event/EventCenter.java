package common.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide events by key. Listeners are always called on the UI thread: a post from the UI thread
 * is delivered at once, one from another thread is handed to the main looper.
 */
public class EventCenter {

    public interface EventListener {
        void handleListener(String key, EventMessage msg);
    }

    private static EventCenter instance;

    private final Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized EventCenter getInstance() {
        if (instance == null) {
            instance = new EventCenter();
        }
        return instance;
    }

    public synchronized void register(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<EventListener>();
            listeners.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(EventListener listener) {
        for (List<EventListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void post(final String key, final EventMessage msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(key, msg);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(key, msg);
                }
            });
        }
    }

    private void dispatch(String key, EventMessage msg) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(key);
            if (list == null) {
                return;
            }
            // A copy, so a listener may unregister while being called.
            targets = new ArrayList<EventListener>(list);
        }
        for (EventListener listener : targets) {
            listener.handleListener(key, msg);
        }
    }
}
