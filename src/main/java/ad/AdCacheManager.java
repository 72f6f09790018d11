package ad;

/**
 * Service object that BaseApp adds to QfqService when the SDK is enabled; nothing calls into it
 * yet.
 */
public class AdCacheManager {
}
