package request;

/**
 * The request callback that an ad loader is built with (loader.BaseAdLoader).
 */
public interface AdRequestCallback {
}
