package pelmelix;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.module.sdknetpool.sharknetwork.ISharkOutlet;

/** Starts the SDK on the test's application, as App.onCreate does, with an empty config. */
public final class SdkTestContext {
    public static void init() {
        ISharkOutlet outlet = (ISharkOutlet) Proxy.newProxyInstance(ISharkOutlet.class.getClassLoader(),
                new Class<?>[] { ISharkOutlet.class }, (proxy, method, args) -> null);
        PELMELIXContext.init(RuntimeEnvironment.getApplication(), null, 2, map -> new HashMap(), outlet);
    }
}
