package loader;

/**
 * Watches a view before it is drawn; the result decides whether drawing goes on.
 */
public interface ViewObserver {
    boolean onPreDraw();

    /**
     * True lets drawing go on; false stops it.
     */
    static boolean onPreDraw(ViewObserver observer) {
        return observer.onPreDraw();
    }
}
