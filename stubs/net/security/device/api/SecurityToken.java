// Stand-in for the device-security SDK's token (net.security.device.api.SecurityToken): callers
// only read its token.
package net.security.device.api;

public class SecurityToken {
    public String token;
}
