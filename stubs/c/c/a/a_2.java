/*
 * Stand-in for the crash reporter's kit that SplashScreen hands to e.a.a.a.f (not served): it
 * holds nothing.
 */
package c.c.a;

public class a_2 {
}
