/*
 * Stand-in for the Android support library's action bar activity (its obfuscated name kept):
 * all of it is in e, which hands on to the framework Activity.
 */
package android.support.v7.app;

public class r extends e {
}
