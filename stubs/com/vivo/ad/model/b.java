// Stand-in for the vivo ad SDK's com.vivo.ad.model.b (an obfuscated ad model, kept by that name).
package com.vivo.ad.model;

public class b {
}
