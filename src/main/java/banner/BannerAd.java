package banner;

/**
 * A banner ad handed to a banner view; the project only passes it on.
 */
public interface BannerAd {
}
