package viewstate;

/**
 * Puts a view into the ViewState it is given.
 */
public interface ViewController {
    void applyState(ViewState state);

    /** Applies state through controller; the form a deferred Runnable calls. */
    static void applyState(ViewController controller, ViewState state) {
        // Hands the state on to the controller as given.
        controller.applyState(state);
    }
}
