/*
 * Declares an empty public class with no fields or methods.
 */
package admin.com.genie_dating_app;

public class DataBindingTriggerClass {

}
