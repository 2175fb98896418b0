package upload;

/**
 * Result of a file upload: onProgress gets the fraction sent and the total size, onSuccess the
 * reply body as a String.
 */
public abstract class UploadCallback {
    public abstract void onSuccess(Object value);

    public abstract void onFailure(Exception e);

    public abstract void onProgress(float progress, long totalSize);
}
