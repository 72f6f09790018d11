package thirdparty;

/**
 * Third-party account info that LoginManager holds between setThirdPartyInfo and resetState.
 */
public class ThirdPartyInfo {
}
