/*
 * A single-method callback that receives a text value.
 */
package unnamed;

public interface TextListener {
    void onText(String text);
}
