/*
 * Describes one page: the fragment class, its argument and its display flags. It creates the
 * fragment the first time it is needed and reuses that instance on every later show, forwarding
 * the current argument to it each time.
 */
package com.tencent.esecuresdk.framework;

public class FragmentRecord {

    private Class fragmentClass;
    private Object argument;
    private BaseFragment fragment;
    //进入触发是否全屏
    private boolean fullscreen;
    private boolean addToStack;

    public FragmentRecord(Class fragmentClass, Object argument,
                          boolean isFullscreen, boolean addToStack) {
        super();
        this.fragmentClass = fragmentClass;
        this.argument = argument;
        this.fullscreen = isFullscreen;
        this.addToStack = addToStack;
    }


    public void setArgument(Object argument) {
        this.argument = argument;
    }

    public void createFragment(){

        // The instance is created only once per record, so a page revisited through the back stack
        // keeps its fragment and state. newInstance requires an accessible no-argument
        // constructor, and its exceptions are only printed.
        if(fragment==null){
            try {
                fragment = (BaseFragment) fragmentClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // A non-null argument is passed on every call, so each show with an argument triggers
        // onPendingArgument again on the next resume.
        if(argument!=null){
            fragment.setArgument(argument);
        }

    }

    /**
     * @return the fragment
     */
    public BaseFragment getFragment() {
        return fragment;
    }

    /**
     * @return the isFullscreen
     */
    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * @return the addToStack
     */
    public boolean isAddToStack() {
        return addToStack;
    }

}
