/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package app.listeners2;

public interface ServiceCallbackMarker {

}
