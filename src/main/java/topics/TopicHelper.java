package topics;

/**
 * Handed to the topic operation by its creator; this code only passes it along.
 */
public interface TopicHelper {
}
