/*
 * Holds a timestamp; state starts at 1 on construction.
 */
package callback;

public final class Timestamp {
    public long timestamp;
    public int state;
    
    public Timestamp(long timestamp) {
		super();
		state = 1;
		this.timestamp = timestamp;
	}
}
