/*
 * Holds what a fragment's getBackResult hands to FragmentNavigator.popBackStack: how many records
 * to drop after the current one, and the value for the page shown next.
 */
package com.tencent.esecuresdk.framework;

/**
 * 返回执行类型
 */
public class BackStepInfo {

    /**
     * 返回层数 0当前页面 1返回一层 默认1
     */
    public int popCount;
    /**
     * 返回之后参数
     */
    public Object result;

    public BackStepInfo(Object result) {
        // A popCount of 1 gives two pops, the same as a fragment that returns no back result.
        this(result, 1);
    }

    public BackStepInfo(Object result, int popCount) {
        this.popCount = popCount;
        this.result = result;
    }

}
