/*
 * Animator evaluator that blends two matrices value by value.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public final Matrix tempMatrix = new Matrix();

    public Matrix evaluate(float f, Matrix matrix, Matrix matrix1) {
        matrix.getValues(this.startValues);
        matrix1.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] end = this.endValues;
            float[] start = this.startValues;
            // Each of the nine entries is interpolated linearly and written into endValues; for
            // example, start 0, end 10 and fraction 0.25 give 2.5.
            end[i] = start[i] + ((end[i] - start[i]) * f);
        }
        this.tempMatrix.setValues(this.endValues);
        // The same tempMatrix is returned on every call, so its contents change with the next
        // evaluation.
        return this.tempMatrix;
    }

    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
}
