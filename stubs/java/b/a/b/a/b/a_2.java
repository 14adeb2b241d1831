/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the first
 * commit's com.google.android.gms.ads files compile.
 */
package b.a.b.a.b;

public interface a_2 {
}
