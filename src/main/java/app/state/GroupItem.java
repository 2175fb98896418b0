package app.state;

/**
 * One row of a step list: its label, its state (0 idle, 1 running, 2 done, 3 failed, 4 skipped),
 * a level (0 keeps the row out of the list) and a message shown for a failed or skipped step.
 */
public class GroupItem {
    public final String label;
    public volatile int state;
    public int level = 1;
    public String message;

    public GroupItem(String label) {
        this.label = label;
    }

    public void setState(int state) {
        this.state = state;
    }
}
