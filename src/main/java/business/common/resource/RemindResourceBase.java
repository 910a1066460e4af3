/*
 * Declares an empty public class with no fields or methods.
 */
package business.common.resource;

public class RemindResourceBase {
}
