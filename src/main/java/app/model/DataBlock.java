/*
 * Mutable pair of an int tag and a byte array, both public fields.
 */
package app.model;

public class DataBlock {
    public int tag;
    public byte[] data;

    public DataBlock(int tag, byte[] data) {
        this.tag = tag;
        // Stores the caller's array reference directly, so later changes to it show here.
        this.data = data;
    }
}
