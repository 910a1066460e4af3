/*
 * Remind config for votes whose only change is that createHandler returns a new VoteState on every
 * call.
 */
package business.vote;

import business.common.RemindHandler;
import business.common.RemindOptionConfig;
import business.remindunknown.RemindUnknownConfig;
import business.vote.model.VoteState;

public class VoteTask extends RemindUnknownConfig {

    public VoteTask(RemindOptionConfig config) {
        super(config);
    }

    @Override
    public RemindHandler createHandler() {
        return new VoteState();
    }
}
