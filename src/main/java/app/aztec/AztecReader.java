/*
 * Finds and decodes an Aztec symbol in a binary image by running the same detector twice: first
 * with the flag false, then with the flag true only if the first try produced no decoder result.
 * When both tries fail, the first try's NotFoundException is thrown first, then its
 * FormatException, and only then the second try's own error. The corner points of the try that
 * succeeded go to any point callback found in the hints and into the Result. Byte segments and the
 * error correction level are added as metadata only when the decoder supplied them.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

	/**
	 * @throws NotFoundException if an Aztec code cannot be found
	 * @throws FormatException   if a Aztec code cannot be decoded
	 */
	@Override
	public Result decode(BinaryBitmap pImage) throws NotFoundException, FormatException {
		// Null hints mean no point callback is looked up.
		return decode(pImage, null);
	}

	@Override
	public Result decode(BinaryBitmap pImage,
	                             Map<DecodeHintType, ?> pHints) throws NotFoundException, FormatException {
		Detector detector = new Detector(pImage.getBlackMatrix());
		DecoderResult decoderResult = null;
		NotFoundException notfoundError = null;
		FormatException decError = null;
		ResultPoint[] points = null;
		try {
			AztecDetectorResult details = detector.detect(false);
			points = details.getPoints();
			decoderResult = new Decoder().decode(details);
		} catch (NotFoundException e) {
			notfoundError = e;
		} catch (FormatException e) {
			decError = e;
		}
		// A null result here means the first try threw, either while detecting or while decoding.
		if (decoderResult == null) {
			try {
				AztecDetectorResult details = detector.detect(true);
				points = details.getPoints();
				decoderResult = new Decoder().decode(details);
			} catch (FormatException | NotFoundException e) {
				// Earlier errors win, so a caller sees why the first try failed, not just the
				// second.
				if (notfoundError != null) {
					throw notfoundError;
				}
				if (decError != null) {
					throw decError;
				}
				throw e;
			}
		}

		if (pHints != null) {
			ResultPointCallback rpcb = (ResultPointCallback) pHints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
			if (rpcb != null) {
				// Reaching here means a decode succeeded, and points was set by that same try just
				// before its decode call.
				for (ResultPoint point : points) {
					rpcb.foundPossibleResultPoint(point);
				}
			}
		}

		// The last argument is the result's timestamp, given here as 0.
		Result result = new Result(decoderResult.getText(),
				decoderResult.getRawBytes(),
				points,
				BarcodeFormat.AZTEC,
				0);

		List<byte[]> byteSegments = decoderResult.getByteSegments();
		if (byteSegments != null) {
			result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		}
		String ecLevel = decoderResult.getECLevel();
		if (ecLevel != null) {
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}

		return result;
	}

	@Override
	public void reset() {
		// do nothing
	}

}
