package pelmelix.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.messageloop.AsyncTask;
import pelmelix.common.module.pmservice.PMQueueManger;
import pelmelix.common.module.pmservice.PackageManagerQueueProxy;
import pelmelix.common.module.threadpool.CommonThreadPoolManager;
import pelmelix.common.module.workqueue.WorkQueue;
import pelmelix.common.module.workqueue.WorkQueueProxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkQueueTest {

    @Before
    public void setUp() {
        SdkTestContext.init();
    }

    @Test
    public void workQueueRunsTasksInOrder() throws Exception {
        final List<Integer> ran = new ArrayList<Integer>();
        final CountDownLatch done = new CountDownLatch(3);
        WorkQueue queue = new WorkQueueProxy(1);
        for (int i = 0; i < 3; i++) {
            final int n = i;
            queue.postTask(new AsyncTask() {
                @Override
                public void run() {
                    ran.add(n);
                    done.countDown();
                }
            }, WorkQueue.TYPE_TIME_CONSUMING, 0);
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2), ran);
    }

    @Test
    public void pausedPoolKeepsTasksUntilWakeup() throws Exception {
        CommonThreadPoolManager pool = ManagerCreatorC.getManager(CommonThreadPoolManager.class);
        final CountDownLatch done = new CountDownLatch(1);
        Runnable dropped = () -> { };
        Runnable urgent = done::countDown;
        pool.pauseThreadPool(60000);
        pool.addTask(dropped, "dropped", 7);
        pool.addUrgentTask(urgent, "urgent", 8);
        assertTrue(pool.isTaskAwaiting(urgent));
        assertTrue(pool.removeTask(dropped));
        assertFalse(pool.containsTaskOfCaller(7));
        pool.wakeupThreadPool();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void packageManagerTaskAnswersOnThePool() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] result = new Object[1];
        new PackageManagerQueueProxy(1).sendPMTask(0, new PMQueueManger.PMTask() {
            @Override
            public Object doTask(PackageManager pm) {
                try {
                    return pm.getPackageInfo("com.tencent.smd", 0).packageName;
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }

            @Override
            public void onFinish(Object r) {
                result[0] = r;
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("com.tencent.smd", result[0]);
    }
}
