package view.fragment;

/**
 * How far a back step goes and what it hands to the page it lands on. That page gets this request
 * itself as its argument.
 */
public class PopRequest {

    /**
     * Pages to leave: 0 stays on the current page, 1 (the default) goes back one page.
     */
    public int popCount;

    /**
     * Handed to the page below.
     */
    public Object result;

    /**
     * When set, the step goes back to the nearest page of this class instead of popCount pages.
     */
    public Class target;

    public PopRequest(Object result) {
        this(result, 1);
    }

    public PopRequest(Object result, int popCount) {
        this.result = result;
        this.popCount = popCount;
    }

    public PopRequest(Object result, Class target) {
        this(result, 1);
        this.target = target;
    }
}
