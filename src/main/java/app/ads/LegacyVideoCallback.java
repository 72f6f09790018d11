/*
 * Declares nothing of its own; implementers supply exactly VideoShowCallback's three methods.
 */
package app.ads;

@Deprecated
public interface LegacyVideoCallback extends VideoShowCallback {
}
