// Stand-in for the Alicom fusion number-auth SDK (com.alicom.fusion.auth): the callback that the
// SDK's session object (UrlLoader here) reports to. The method names are those its callers use.
package com.alicom.fusion.auth;

public interface AlicomFusionAuthCallBack {
    void ۆ(AdInfo event);

    void Ӛ(AdInfo event);

    /** The session failed; the second argument says why. */
    void ɿ(AdInfo event, String error);

    void ຈ(String token, String verifyType, AdInfo event);

    void 㦽(String nodeName, String maskToken, AdInfo event, ResultCallback result);

    void Ṙ();

    String 㷞(String nodeName, AdInfo event);

    AdCacheManager ༀ();

    void 㯩(AdInfo event);

    void ࡂ(AdCacheManager token, AdInfo event);
}
