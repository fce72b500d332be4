/*
 * Callback interface that receives one Event per onEvent call.
 */
package unnamed;

public interface Listener {
    void onEvent(Event event);
}
