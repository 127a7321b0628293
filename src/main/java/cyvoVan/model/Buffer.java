/*
 * Base for models sent as bytes: subclasses allocate a zeroed buffer with initBufferSize, fill it,
 * and return it from getData.
 */
package cyvoVan.model;

import java.util.Arrays;

public abstract class Buffer {

    protected byte[] buffer;

    public abstract byte[] getData();

    protected void initBufferSize(int size) {
        buffer = new byte[size];
        Arrays.fill(buffer, (byte) 0);
    }
}
