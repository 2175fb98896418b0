/*
 * Interpolator that maps input through a table of values placed at even steps over [0, 1],
 * blending linearly between neighbours; subclasses supply the table.
 */
package interpolator;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] valuesRef;
    public final float valuesStep;

    public LookupInterpolator(float[] transitions) {
        this.valuesRef = transitions;
        this.valuesStep = 1.0f / ((float) (transitions.length - 1));
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.valuesRef;
        // Position is capped at n-2 so that position+1 stays in range. For example, table {0, 0.5,
        // 1} and input 0.75 give position 1, diff 0.5 and result 0.75.
        int position = Math.min((int) (((float) (values.length - 1)) * input), values.length - 2);
        float quantized = ((float) position) * this.valuesStep;
        float diff = (input - quantized) / this.valuesStep;
        float weight = values[position];
        // blends between the two neighbouring table entries
        return (values[position + 1] - weight) * diff + weight;
    }
}
