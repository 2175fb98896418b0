/*
 * Carries a detected symbol's bit grid and corner points, held by the parent class, plus a compact
 * flag and data block and layer counts fixed at construction.
 */
package app.aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {
	public final boolean compact;
	public final int dataBlockCount;
	public final int layerCount;

	public AztecDetectorResult(BitMatrix pBits, ResultPoint[] pPoints, boolean pCompact, int pNbDatablocks, int pNbLayers) {
		super(pBits, pPoints);
		compact = pCompact;
		dataBlockCount = pNbDatablocks;
		layerCount = pNbLayers;
	}
}
