package pelmelix.common.module.aresengine;

import android.content.Context;

import com.pelmelix.common.module.aresengine.MmsTransactionHelperImpl;

public class AresEngineHelper {
    /**
     * Each call builds a new helper bound to the given context. Nothing is cached.
     */
    public static MmsTransactionHelper createDefaultMmsTransactionHelper(Context context) {
        return new MmsTransactionHelperImpl(context);
    }
}
