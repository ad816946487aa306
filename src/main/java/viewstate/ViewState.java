package viewstate;

/**
 * A state a ViewController puts its view into.
 */
public interface ViewState {
}
