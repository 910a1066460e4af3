/*
 * Creates the threads for every AsyncTask pool, naming them "AsyncTask #1", "AsyncTask #2" and so
 * on, with one counter shared across all threads from the single factory.
 */
package com.tencent.esecuresdk.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class DefaultThreadFactory implements ThreadFactory {
     private final AtomicInteger threadNumber = new AtomicInteger(1);

     @Override
     public Thread newThread(Runnable r) {
    	 return new Thread(r, "AsyncTask #" + this.threadNumber.getAndIncrement());
    }
}
