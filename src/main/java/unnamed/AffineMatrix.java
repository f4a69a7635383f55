/*
 * Six public affine coefficients that all start as NaN and go back to NaN on reset.
 */
package unnamed;

public class AffineMatrix {
    public double scaleX, skewY, skewX, scaleY, translateX, translateY;

    public AffineMatrix() {
        scaleX = Double.NaN;
        skewY = Double.NaN;
        skewX = Double.NaN;
        translateX = Double.NaN;
        translateY = Double.NaN;
        scaleY = Double.NaN;
    }

    /**
     * NaN never equals itself, so test for unset fields with Double.isNaN, not ==.
     */
    public void reset() {
        scaleX = Double.NaN;
        skewY = Double.NaN;
        skewX = Double.NaN;
        translateX = Double.NaN;
        translateY = Double.NaN;
        scaleY = Double.NaN;
    }
}
