// Stand-in for the vivo ad SDK's bundled player class com.vivo.google.android.exoplayer3.Format: a media format.
package com.vivo.google.android.exoplayer3;

public class Format {
}
