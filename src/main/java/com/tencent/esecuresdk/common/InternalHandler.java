/*
 * Receives task messages on the Looper thread it is bound to: code 1 passes the single result to
 * the task's finish, code 2 passes the whole argument array to onProgressUpdate, and any other
 * code is ignored.
 */
package com.tencent.esecuresdk.common;

import android.os.Handler;
import android.os.Message;

class InternalHandler extends Handler {
     @Override
     public void handleMessage(Message msg) {
        TaskMessage taskMessage = (TaskMessage)msg.obj;
        switch(msg.what) {
        case 1:
           taskMessage.task.finish(taskMessage.args[0]);
           break;
        case 2:
           taskMessage.task.onProgressUpdate(taskMessage.args);
           break;
        }

    }
}
