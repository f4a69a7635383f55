package unnamed;

/**
 * Makes RoundDelegates; the argument is the GradientDrawable shape (0 = rectangle).
 */
public class RoundDelegateFactory {

    public static RoundDelegate create(int shape) {
        return new RoundDelegate(shape);
    }
}
