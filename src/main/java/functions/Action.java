package functions;

/**
 * An action handed to a mediation handler; the project only passes it on.
 */
public interface Action {
}
