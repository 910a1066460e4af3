/*
 * A Callable that carries the task's parameters in a field, which must be set before the call
 * runs.
 */
package com.tencent.esecuresdk.common;

import java.util.concurrent.Callable;

abstract class ParamsCallable implements Callable {
     Object[] params;
}
