package http;

/**
 * The body of a Response; implemented by the response's maker.
 */
public interface ResponseBody {
}
