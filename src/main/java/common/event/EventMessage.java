package common.event;

import java.util.Map;

/**
 * What an event carries: an action string (with optional extras) or a data object.
 */
public class EventMessage {

    private String action;
    private Map extras;
    private Object data;

    public EventMessage(String action) {
        this.action = action;
    }

    public EventMessage(String action, Map extras) {
        this.action = action;
        this.extras = extras;
    }

    public EventMessage(Object data) {
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Map getExtras() {
        return extras;
    }

    public Object getData() {
        return data;
    }
}
