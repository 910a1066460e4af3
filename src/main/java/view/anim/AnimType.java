package view.anim;

/**
 * How a page comes in when it is opened.
 */
public enum AnimType {
    Forward
}
