package view.fragment;

import view.anim.AnimType;

/**
 * A page on the back stack: its fragment class, its argument, and how it is shown.
 * fragmentClass must be a BaseFragment subclass with a public no-argument constructor.
 */
public class FragmentEntry {

    private Class fragmentClass;
    private Object argument;
    private BaseFragment fragment;
    private boolean fullscreen;
    private boolean addToStack;

    public FragmentEntry(Class fragmentClass, Object argument, AnimType animType, boolean isFullscreen) {
        this(fragmentClass, argument, animType, isFullscreen, true);
    }

    public FragmentEntry(Class fragmentClass, Object argument, AnimType animType,
                         boolean isFullscreen, boolean addToStack) {
        this.fragmentClass = fragmentClass;
        this.argument = argument;
        this.fullscreen = isFullscreen;
        this.addToStack = addToStack;
    }

    public void setArgument(Object argument) {
        this.argument = argument;
    }

    /**
     * Makes the fragment once and reuses it later; the argument goes to it on every call.
     */
    public void createFragment() {
        if (fragment == null) {
            try {
                fragment = (BaseFragment) fragmentClass.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        if (argument != null) {
            fragment.setArguments(argument);
        }
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isAddToStack() {
        return addToStack;
    }
}
