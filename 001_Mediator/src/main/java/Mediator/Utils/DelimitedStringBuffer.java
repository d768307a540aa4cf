/*
 * Joins appended strings into one, putting the delimiter only between values; toString returns the
 * joined text so far.
 */
package Mediator.Utils;

public class DelimitedStringBuffer {

    private StringBuffer buffer = new StringBuffer();
    private String delimiter;

    public DelimitedStringBuffer(String delimiter) {
        this.delimiter = delimiter;
    }
    /**
     * @param value - добавляемое значение.
     */
    public void append(String value) {
        // An empty first value leaves the buffer empty, so the next value gets no leading
        // delimiter.
        if (buffer.length() > 0) {
            buffer.append(delimiter);
        }
        buffer.append(value);
    }
    
    @Override
    public String toString() {
        return buffer.toString();
    }
    
    public boolean isEmpty() {
        return buffer.length() == 0;
    }
    
}
