/*
 * Stand-in for Facebook Audience Network's Ad (its served classes fail the verifier under
 * Robolectric and call its ad server): what every ad object is to its listeners.
 */
package com.facebook.ads;

public interface Ad {
}
