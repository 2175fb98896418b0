/*
 * Fixed-size grid of byte cells stored row by row, with a text dump that prints 0 and 1 cells as
 * digits and any other value as blanks.
 */
package grid;

public final class ByteGrid {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        // Rows come first, as cells[y][x], giving height rows of width bytes; coordinates outside
        // that range throw ArrayIndexOutOfBoundsException.
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte getCell(int x, int y) {
        return this.cells[y][x];
    }

    public final void setCell(int x, int y, int value) {
        // The int is narrowed to a byte, so 257 is stored as 1.
        this.cells[y][x] = (byte) value;
    }

    @Override
    public final String toString() {
        int width2 = width;
        int height2 = height;
        StringBuilder sb = new StringBuilder((width2 * 2 * height2) + 2);
        for (int y = 0; y < height2; y++) {
            byte[] row = this.cells[y];
            for (int x = 0; x < width2; x++) {
                byte val = row[x];
                if (val == 0) {
                    sb.append(" 0");
                } else if (val != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
